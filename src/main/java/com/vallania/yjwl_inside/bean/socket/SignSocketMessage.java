/*
 * Socket message whose msg payload is one sign content record from ClientSignBean, alongside type,
 * trade number and order number. It has no setters or constructor arguments.
 */
package com.vallania.yjwl_inside.bean.socket;

import com.vallania.yjwl_inside.bean.ClientSignBean;

public class SignSocketMessage extends BaseSocketMessage{
    private String type;
    private String outTradeNo;
    private String orderNo;
    private ClientSignBean.ContentBean msg;

    public String getType() {
        return type;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public ClientSignBean.ContentBean getMsg() {
        return msg;
    }
}
