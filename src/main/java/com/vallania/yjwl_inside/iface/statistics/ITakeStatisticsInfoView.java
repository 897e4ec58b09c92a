/*
 * Declares the single callback through which an implementing view receives an
 * ArrivalStatisticsDetailListBean, in addition to IBaseView.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.ArrivalStatisticsDetailListBean;

public interface ITakeStatisticsInfoView extends IBaseView {

    void getListSuccess(ArrivalStatisticsDetailListBean listBean);
}
