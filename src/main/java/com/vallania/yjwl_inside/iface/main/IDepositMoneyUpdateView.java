/*
 * Extends IBaseView with two callbacks, getInfoSuccess and updateSuccess, and both receive a
 * DepositMoneyItemBean.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.DepositMoneyItemBean;

public interface IDepositMoneyUpdateView extends IBaseView {
    void getInfoSuccess(DepositMoneyItemBean resBean);

    void updateSuccess(DepositMoneyItemBean resBean);
}
