/*
 * Extends IBaseView with four callbacks: a List of OrderUnpaidItemBean, a cancelBatchSuccess that
 * takes no arguments, a PaymentBaseView paired with a List of String types, and a List of
 * WaybillPrint.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.OrderUnpaidItemBean;
import com.vallania.yjwl_inside.bean.PaymentBaseView;
import com.vallania.yjwl_inside.print.WaybillPrint;

import java.util.List;

public interface IBatchUnpaidDetailView extends IBaseView {
    void getListSuccess(List<OrderUnpaidItemBean> beanList);

    void cancelBatchSuccess();

    void getStayPayViewSuccess(PaymentBaseView baseView, List<String> type);

    void submitAdvancePaySuccess(List<WaybillPrint> print);
}
