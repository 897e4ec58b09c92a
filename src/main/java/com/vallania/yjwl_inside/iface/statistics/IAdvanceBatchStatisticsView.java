/*
 * Single view callback that receives a loaded AdvanceBatchStatisticsListBean list result for batch
 * statistics.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.AdvanceBatchStatisticsListBean;

public interface IAdvanceBatchStatisticsView extends IBaseView {
    void  getListSuccess (AdvanceBatchStatisticsListBean bean);
}
