/*
 * View callbacks: a bare signal for recharge success, plus a BalanceBean or ApiException as the
 * balance lookup's outcome.
 */
package com.vallania.yjwl_inside.iface.set;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.BalanceBean;
import com.vallania.yjwl_inside.network.exception.ApiException;

public interface IAdvanceBalanceRechargeView extends IBaseView {
    void advanceRechargeSuccess ();
    void findBalanceSuccess(BalanceBean bean);
    void findBalanceError(ApiException e);
}
