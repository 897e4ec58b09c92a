/*
 * Single view callback that receives a BigCustomerAccountBean rather than a list bean.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.BigCustomerAccountBean;

public interface IBigCustomerAccountStatisticsInfoView extends IBaseView {
    void getListSuccess(BigCustomerAccountBean bean);
}
