/*
 * Declares the single callback that delivers an OnlineOrderNoDetailStatisticsListBean to an
 * implementing view, alongside IBaseView's methods.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.OnlineOrderNoDetailStatisticsListBean;

public interface IOnlineOrderNoDetailStatisticsView extends IBaseView {
    void getListSuccess(OnlineOrderNoDetailStatisticsListBean listBean);

}
