/*
 * Single view callback that receives a loaded CollectionSettleDetailStatisticsListBean, the settle
 * detail list result.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.CollectionSettleDetailStatisticsListBean;

public interface ICollectionSettleDetailStatisticsView extends IBaseView {
    void getListSuccess(CollectionSettleDetailStatisticsListBean bean);
}
