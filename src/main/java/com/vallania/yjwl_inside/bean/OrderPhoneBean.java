/*
 * Groups the phone numbers tied to one order: shipper, consignee, advance freight, big customer
 * and receiver, together with the order number, the big customer number and an id. The class has
 * no setters, so its own methods never change these fields. id is a boxed Long and can be null, so
 * unboxing it needs a check.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

public class OrderPhoneBean implements Serializable {

    private Long id;

    private String shipPhone;
    private String consigneePhone;
    private String advanceFreightPhone;
    private String bigCustomerPhone;
    private String receivePhone;

    private String orderNo;

    private String bigCustomerNo;

    public Long getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public String getShipPhone() {
        return shipPhone;
    }

    public String getBigCustomerNo() {
        return bigCustomerNo;
    }

    public String getBigCustomerPhone() {
        return bigCustomerPhone;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public String getAdvanceFreightPhone() {
        return advanceFreightPhone;
    }
}
