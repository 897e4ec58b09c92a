/*
 * Holds a waybill number, its deliverer's name and the deliverer's id, all set once by the
 * constructor and read through getters, with no setters.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

/**
 * A waybill with the deliverer it is assigned to.
 */
public class OrderDelivererBean implements Serializable {

    private String orderNo;
    private String delivererName;
    /**
     * The deliverer's id, not the waybill's; as an Integer it may be null if the constructor is
     * given null.
     */
    private Integer id;//送货员id

    public OrderDelivererBean(String orderNo, String delivererName, Integer id) {
        this.orderNo = orderNo;
        this.delivererName = delivererName;
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getDelivererName() {
        return delivererName;
    }

    public Integer getId() {
        return id;
    }
}
