/*
 * Holds read-only settlement result values: amounts, status text, settlement and trade numbers, an
 * online flag, QR code text and a payment expiry value.
 */
package com.vallania.yjwl_inside.bean;

public class BigCustomerSettleV2SuccessBean {
    private int totalAmount;
    private String status;
    private String settleNo;
    private boolean online;
    private int amount;
    private String outTradeNo;
    private String qrCode;
    /**
     * Primitive fields, so an unset value reads as 0 or false rather than null.
     */
    private int payExpirationTime;

    public int getTotalAmount() {
        return totalAmount;
    }

    public String getStatus() {
        return status;
    }

    public String getSettleNo() {
        return settleNo;
    }

    public boolean isOnline() {
        return online;
    }

    public int getAmount() {
        return amount;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getQrCode() {
        return qrCode;
    }

    public int getPayExpirationTime() {
        return payExpirationTime;
    }
}
