/*
 * Single view callback that receives a DivideProfitStatisticsListBean, the same type the profit
 * view uses.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.DivideProfitStatisticsListBean;

public interface IDivideStatisticsInfoView extends IBaseView {
    void getListSuccess (DivideProfitStatisticsListBean bean);
}
