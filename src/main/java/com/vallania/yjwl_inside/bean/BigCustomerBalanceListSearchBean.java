/*
 * Builds the search criteria for a big customer balance list. Setters normalize input as it
 * arrives: the date setters turn a day into a start or end timestamp, and setStatus turns a status
 * label into its code, so getters return finished values. Paging starts as a fresh
 * PagingConfigBean.
 */
package com.vallania.yjwl_inside.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class BigCustomerBalanceListSearchBean implements Serializable{

    private String customerNo;
    private String customerName;
    private String bigCustomerBranchCode;
    private String takeBranchCode;
    private String status;//结算状态: REVIEWED, UNREVIEWED, TO_BE_PAID
    private String beginTime;//开始时间 yyyy-MM-dd HH:mm:ss
    private String endTime;//结束时间 yyyy-MM-dd HH:mm:ss

    private String settleStartTime;
    private String settleEndTime;

    public String getSettleStartTime() {
        return settleStartTime;
    }

    /**
     * Only a non-empty day is stored, as "D 00:00:00"; a null or empty argument leaves the earlier
     * value in place, so this setter cannot clear a bound.
     */
    public void setSettleStartTime(String settleStartTime) {
        if(!TextUtils.isEmpty(settleStartTime)){
            this.settleStartTime = settleStartTime + " 00:00:00";
        }
    }

    public String getSettleEndTime() {
        return settleEndTime;
    }

    /**
     * Same rule as setSettleStartTime, ending at "D 23:59:59".
     */
    public void setSettleEndTime(String settleEndTime) {
        if(!TextUtils.isEmpty(settleEndTime)){
            this.settleEndTime = settleEndTime + " 23:59:59";
        }
    }

    private PagingConfigBean pagingConfig = new PagingConfigBean();

    public String getCustomerNo() {
        return customerNo;
    }

    /**
     * Exposes customerName under the consignee accessor name; setConsigneeName writes the same
     * field.
     */
    public String getConsigneeName() {
        return customerName;
    }

    public String getStatus() {
        return status;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public void setConsigneeName(String consigneeName) {
        this.customerName = consigneeName;
    }

    /**
     * Maps the label 已结算 to REVIEWED, 未结算 to UNREVIEWED and 待支付 to TO_BE_PAID; any other text,
     * null included, sets the status to null.
     */
    public void setStatus(String status) {
        if("已结算".equals(status)){
            this.status = "REVIEWED";
        }else if("未结算".equals(status)){
            this.status = "UNREVIEWED";
        }else if("待支付".equals(status)){
            this.status = "TO_BE_PAID";
        }else {
            this.status = null;
        }
    }

    /**
     * Same empty handling as the settle setters: null or empty input keeps the earlier beginTime,
     * while "D" becomes "D 00:00:00".
     */
    public void setBeginTime(String beginTime) {
        if(!TextUtils.isEmpty(beginTime)){
            this.beginTime = beginTime + " 00:00:00";
        }
    }

    public void setEndTime(String endTime) {
        if(!TextUtils.isEmpty(endTime)){
            this.endTime = endTime + " 23:59:59";
        }
    }

    public PagingConfigBean getPagingConfig() {
        return pagingConfig;
    }

    /**
     * Accepts null, and getPagingConfig then returns null; BigCustomerBalanceWaybillListSearchBean
     * instead recreates a default in that case.
     */
    public void setPagingConfig(PagingConfigBean pagingConfig) {
        this.pagingConfig = pagingConfig;
    }

    public String getBigCustomerBranchCode() {
        return bigCustomerBranchCode;
    }

    public String getTakeBranchCode() {
        return takeBranchCode;
    }

    public void setBigCustomerBranchCode(String bigCustomerBranchCode) {
        this.bigCustomerBranchCode = bigCustomerBranchCode;
    }

    public void setTakeBranchCode(String takeBranchCode) {
        this.takeBranchCode = takeBranchCode;
    }
}
