/*
 * Receives the payment status bean parsed from the server's reply.
 */
package com.vallania.yjwl_inside.base;

import com.vallania.yjwl_inside.bean.PaymentStatusBean;

public interface GetPaymentStatusCallback {
    void callback(PaymentStatusBean commonParamsBean);
}
