/*
 * Declares the single callback through which an implementing view receives a
 * PickupStatisticsListBean, beyond IBaseView.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.PickupStatisticsListBean;

public interface IPickupStatisticsView extends IBaseView{
    void getListSuccess(PickupStatisticsListBean listBean);
}
