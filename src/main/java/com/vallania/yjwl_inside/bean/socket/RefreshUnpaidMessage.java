/*
 * Socket message carrying a type, a trade number, an order number and a list of strings in msg. It
 * has getters only, so its fields can only be filled reflectively.
 */
package com.vallania.yjwl_inside.bean.socket;

import java.util.List;

public class RefreshUnpaidMessage extends BaseSocketMessage {
    private String type;
    private String outTradeNo;
    private String orderNo;
    private List<String> msg;

    public String getType() {
        return type;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public List<String> getMsg() {
        return msg;
    }
}
