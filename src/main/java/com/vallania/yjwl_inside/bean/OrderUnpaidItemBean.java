package com.vallania.yjwl_inside.bean;

/**
 * One waybill of the unpaid, unprinted, failed-billing and issued lists. It is a waybill list row
 * with the state of its online payment added.
 */
public class OrderUnpaidItemBean extends WaybillListItemBean {

    /**
     * SUCCESS or REFUND for a paid or refunded online payment; anything else shows as unpaid.
     */
    private String payStatus;

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }
}
