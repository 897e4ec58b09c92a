/*
 * Single view callback that receives a loaded CollectionBatchInfoStatisticsListBean detail list
 * result.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.CollectionBatchInfoStatisticsListBean;

public interface ICollectionBatchInfoStatisticsView extends IBaseView {
    void getListSuccess(CollectionBatchInfoStatisticsListBean bean);
}
