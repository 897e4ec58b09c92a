/*
 * Builds a payment status query for one trade number. It can be created with either an old-style
 * type string or a PaymentWayType value, and both end up under the same oprType key.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.bean.PaymentWayType;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

/**
 * 新支付方式
 */

public class NewPaymentStatusCmd extends BaseCmd {

    private PaymentWayType paymentWayType;
    // 订单交易号
    private String outTradeNo;
    //老支付方式
    private String oprType;

    /**
     * Leaves paymentWayType null, so getRequestMap sends this string as oprType.
     */
    public NewPaymentStatusCmd(String oprType, String outTradeNo) {
        this.oprType = oprType;
        this.outTradeNo = outTradeNo;
    }

    /**
     * With a non-null value here, getRequestMap sends it in place of any oprType string.
     */
    public NewPaymentStatusCmd(PaymentWayType paymentWayType, String outTradeNo) {
        this.paymentWayType = paymentWayType;
        this.outTradeNo = outTradeNo;
    }

    @Override
    protected Object getRequestMap() {
        Map map = getRequest();
        // The typed value wins when it is present; otherwise the string is sent, which is null if
        // neither was given.
        map.put("oprType", paymentWayType != null ? paymentWayType : oprType);
        map.put("outTradeNo", outTradeNo);
        return map;
    }
}
