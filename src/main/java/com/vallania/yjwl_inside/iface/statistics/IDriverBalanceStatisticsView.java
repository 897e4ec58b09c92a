/*
 * Single view callback that receives a loaded DriverBalanceStatisticsListBean list result.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.DriverBalanceStatisticsListBean;

public interface IDriverBalanceStatisticsView extends IBaseView {
    void getListSuccess (DriverBalanceStatisticsListBean bean);
}
