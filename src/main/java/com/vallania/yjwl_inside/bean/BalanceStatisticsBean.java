/*
 * Holds one balance statistics record: BigDecimal amount and balance, the amount type, creation
 * time, trade number, organisation names and id, withdrawal flags and remarks. Because it extends
 * BasePageBean, each record also carries the paging counts. BalanceStatisticsListBean uses this
 * same type for both its rows and its totalObject.
 */
package com.vallania.yjwl_inside.bean;

import java.math.BigDecimal;

public class BalanceStatisticsBean extends BasePageBean {

    /**
     * BigDecimal keeps decimal amounts exact; compare values with compareTo, since equals also
     * compares scale and treats 1.0 and 1.00 as different.
     */
    private BigDecimal amount;
    private String amountType;
    private String createTime;
    private String outTradeNo;
    private BigDecimal balance;
    private String branchOrgName;
    private String orgName;
    private String typeName;
    /**
     * canWithdraw and canWithdrawAsString are separate strings; only canWithdraw has a setter, and
     * neither is derived from the other.
     */
    private String canWithdraw;
    private String canWithdrawAsString;
    private String canWithdrawModifier;
    private String modifierOrg;
    private String remark;
    /**
     * amountTypeAsString and amountTypeShow are getter-only, unlike amountType, which has a
     * setter.
     */
    private String amountTypeAsString;
    /**
     * Primitive int, so an unset id reads as 0 rather than null, unlike the boxed orgId.
     */
    private int id;
    private String amountTypeShow;

    public String getAmountTypeShow() {
        return amountTypeShow;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getBranchOrgName() {
        return branchOrgName;
    }

    public void setBranchOrgName(String branchOrgName) {
        this.branchOrgName = branchOrgName;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public String getCanWithdraw() {
        return canWithdraw;
    }

    public void setCanWithdraw(String canWithdraw) {
        this.canWithdraw = canWithdraw;
    }

    public String getCanWithdrawModifier() {
        return canWithdrawModifier;
    }

    public void setCanWithdrawModifier(String canWithdrawModifier) {
        this.canWithdrawModifier = canWithdrawModifier;
    }

    public String getModifierOrg() {
        return modifierOrg;
    }

    public void setModifierOrg(String modifierOrg) {
        this.modifierOrg = modifierOrg;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public String getAmountType() {
        return amountType;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    /**
     * Boxed Long, so it is null until set, through setOrgId or deserialization.
     */
    private Long orgId;

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public String getAmountTypeAsString() {
        return amountTypeAsString;
    }

    public String getCanWithdrawAsString() {
        return canWithdrawAsString;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getId() {
        return id;
    }
}
