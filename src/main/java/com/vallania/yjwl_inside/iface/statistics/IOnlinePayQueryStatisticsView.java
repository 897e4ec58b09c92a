/*
 * Declares the one callback that hands an implementing view an OnlinePayQueryStatisticsListBean,
 * extending IBaseView.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.OnlinePayQueryStatisticsListBean;

public interface IOnlinePayQueryStatisticsView extends IBaseView {
    void getListSuccess(OnlinePayQueryStatisticsListBean listBean);
}
