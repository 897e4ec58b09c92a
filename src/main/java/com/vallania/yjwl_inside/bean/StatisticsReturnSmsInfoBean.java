/*
 * Bundles the filter and sort for several breakdown requests in one serialisable, mutable object.
 * The row id and branch codes pick what is broken down, start and end bound the period, and the
 * type fields and flag narrow it further. Every field has a plain getter and setter with no
 * checking or copying. Each screen sets only the fields its request uses, and the rest keep their
 * defaults.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Filter and sort of the receivable-return detail, SMS-fee and rebate breakdowns (returnMoney/v2, querySmsDetail, rebateFeeDetail; driver/queryReturnMoneyDetail): the row's id, its branches and period, and the chosen payment and return types.
 */
public class StatisticsReturnSmsInfoBean implements Serializable {
    /**
     * A boxed Long, so an unset id reads as null rather than 0.
     */
    private Long id;
    private String takeBranchOrgCode;
    private String arriveBranchOrgCode;
    /**
     * Both ends of the period are text, stored with no format or order check.
     */
    private String startTime;
    private String endTime;
    private String orderNo;
    private String paymentType;
    private String returnType;
    /**
     * Stored as the caller's list, not a copy, so later edits to that list show up here.
     */
    private List<String> operationTypes;
    /**
     * Defaults to false when never set.
     */
    private boolean returnMoney;
    /**
     * Sort property and direction stay null unless a screen sorts.
     */
    private String property;
    private String direction;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTakeBranchOrgCode() {
        return takeBranchOrgCode;
    }

    public void setTakeBranchOrgCode(String takeBranchOrgCode) {
        this.takeBranchOrgCode = takeBranchOrgCode;
    }

    public String getArriveBranchOrgCode() {
        return arriveBranchOrgCode;
    }

    public void setArriveBranchOrgCode(String arriveBranchOrgCode) {
        this.arriveBranchOrgCode = arriveBranchOrgCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getReturnType() {
        return returnType;
    }

    public void setReturnType(String returnType) {
        this.returnType = returnType;
    }

    public List<String> getOperationTypes() {
        return operationTypes;
    }

    public void setOperationTypes(List<String> operationTypes) {
        this.operationTypes = operationTypes;
    }

    public boolean isReturnMoney() {
        return returnMoney;
    }

    public void setReturnMoney(boolean returnMoney) {
        this.returnMoney = returnMoney;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }
}
