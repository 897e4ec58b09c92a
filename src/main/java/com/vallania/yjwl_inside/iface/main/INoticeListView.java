/*
 * Extends IBaseView with one callback that receives a List of NoticebBean.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.NoticebBean;

import java.util.List;

public interface INoticeListView extends IBaseView {
    void getListSuccess(List<NoticebBean> list);
}
