/*
 * Declares the one callback that delivers an ArrivalStatisticsListBean to an implementing view,
 * extending IBaseView.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.ArrivalStatisticsListBean;

public interface ITakeStatisticsGroupView extends IBaseView {

    void getListSuccess(ArrivalStatisticsListBean listBean);
}
