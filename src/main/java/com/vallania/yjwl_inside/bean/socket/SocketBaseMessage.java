/*
 * Socket message with only a type, a trade number and an order number and no msg payload; its
 * fields are exposed through getters only.
 */
package com.vallania.yjwl_inside.bean.socket;

public class SocketBaseMessage extends BaseSocketMessage{
    private String type;
    private String outTradeNo;
    private String orderNo;


    public String getType() {
        return type;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
