/*
 * Extends IBaseView with one callback that receives a DepositMoneyListBean result.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.DepositMoneyListBean;

public interface IDepositMoneyListView extends IBaseView {
    void getListSuccess(DepositMoneyListBean resBean);
}
