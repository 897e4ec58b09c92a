/*
 * Single view callback that receives a DivideProfitStatisticsListBean, matching the info and
 * profit views.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.DivideProfitStatisticsListBean;

public interface IDivideStatisticsView extends IBaseView {
    void getListSuccess (DivideProfitStatisticsListBean bean);
}
