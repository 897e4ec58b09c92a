/*
 * Single view callback that receives a loaded CheckArrivalStatisticsInfoBean detail list result.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.CheckArrivalStatisticsInfoBean;

public interface ICheckArrivalStatisticsInfoView extends IBaseView {
    void getListSuccess(CheckArrivalStatisticsInfoBean bean);
}
