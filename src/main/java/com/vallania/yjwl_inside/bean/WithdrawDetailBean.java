/*
 * Holds withdrawal details: balance, eligibility and auth flags, fee and limit figures, and bank
 * name and account text, exposed through getters only.
 */
package com.vallania.yjwl_inside.bean;

import java.math.BigDecimal;

public class WithdrawDetailBean {
    private BigDecimal balance;
    private boolean canWithdraw;
    private boolean hasAuth;
    /**
     * feeRate, max and minCharges are boxed, so they may be null, and unboxing a null into double
     * or int throws NullPointerException; getMin returns minCharges, and minServiceCharges is
     * typed Object.
     */
    private Double feeRate;
    private Integer max;
    private Integer minCharges;
    private Object minServiceCharges;
    private String bankName;
    private String bankAccount;
    private String imageUri;

    public BigDecimal getBalance() {
        return balance;
    }

    public boolean isCanWithdraw() {
        return canWithdraw;
    }

    public boolean isHasAuth() {
        return hasAuth;
    }

    public Double getFeeRate() {
        return feeRate;
    }

    public Integer getMax() {
        return max;
    }

    public Integer getMin() {
        return minCharges;
    }

    public Object getMinServiceCharges() {
        return minServiceCharges;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getImageUri() {
        return imageUri;
    }
}
