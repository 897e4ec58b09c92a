/*
 * Single view callback that receives a loaded AdvanceBatchInfoStatisticsListBean, the per-batch
 * detail list result.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.AdvanceBatchInfoStatisticsListBean;

public interface IAdvanceBatchInfoStatisticsView extends IBaseView {
    void getListSuccess (AdvanceBatchInfoStatisticsListBean bean);
}
