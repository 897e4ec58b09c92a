/*
 * Declares the one callback through which an implementing view receives a
 * NotTakeDeliveryStatisticsListBean, extending IBaseView.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.NotTakeDeliveryStatisticsListBean;

public interface INotTakeDeliveryStatisticsView extends IBaseView {
    void getListSuccess(NotTakeDeliveryStatisticsListBean listBean);
}
