/*
 * Carries the result of setting up a payment for an order: order and outer trade numbers, a QR
 * code string, an on or off switch, the QR expiry time, an amount, an advance flag and a balance.
 * All fields are read only, through getters.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class PaymentBaseView implements Serializable {

    private String orderNo;
    private String outTradeNo;
    private String qrCode;
    private boolean isSwitch;      //true 支付开关打开， false 支付开关关闭
    private int payExpirationTime; // 支付二维码有效时间
    /**
     * amount is a plain int, unlike balance, which is a BigDecimal. amount defaults to 0 when it
     * is never filled, while balance stays null.
     */
    private int amount;
    private boolean advance;
    private BigDecimal balance;

    public boolean isSwitch() {
        return isSwitch;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getPayExpirationTime() {
        return payExpirationTime;
    }

    public int getAmount() {
        return amount;
    }

    public boolean isAdvance() {
        return advance;
    }

    public BigDecimal getBalance() {
        return balance;
    }
}
