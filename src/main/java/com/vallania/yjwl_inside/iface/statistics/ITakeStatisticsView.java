/*
 * Declares the one callback that hands an implementing view an ArrivalStatisticsListBean,
 * extending IBaseView.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.ArrivalStatisticsListBean;

public interface ITakeStatisticsView extends IBaseView {
    void getListSuccess(ArrivalStatisticsListBean listBean);

}
