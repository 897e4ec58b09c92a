/*
 * Declares the single callback through which an implementing view receives a
 * SalesmanPerformanceStatisticsListBean, in addition to IBaseView.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.SalesmanPerformanceStatisticsListBean;

public interface ISalesmanPerformanceStatisticsView extends IBaseView {
    void getListSuccess(SalesmanPerformanceStatisticsListBean listBean);
}
