/*
 * Declares the single callback through which an implementing view receives a
 * PerformanceStatisticsListBean, beyond IBaseView.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.PerformanceStatisticsListBean;

public interface IPerformanceStatisticsView extends IBaseView {
    void getListSuccess(PerformanceStatisticsListBean listBean);

}
