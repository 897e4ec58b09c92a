/*
 * Single view callback that receives a loaded ArrivalStatisticsDetailListBean detail list result.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.ArrivalStatisticsDetailListBean;

public interface IArrivalStatisticsInfoView extends IBaseView {
    void getListSuccess (ArrivalStatisticsDetailListBean bean);
}
