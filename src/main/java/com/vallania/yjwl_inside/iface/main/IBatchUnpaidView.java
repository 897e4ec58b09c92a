/*
 * Extends IBaseView with four callbacks: a BatchUnpaidListBean page, cancelBatchSuccess carrying
 * the batchNo string, a PaymentBaseView paired with a List of String types, and a List of
 * WaybillPrint.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.BatchUnpaidListBean;
import com.vallania.yjwl_inside.bean.PaymentBaseView;
import com.vallania.yjwl_inside.print.WaybillPrint;

import java.util.List;

public interface IBatchUnpaidView extends IBaseView {
    void getBatchListSuccess(BatchUnpaidListBean resBean);

    void cancelBatchSuccess(String batchNo);

    void getStayPayViewSuccess(PaymentBaseView baseView, List<String> type);

    void submitAdvancePaySuccess(List<WaybillPrint> print);
}
