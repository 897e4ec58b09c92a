/*
 * Builds a request that reports a payment result for a trade number, sending the trade number
 * together with a success flag.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

/**
 * 支付状态
 */
public class PayTestCmd extends BaseCmd {

    private String outTradeNo;
    private boolean success;

    public PayTestCmd(String outTradeNo, boolean success) {
        this.outTradeNo = outTradeNo;
        this.success = success;
    }

    @Override
    protected Map getRequestMap() {
        Map map = getRequest();
        map.put("outTradeNo", outTradeNo);
        map.put("success", success);
        return map;
    }
}
