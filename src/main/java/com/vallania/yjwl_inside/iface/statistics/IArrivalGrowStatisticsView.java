/*
 * Single view callback that receives a TakeGrowStatisticsListBean, despite the Arrival interface
 * name.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.TakeGrowStatisticsListBean;

public interface IArrivalGrowStatisticsView extends IBaseView {
    void getListSuccess (TakeGrowStatisticsListBean bean);
}
