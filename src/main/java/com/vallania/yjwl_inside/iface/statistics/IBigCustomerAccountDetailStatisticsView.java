/*
 * Single view callback that receives a BigCustomerAccountDetailStatisticsListBean, a type kept in
 * the bean.socket package.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.socket.BigCustomerAccountDetailStatisticsListBean;

public interface IBigCustomerAccountDetailStatisticsView extends IBaseView {
    void getListSuccess(BigCustomerAccountDetailStatisticsListBean bean);
}
