/*
 * Declares the single callback through which an implementing view receives a
 * TakeGrowStatisticsListBean, beyond IBaseView.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.TakeGrowStatisticsListBean;

public interface ITakeGrowStatisticsView extends IBaseView {
    void getListSuccess(TakeGrowStatisticsListBean listBean);

}
