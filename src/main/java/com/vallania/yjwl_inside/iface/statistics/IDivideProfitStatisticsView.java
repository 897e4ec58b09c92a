/*
 * Single view callback that receives a DivideProfitStatisticsListBean, a type shared with two
 * other divide views.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.DivideProfitStatisticsListBean;

public interface IDivideProfitStatisticsView extends IBaseView {
    void getListSuccess (DivideProfitStatisticsListBean bean);
}
