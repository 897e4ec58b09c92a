/*
 * View callbacks that receive BigDecimal amounts for a finished cash-in and for a service money
 * result, and a WithdrawDetailBean or ApiException from a withdraw-detail lookup.
 */
package com.vallania.yjwl_inside.iface.set;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.WithdrawDetailBean;
import com.vallania.yjwl_inside.network.exception.ApiException;

import java.math.BigDecimal;

public interface ICashInView extends IBaseView {
    void cashInSuccess (BigDecimal money);
    void getServiceMoneySuccess(BigDecimal money);
    void getWithdrawDetailSuccess(WithdrawDetailBean bean);
    void getWithdrawDetailError(ApiException e);

}
