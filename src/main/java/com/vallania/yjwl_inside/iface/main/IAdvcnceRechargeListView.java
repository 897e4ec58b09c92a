/*
 * Extends IBaseView with a list callback that takes an AdvanceRechangeListBean and an
 * unReviewSuccess callback that takes no arguments.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.AdvanceRechangeListBean;

public interface IAdvcnceRechargeListView extends IBaseView {
    void getListSuccess(AdvanceRechangeListBean resBean);

    void unReviewSuccess();
}
