/*
 * Declares the one callback that delivers a PickupStatisticsInfoListBean to an implementing view,
 * extending IBaseView.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.PickupStatisticsInfoListBean;

public interface IPickupStatisticsInfoView extends IBaseView{
    void getListSuccess(PickupStatisticsInfoListBean listBean);
}
