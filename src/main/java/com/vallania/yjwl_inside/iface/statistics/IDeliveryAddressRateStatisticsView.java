/*
 * Single view callback that receives a loaded DeliveryAddressRateStatisticsListBean list result.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.DeliveryAddressRateStatisticsListBean;

public interface IDeliveryAddressRateStatisticsView extends IBaseView {
    void getListSuccess (DeliveryAddressRateStatisticsListBean bean);
}
