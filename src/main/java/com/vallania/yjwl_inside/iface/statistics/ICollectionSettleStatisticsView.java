/*
 * Single view callback that receives a loaded CollectionSettleStatisticsListBean list result for
 * settle statistics.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.CollectionSettleStatisticsListBean;

public interface ICollectionSettleStatisticsView extends IBaseView {
    void getListSuccess (CollectionSettleStatisticsListBean bean);
}
