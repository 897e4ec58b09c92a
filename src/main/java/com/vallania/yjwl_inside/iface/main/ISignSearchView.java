/*
 * Extends IBaseView with callbacks for searching sign records: a ClientSignBean list, a detail
 * string with an isPrint flag, a destination monthly balance with a success bean or an error
 * message, and a lock that takes a position.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.ClientSignBean;
import com.vallania.yjwl_inside.bean.DestinationMonthlyBalanceBean;

public interface ISignSearchView extends IBaseView {
    void getListSuccess(ClientSignBean clientSignBean);

    void getDetailSuccess(String content, boolean isPrint);

    /**
     * 目的站月度结余查询成功
     *
     * @param bean
     */
    void getDestinationMonthlyBalanceSuccess(DestinationMonthlyBalanceBean bean);

    void getDestinationMonthlyBalanceError(String message);

    /**
     * 设置回单状态成功
     */
    void lockedSuccess(int position);
}
