/*
 * View callbacks for a BalanceBean lookup and a BalanceListBean list; infoError is the sole error
 * path declared, carrying an ApiException.
 */
package com.vallania.yjwl_inside.iface.set;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.BalanceBean;
import com.vallania.yjwl_inside.bean.BalanceListBean;
import com.vallania.yjwl_inside.network.exception.ApiException;

public interface IBalanceView extends IBaseView {
    void findBalanceSuccess(BalanceBean bean);
    void infoError(ApiException e);
    void getListSuccess (BalanceListBean bean);
}
