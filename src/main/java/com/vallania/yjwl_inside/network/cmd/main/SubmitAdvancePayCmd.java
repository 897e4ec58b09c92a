/*
 * Builds the parameters for submitting an advance payment, putting the trade number and operation
 * type onto the map from getRequest().
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class SubmitAdvancePayCmd extends BaseCmd {
    private String outTradeNo;
    private String oprType;

    public SubmitAdvancePayCmd(String outTradeNo,String oprType) {
        this.outTradeNo = outTradeNo;
        this.oprType = oprType;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap  = getRequest();
        requestMap.put("outTradeNo",outTradeNo);
        requestMap.put("oprType",oprType);
        return requestMap;
    }
}
