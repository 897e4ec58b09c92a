/*
 * Single view callback that receives a loaded ArrivalStatisticsListBean list result.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.ArrivalStatisticsListBean;

public interface IArrivalStatisticsView extends IBaseView {
    void getListSuccess (ArrivalStatisticsListBean bean);
}
