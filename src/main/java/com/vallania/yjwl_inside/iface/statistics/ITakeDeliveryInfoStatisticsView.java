/*
 * Declares the single callback through which an implementing view receives an
 * ArrivalStatisticsDetailListBean, beyond IBaseView's methods.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.ArrivalStatisticsDetailListBean;

public interface ITakeDeliveryInfoStatisticsView extends IBaseView {
    void getListSuccess(ArrivalStatisticsDetailListBean listBean);
}
