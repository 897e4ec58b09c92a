/*
 * Builds the parameters for changing how one trade is paid, putting the trade number, target pay
 * type and operation type onto the map from getRequest().
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class SwitchPayTypeCmd extends BaseCmd {
    private String outTradeNo;//跟新单号
    private String payType;//需要支付的方式 现金  二维码
    private String oprType;

    public SwitchPayTypeCmd(String outTradeNo, String payType, String oprType) {
        this.outTradeNo = outTradeNo;
        this.payType = payType;
        this.oprType = oprType;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        requestMap.put("outTradeNo", outTradeNo);
        requestMap.put("payType",payType);
        // The operation type goes alongside the pay type; its meaning is set by the values callers
        // pass.
        requestMap.put("oprType",oprType);
        return requestMap;
    }
}
