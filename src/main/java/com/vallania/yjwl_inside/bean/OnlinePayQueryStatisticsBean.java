/*
 * Holds one row of an online payment query or statistics result: order and trade numbers, payment
 * classification strings, several money amounts, date strings and the querying user and
 * organization. Most fields have only getters, and some also have setters. Dates and times are
 * kept as plain strings, so no parsing or time zone handling happens here. Being Serializable, an
 * instance can be passed whole to any component that accepts Serializable values.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class OnlinePayQueryStatisticsBean implements Serializable {

    private String outTradeNo;  //外部订单号
    private String orderNo;     //订单号

    private String paymentType;
    private String filialeName;
    private String channelbrn;
    private String operationType;
    private String payStatus;
    private String accountingType;
    private String inOutType;
    /**
     * amount is separate from payAmount below, and only payAmount decides the direction that
     * getInOutType reports.
     */
    private BigDecimal amount;
    private String signForDate; //签收时间

    private String creator;  //查询人
    private String operationOrg;  //查询人所在组织

    /**
     * takeAmount and signAmount are BigDecimal with no initial value, so each reads as null unless
     * filled.
     */
    private BigDecimal takeAmount;
    private BigDecimal signAmount;

    private String status;
    private String businessTime; //在线支付业务发生的时间
    private String createDate;  //业务开始时间
    private String signDate;    //业务结束时间
    private String billingDate; //账单生成日期
    private BigDecimal payAmount;
    private String createTime;  //支付时间

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getChannelbrn() {
        return channelbrn;
    }

    public void setChannelbrn(String payNo) {
        this.channelbrn = payNo;
    }

    public String getFilialeName() {
        return filialeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }

    /**
     * Derives the direction from payAmount: a strictly positive amount gives "IN" and zero or
     * negative gives "OUT". For example 12.50 gives IN, while 0 and -3 give OUT.
     */
    public String getInOutType() {
        if (payAmount != null) {
            // compareTo is used rather than equals so that scale does not matter: 0.00 and 0 both
            // compare equal to ZERO and fall to "OUT".
            if (payAmount.compareTo(BigDecimal.ZERO) > 0)
                return "IN";
            else return "OUT";
        }
        // A null payAmount yields an empty string rather than null, so the result can be shown or
        // compared without a null check.
        return "";
    }

    public String getSignForDate() {
        return signForDate;
    }

    public String getStatus() {
        return status;
    }

    public BigDecimal getTakeAmount() {
        return takeAmount;
    }

    public BigDecimal getSignAmount() {
        return signAmount;
    }

    public String getBusinessTime() {
        return businessTime;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getBillingDate() {
        return billingDate;
    }

    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getAccountingType() {
        return accountingType;
    }

    public void setAccountingType(String accountingType) {
        this.accountingType = accountingType;
    }

    public String getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(String payStatus) {
        this.payStatus = payStatus;
    }

    public String getOperationType() {
        return operationType;
    }

    public void setOperationType(String operationType) {
        this.operationType = operationType;
    }


    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getOperationOrg() {
        return operationOrg;
    }

    public void setOperationOrg(String operationOrg) {
        this.operationOrg = operationOrg;
    }
}
