/*
 * Builds a payment status query that passes the operation type string and the trade number, both
 * as given and possibly null, into the map from getRequest.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

/**
 * 支付状态
 */
public class PaymentStatusCmd extends BaseCmd {

    private String oprType;
    private String outTradeNo;

    public PaymentStatusCmd(String oprType, String outTradeNo) {
        this.oprType = oprType;
        this.outTradeNo = outTradeNo;
    }

    @Override
    protected Object getRequestMap() {
        Map map = getRequest();
        map.put("oprType", oprType);
        map.put("outTradeNo", outTradeNo);
        return map;
    }
}
