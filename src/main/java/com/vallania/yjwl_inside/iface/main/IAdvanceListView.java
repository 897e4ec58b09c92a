/*
 * Extends IBaseView with a single callback that receives an AdvanceListBean result.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.AdvanceListBean;

public interface IAdvanceListView extends IBaseView {
    void getListSuccess(AdvanceListBean resBean);
}
