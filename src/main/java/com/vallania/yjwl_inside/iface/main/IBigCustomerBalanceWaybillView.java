/*
 * Extends IBaseView with a callback that receives a BigCustomerBalanceWaybillListBean and a
 * saveSuccess callback that takes no arguments.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.BigCustomerBalanceWaybillListBean;

public interface IBigCustomerBalanceWaybillView extends IBaseView {
    void getListSuccess(BigCustomerBalanceWaybillListBean resBean);

    void saveSuccess();
}
