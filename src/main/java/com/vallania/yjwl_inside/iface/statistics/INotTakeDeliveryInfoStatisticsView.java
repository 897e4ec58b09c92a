/*
 * Declares the single callback that hands an implementing view a
 * NotTakeDeliveryInfoStatisticsListBean, in addition to IBaseView.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.NotTakeDeliveryInfoStatisticsListBean;

public interface INotTakeDeliveryInfoStatisticsView extends IBaseView {
    void getListSuccess(NotTakeDeliveryInfoStatisticsListBean listBean);
}
