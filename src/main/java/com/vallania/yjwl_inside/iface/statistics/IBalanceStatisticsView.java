/*
 * Single view callback that receives a loaded BalanceStatisticsListBean list result.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.BalanceStatisticsListBean;

public interface IBalanceStatisticsView extends IBaseView {
    void getListSuccess (BalanceStatisticsListBean bean);
}
