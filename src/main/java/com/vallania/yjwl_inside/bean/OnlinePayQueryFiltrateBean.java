/*
 * Collects filter criteria for a query: branch and organisation codes, status lists, property and
 * direction, an export flag and several date ranges. Most accessors move one value in or out
 * unchanged. setOrgIds turns selected organisation items into their ids. Each date setter pads a
 * plain date with a start-of-day or end-of-day time. Each date field starts as an empty string and
 * changes only when a non-empty value is passed, so a bound set once stays until the bean is
 * replaced.
 */
package com.vallania.yjwl_inside.bean;

import android.text.TextUtils;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OnlinePayQueryFiltrateBean implements Serializable {
    /**
     * Backs getPayNo and setPayNo. The field name differs from the accessor names, so anything
     * that reads fields directly sees the value as channelbrn.
     */
    private String channelbrn;
    private String filialeCode;
    private String arriveBranchCode;
    /**
     * Null until setOrgIds runs; never null after that.
     */
    private List<Long> orgId;
    private String operationBranchCode;
    private String operationOrgTypeCode;
    private String takeBranchCode;
    private String paymentType;
    private String creator;
    private List<String> status;
    private String property;
    private String direction;
    private String accountingType;
    /**
     * Bounds start as empty strings, not null, so their getters return an empty string when no
     * bound was given.
     */
    private String billingEndDate ="";
    private String billingStartDate="";

    private String createEndDate ="";
    private String createStartDate ="";
    private String businessEndDate ="";
    private String businessStartDate ="";
    private String signEndDate ="";
    private String signStartDate ="";
    /**
     * False unless setExport(true) is called.
     */
    private boolean export;
    private List<String> operationType;

    private String orderNo;
    private String outTradeNo;
    private List<String> payStatus;


    public String getPayNo() {
        return channelbrn;
    }

    public void setPayNo(String payNo) {
        this.channelbrn = payNo;
    }

    public String getFilialeCode() {
        return filialeCode;
    }

    public void setFilialeCode(String filialeCode) {
        this.filialeCode = filialeCode;
    }

    public String getArriveBranchCode() {
        return arriveBranchCode;
    }

    public void setArriveBranchCode(String arriveBranchCode) {
        this.arriveBranchCode = arriveBranchCode;
    }

    public List<Long> getOrgId() {
        return orgId;
    }

    /**
     * Always replaces orgId with a new list, dropping any earlier ids. A null or empty selection
     * leaves an empty list rather than null. Ids are added in selection order and duplicates are
     * kept, e.g. items with ids 5, 9, 5 give [5, 9, 5]. No setter takes ids directly.
     */
    public void setOrgIds(List<OrganItemBean> selects) {
        orgId = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                orgId.add(select.getId());
            }
        }

    }

    public String getOperationBranchCode() {
        return operationBranchCode;
    }

    public void setOperationBranchCode(String operationBranchCode) {
        this.operationBranchCode = operationBranchCode;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public List<String> getStatus() {
        return status;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show up in this filter.
     * setOperationType and setPayStatus behave the same way.
     */
    public void setStatus(List<String> status) {
        this.status = status;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getTakeBranchCode() {
        return takeBranchCode;
    }

    public void setTakeBranchCode(String takeBranchCode) {
        this.takeBranchCode = takeBranchCode;
    }

    public String getOperationOrgTypeCode() {
        return operationOrgTypeCode;
    }

    public void setOperationOrgTypeCode(String operationOrgTypeCode) {
        this.operationOrgTypeCode = operationOrgTypeCode;
    }


    public void setProperty(String property) {
        this.property = property;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getProperty() {
        return property;
    }

    public String getDirection() {
        return direction;
    }

    public String getAccountingType() {
        return accountingType;
    }

    public void setAccountingType(String accountingType) {
        this.accountingType = accountingType;
    }

    public String getBillingEndDate() {
        return billingEndDate;
    }

    /**
     * Appends " 23:59:59" so the bound covers the whole last day. TextUtils.isEmpty is true for
     * null and zero length, and then the previous value stays, so an end bound cannot be cleared
     * this way. Blank text such as " " is not empty and becomes "  23:59:59". The suffix is added
     * to whatever text arrives, so an input that already holds a time ends up with two.
     */
    public void setBillingEndDate(String billingEndDate) {
        if (!TextUtils.isEmpty(billingEndDate)) {
            this.billingEndDate = billingEndDate + " 23:59:59";
        }
    }

    public String getBillingStartDate() {
        return billingStartDate;
    }

    /**
     * Appends " 00:00:00", the start-of-day partner of setBillingEndDate. A range covers from the
     * first second of the start day to the last second of the end day. Null or empty input keeps
     * the previous value.
     */
    public void setBillingStartDate(String billingStartDate) {
        if (!TextUtils.isEmpty(billingStartDate)) {
            this.billingStartDate = billingStartDate+" 00:00:00";
        }
    }

    public String getCreateEndDate() {
        return createEndDate;
    }

    /**
     * Same padding and empty-input rule as setBillingEndDate.
     */
    public void setCreateEndDate(String createEndDate) {
        if (!TextUtils.isEmpty(createEndDate)) {
            this.createEndDate = createEndDate + " 23:59:59";
        }
    }

    public String getBusinessEndDate() {
        return businessEndDate;
    }

    /**
     * Same padding and empty-input rule as setBillingEndDate.
     */
    public void setBusinessEndDate(String businessEndDate) {
        if (!TextUtils.isEmpty(businessEndDate)) {
            this.businessEndDate = businessEndDate + " 23:59:59";
        }
    }

    public String getBusinessStartDate() {
        return businessStartDate;
    }

    /**
     * Same start-of-day padding and empty-input rule as setBillingStartDate.
     */
    public void setBusinessStartDate(String businessStartDate) {
        if (!TextUtils.isEmpty(businessStartDate)) {
            this.businessStartDate = businessStartDate + " 00:00:00";
        }
    }

    public String getCreateStartDate() {
        return createStartDate;
    }

    /**
     * Same start-of-day padding and empty-input rule as setBillingStartDate.
     */
    public void setCreateStartDate(String createStartDate) {
        if (!TextUtils.isEmpty(createStartDate)) {
            this.createStartDate = createStartDate + " 00:00:00";
        }
    }

    public boolean isExport() {
        return export;
    }

    public void setExport(boolean export) {
        this.export = export;
    }

    public List<String> getOperationType() {
        return operationType;
    }

    public void setOperationType(List<String> operationType) {
        this.operationType = operationType;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public List<String> getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(List<String> payStatus) {
        this.payStatus = payStatus;
    }

    public String getSignEndDate() {
        return signEndDate;
    }

    /**
     * Same end-of-day padding as setBillingEndDate; null or empty input keeps the previous value.
     */
    public void setSignEndDate(String signEndDate) {
        if (!TextUtils.isEmpty(signEndDate)) {
            this.signEndDate = signEndDate + " 23:59:59";
        }
    }

    public String getSignStartDate() {
        return signStartDate;
    }

    /**
     * Same start-of-day padding as setBillingStartDate; null or empty input keeps the previous
     * value.
     */
    public void setSignStartDate(String signStartDate) {
        if (!TextUtils.isEmpty(signStartDate)) {
            this.signStartDate = signStartDate + " 00:00:00";
        }
    }

}
