/*
 * Holds the criteria for listing the waybills of a big customer settlement: billing and sign date
 * ranges, a branch code, customer and settlement ids, an order number and paging. The date setters
 * append the start or end time only when it is missing, so a value that is already complete is
 * stored unchanged. getPagingConfig never returns null.
 */
package com.vallania.yjwl_inside.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class BigCustomerBalanceWaybillListSearchBean implements Serializable {

    private String startBillingDate;
    private String endBillingDate;
    private String startSignDate;//签收时间
    private String endSignDate;//签收时间
    private String takeBranchCode;//揽货分点编号
    /**
     * Primitive long ids read 0 until set, so 0 and an unset id look alike.
     */
    private long bigCustomerId;
    private long bigCustomerSettleId;
    private String orderNo;
    private PagingConfigBean pagingConfig = new PagingConfigBean();

    public String getStartBillingDate() {
        return startBillingDate;
    }

    /**
     * "D" becomes "D 00:00:00", but input that already contains "00:00:00" anywhere is kept as is;
     * null or empty is stored as given, so this setter can clear a bound.
     */
    public void setStartBillingDate(String startBillingDate) {
        if(!TextUtils.isEmpty(startBillingDate) && !startBillingDate.contains("00:00:00")){
            this.startBillingDate = startBillingDate + " 00:00:00";
        }else {
            this.startBillingDate = startBillingDate;
        }
    }

    public String getEndBillingDate() {
        return endBillingDate;
    }

    /**
     * Same rule for the end: "D" becomes "D 23:59:59", and input that already contains that text
     * is left alone.
     */
    public void setEndBillingDate(String endBillingDate) {
        if(!TextUtils.isEmpty(endBillingDate) && !endBillingDate.contains("23:59:59")){
            this.endBillingDate = endBillingDate + " 23:59:59";
        }else {
            this.endBillingDate = endBillingDate;
        }
    }

    public String getStartSignDate() {
        return startSignDate;
    }

    /**
     * Same start-of-day rule as setStartBillingDate, for the sign range.
     */
    public void setStartSignDate(String startSignDate) {
        if(!TextUtils.isEmpty(startSignDate) && !startSignDate.contains("00:00:00")){
            this.startSignDate = startSignDate + " 00:00:00";
        }else {
            this.startSignDate = startSignDate;
        }
    }

    public String getEndSignDate() {
        return endSignDate;
    }

    /**
     * Same end-of-day rule as setEndBillingDate, for the sign range.
     */
    public void setEndSignDate(String endSignDate) {
        if(!TextUtils.isEmpty(endSignDate) && !endSignDate.contains("23:59:59")){
            this.endSignDate = endSignDate + " 23:59:59";
        }else {
            this.endSignDate = endSignDate;
        }
    }

    public long getBigCustomerId() {
        return bigCustomerId;
    }

    public void setBigCustomerId(long bigCustomerId) {
        this.bigCustomerId = bigCustomerId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    /**
     * Recreates a default PagingConfigBean if setPagingConfig was given null, so callers can read
     * paging fields without a null check.
     */
    public PagingConfigBean getPagingConfig() {
        if (pagingConfig == null) {
            pagingConfig = new PagingConfigBean();
        }
        return pagingConfig;
    }

    public void setPagingConfig(PagingConfigBean pagingConfig) {
        this.pagingConfig = pagingConfig;
    }

    public long getBigCustomerSettleId() {
        return bigCustomerSettleId;
    }

    public void setBigCustomerSettleId(long bigCustomerSettleId) {
        this.bigCustomerSettleId = bigCustomerSettleId;
    }

    public String getTakeBranchCode() {
        return takeBranchCode;
    }

    public void setTakeBranchCode(String takeBranchCode) {
        this.takeBranchCode = takeBranchCode;
    }
}
