/*
 * Single view callback that receives a loaded CollectionStatisticsListBean list result.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.CollectionStatisticsListBean;

public interface ICollectionStatisticsView extends IBaseView {
    void getListSuccess (CollectionStatisticsListBean bean);
}
