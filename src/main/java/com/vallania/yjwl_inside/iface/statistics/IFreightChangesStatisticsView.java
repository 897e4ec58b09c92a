/*
 * Single view callback that receives a FreightCHnagesStatisticsListBean, spelled as the bean class
 * declares it.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.FreightCHnagesStatisticsListBean;

public interface IFreightChangesStatisticsView extends IBaseView {
    void getListSuccess (FreightCHnagesStatisticsListBean bean);
}
