/*
 * Socket message whose msg carries a list of waybill print records next to type, trade number and
 * order number. With no setters, its fields can only be filled reflectively.
 */
package com.vallania.yjwl_inside.bean.socket;

import com.vallania.yjwl_inside.print.WaybillPrint;

import java.util.List;

public class SocketBatchMessage extends BaseSocketMessage {

    private String type;
    private String outTradeNo;
    private String orderNo;
    private List<WaybillPrint> msg;

    public String getType() {
        return type;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public List<WaybillPrint> getMsg() {
        return msg;
    }
}
