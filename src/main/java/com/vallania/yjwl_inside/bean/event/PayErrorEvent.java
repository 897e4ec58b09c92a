package com.vallania.yjwl_inside.bean.event;

/**
 * A payment that failed: its trade number and the message to show.
 */
public class PayErrorEvent {
    private String outTradeNo;
    private String errorMsg;

    public PayErrorEvent(String outTradeNo, String errorMsg) {
        this.outTradeNo = outTradeNo;
        this.errorMsg = errorMsg;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
