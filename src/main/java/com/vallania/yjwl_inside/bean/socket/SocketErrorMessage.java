/*
 * Socket message whose msg is plain text, next to type, trade number and order number; its fields
 * are read-only through getters.
 */
package com.vallania.yjwl_inside.bean.socket;

public class SocketErrorMessage extends BaseSocketMessage{
    private String type;
    private String outTradeNo;
    private String orderNo;
    private String msg;

    public String getType() {
        return type;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getMsg() {
        return msg;
    }
}
