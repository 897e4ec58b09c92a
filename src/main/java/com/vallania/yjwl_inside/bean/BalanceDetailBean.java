/*
 * A plain value holder in which every field has a getter and a setter and nothing is computed, so
 * any agreement between amount, balance and the three amountType fields comes only from whoever
 * fills it. Being Serializable, it can go whole into an Intent or Bundle, and its field types
 * (int, BigDecimal, String) are all serializable themselves.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * One movement of a balance, handed to the movement detail screens (BalanceInfoActivity, CashInInfoActivity).
 */
public class BalanceDetailBean implements Serializable {
    private int id;
    /**
     * BigDecimal keeps the exact decimal value; compare amounts with compareTo, because equals
     * also compares scale, so 1.0 and 1.00 are not equal.
     */
    private BigDecimal amount;
    /**
     * The three text forms of the movement's kind are kept side by side and nothing here derives
     * one from another, so setting one leaves the others as they were.
     */
    private String amountType;
    private String amountTypeStr;
    private String amountTypeShow;
    private BigDecimal balance;
    private String createTime;
    private String dealNo;
    private String remark;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getAmountType() {
        return amountType;
    }

    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }

    public String getAmountTypeStr() {
        return amountTypeStr;
    }

    public void setAmountTypeStr(String amountTypeStr) {
        this.amountTypeStr = amountTypeStr;
    }

    public String getAmountTypeShow() {
        return amountTypeShow;
    }

    public void setAmountTypeShow(String amountTypeShow) {
        this.amountTypeShow = amountTypeShow;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDealNo() {
        return dealNo;
    }

    public void setDealNo(String dealNo) {
        this.dealNo = dealNo;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
