/*
 * Single view callback that receives a loaded BigCustomerInfoStatisticsListBean list result.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.BigCustomerInfoStatisticsListBean;

public interface IBigCustomerInfoStatisticsView extends IBaseView {
    void getListSuccess(BigCustomerInfoStatisticsListBean bean);
}
