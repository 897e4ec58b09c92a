/*
 * Extends IBaseView with six callbacks; of the unpaid contracts here, only this one has an error
 * callback for the pay view, getStayPayViewError, which takes an ApiException.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.OrderUnpaidBean;
import com.vallania.yjwl_inside.bean.PaymentBaseView;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.print.WaybillPrint;

import java.util.List;

public interface IOrderUnpaidView extends IBaseView {
    void getListSuccess(OrderUnpaidBean resBean);

    void cancelOrderSuccess();

    void getStayPayViewSuccess(PaymentBaseView baseView, List<String> type);

    void getStayPayViewError(ApiException e);

    void submitAdvancePaySuccess(List<WaybillPrint> print);

    /**
     * Uses the same payNo and int isBatch signature as the billed-order list contract.
     */
    void getDetailSuccess(String payNo, int isBatch);
}
