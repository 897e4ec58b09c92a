/*
 * Extends IBaseView with one callback that receives a List of MeetingSignBean.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.MeetingSignBean;

import java.util.List;

public interface IMeetingSignView extends IBaseView {
    void getListSuccess(List<MeetingSignBean> list);
}
