/*
 * Only getters exist, so the values are set from outside the class's own methods and stay as
 * received; Serializable lets the whole object go into an Intent or Bundle.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

/**
 * One movement of a branch balance with the withdrawal details shown for it.
 */
public class BalanceInfoBean implements Serializable {

    private String orderNo;
    private String amountTypeStr;
    /**
     * amount and serviceCharges are doubles, so they hold binary approximations of decimal
     * amounts; for example 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double amount;
    private double serviceCharges;
    private String bankStr;
    private String nameStr;
    private String dealNo;
    private String createTime;

    public String getOrderNo() {
        return orderNo;
    }

    public String getAmountTypeStr() {
        return amountTypeStr;
    }

    public double getAmount() {
        return amount;
    }

    public double getServiceCharges() {
        return serviceCharges;
    }

    public String getBankStr() {
        return bankStr;
    }

    public String getNameStr() {
        return nameStr;
    }

    public String getDealNo() {
        return dealNo;
    }

    public String getCreateTime() {
        return createTime;
    }
}
