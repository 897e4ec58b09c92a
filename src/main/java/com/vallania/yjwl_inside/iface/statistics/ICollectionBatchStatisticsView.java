/*
 * Single view callback that receives a loaded CollectionBatchStatisticsListBean list result for
 * batch statistics.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.CollectionBatchStatisticsListBean;

public interface ICollectionBatchStatisticsView extends IBaseView {
    void getListSuccess(CollectionBatchStatisticsListBean bean);
}
