/*
 * Single view callback that receives a loaded CheckArrivalStatisticsBean list result.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.CheckArrivalStatisticsBean;

public interface ICheckArrivalStatisticsView extends IBaseView {
    void getListSuccess(CheckArrivalStatisticsBean bean);
}
