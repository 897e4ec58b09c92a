/*
 * Declares the one callback that hands an implementing view a
 * SalesmanPerformanceInfoStatisticsListBean, in addition to IBaseView's methods.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.SalesmanPerformanceInfoStatisticsListBean;

public interface ISalesmanPerformanceInfoStatisticsView extends IBaseView {
    void getListSuccess(SalesmanPerformanceInfoStatisticsListBean listBean);
}
