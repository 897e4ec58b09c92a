/*
 * Extends IBaseView with five callbacks; deleteWaybillSuccess passes an int position while
 * deleteSuccess passes nothing, and settling has two forms, settleSuccess with no arguments and
 * settleV2Success carrying a bean.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.BigCustomerBalanceWaybillListBean;
import com.vallania.yjwl_inside.bean.BigCustomerSettleV2SuccessBean;

public interface IBigCustomerBalanceAffirmView extends IBaseView {
    void getListSuccess(BigCustomerBalanceWaybillListBean resBean);

    void deleteWaybillSuccess(int position);

    void deleteSuccess();

    void settleSuccess();

    void settleV2Success(BigCustomerSettleV2SuccessBean resBean);
}
