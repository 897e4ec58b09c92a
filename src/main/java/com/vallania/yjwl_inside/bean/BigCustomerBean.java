package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

/**
 * A big customer (bigCustomer/findByUserBigCustomerHistrory, findByBigId): the shipper that the
 * entry screens fill in from the customer record, with its address and the pay modes it may use.
 */
public class BigCustomerBean implements Serializable {
    private String name;
    private String idCard;
    /**
     * Phone of the customer's master account.
     */
    private String masterPhone;
    private Long masterUserId;
    private String province;
    private String cityName;
    private String district;
    private String adcode;
    private String mapAddress;
    private String subAddress;
    private double latY;
    private double lngX;
    /**
     * True when the customer may send waybills on monthly settlement.
     */
    private boolean monthly;
    /**
     * True when the customer may send waybills paid on receipt.
     */
    private boolean receiptPay;

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getMasterPhone() {
        return masterPhone;
    }

    public Long getMasterUserId() {
        return masterUserId;
    }

    public String getProvince() {
        return province;
    }

    public String getCityName() {
        return cityName;
    }

    public String getDistrict() {
        return district;
    }

    public String getAdcode() {
        return adcode;
    }

    public String getMapAddress() {
        return mapAddress;
    }

    public String getSubAddress() {
        return subAddress;
    }

    public double getLatY() {
        return latY;
    }

    public double getLngX() {
        return lngX;
    }

    public boolean isMonthly() {
        return monthly;
    }

    public void setMonthly(boolean monthly) {
        this.monthly = monthly;
    }

    public boolean isReceiptPay() {
        return receiptPay;
    }

    public void setReceiptPay(boolean receiptPay) {
        this.receiptPay = receiptPay;
    }
}
