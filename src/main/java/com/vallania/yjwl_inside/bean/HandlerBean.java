/*
 * Serializable pair of a message and an order number, both fixed by the constructor and read-only
 * afterwards.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

public class HandlerBean implements Serializable{
    private String msg;
    private String orderNo;

    public HandlerBean(String msg, String orderNo) {
        this.msg = msg;
        this.orderNo = orderNo;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderNo() {
        return orderNo;
    }
}
