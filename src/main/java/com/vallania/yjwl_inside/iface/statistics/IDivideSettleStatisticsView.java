/*
 * View callbacks with two separately named success methods: getListMonthSuccess receives a
 * DivideSettleMonthInfoStatisticsListBean, and getListSuccess receives a
 * DivideSettleStatisticsListBean.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.DivideSettleMonthInfoStatisticsListBean;
import com.vallania.yjwl_inside.bean.DivideSettleStatisticsListBean;

public interface IDivideSettleStatisticsView extends IBaseView {
     void getListMonthSuccess(DivideSettleMonthInfoStatisticsListBean bean);
     void getListSuccess (DivideSettleStatisticsListBean bean);
}
