/*
 * Extends IBaseView with one callback that takes a CheckArrivalBean plus an isLoadMore boolean
 * flag.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.CheckArrivalBean;

public interface ICheckArrivalView extends IBaseView {
    void getListSuccess(CheckArrivalBean resBean, boolean isLoadMore);
}
