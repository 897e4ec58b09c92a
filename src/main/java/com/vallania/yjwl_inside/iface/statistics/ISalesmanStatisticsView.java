/*
 * Declares the one callback that delivers a SalesmanStatisticsListBean to an implementing view,
 * extending IBaseView.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.SalesmanStatisticsListBean;

public interface ISalesmanStatisticsView extends IBaseView {

    void getListSuccess(SalesmanStatisticsListBean listBean);
}
