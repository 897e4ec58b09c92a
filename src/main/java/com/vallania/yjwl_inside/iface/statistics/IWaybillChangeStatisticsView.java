/*
 * Declares the single callback through which an implementing view receives a
 * WaybillChangeStatisticsListBean, beyond IBaseView's methods.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.WaybillChangeStatisticsListBean;

public interface IWaybillChangeStatisticsView extends IBaseView {
    void getListSuccess(WaybillChangeStatisticsListBean listBean);

}
