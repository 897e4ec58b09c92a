/*
 * Socket message whose msg is a single waybill print record. It shares the type, trade number and
 * order number fields of the sibling socket messages.
 */
package com.vallania.yjwl_inside.bean.socket;

import com.vallania.yjwl_inside.print.WaybillPrint;

public class SocketMessage extends BaseSocketMessage {
    private String type;
    private String outTradeNo;
    private String orderNo;
    private WaybillPrint msg;

    public String getType() {
        return type;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public WaybillPrint getMsg() {
        return msg;
    }
}
