package com.vallania.yjwl_inside.bean.event;

/**
 * A waybill whose pending payment was cancelled (order and trade number).
 */
public class OrderCancelEvent {
    private String orderNo;
    private String outTradeNo;

    public OrderCancelEvent(String orderNo, String outTradeNo) {
        this.orderNo = orderNo;
        this.outTradeNo = outTradeNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }
}
