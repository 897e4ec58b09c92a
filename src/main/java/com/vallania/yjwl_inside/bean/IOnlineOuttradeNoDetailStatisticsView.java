/*
 * View contract whose getListSuccess receives an OnlineOrderNoDetailStatisticsListBean, added to
 * IBaseView.
 */
package com.vallania.yjwl_inside.bean;

import com.vallania.yjwl_inside.base.IBaseView;

public interface IOnlineOuttradeNoDetailStatisticsView extends IBaseView{
    void getListSuccess(OnlineOrderNoDetailStatisticsListBean bean);
}
