/*
 * Carries the fields used to create or edit a large customer: identity and contact data,
 * settlement period and date, owning take organization, credit line settings and payment flags.
 * Most fields have a plain getter and setter, but id has only a setter, and status is set from a
 * boolean rather than a string. The class implements Serializable without declaring
 * serialVersionUID, so the JVM derives one from the class shape, and any member change alters it.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

public class CreateBigCustomerBean implements Serializable {


    /**
     * id : 87
     * status : 正常
     * settlementPeriod : 0
     * settlementDate : 30
     * userId : 5
     * takeOrgId : 252
     * creditLineNoLimit : true
     * creditLine : 0
     * receiptPay : true
     * nonServiceCharge : true
     * monthly : true
     */

    private Long id;
    private String customerNo;
    private String name;
    private String idCardNo;
    private String status;
    private Integer settlementPeriod;
    /**
     * settlementPeriod and settlementDate are Integer values, 0 and 30 in the sample. No range is
     * enforced here.
     */
    private Integer settlementDate;
    private Long userId;
    private String phone;
    private Long takeOrgId;
    private String addr;
    private Boolean creditLineNoLimit;
    /**
     * creditLine and collectProportion are strings, although the sample gives creditLine as 0, so
     * callers must parse them before using them as numbers.
     */
    private String creditLine;
    private Boolean receiptPay;
    private Boolean nonServiceCharge;
    private Boolean monthly;
    private String creditLineCheck;

    private String collectProportion;


    /**
     * id can be set but has no getter in this class.
     */
    public void setId(Long id) {
        this.id = id;
    }

    /**
     * The is-getters return Boolean wrappers, so they yield null when unset, and using one
     * directly in a condition then throws NullPointerException.
     */
    public Boolean isMonthly() {
        return monthly;
    }

    public void setMonthly(Boolean monthly) {
        this.monthly = monthly;
    }

    public Boolean isNonServiceCharge() {
        return nonServiceCharge;
    }

    public void setNonServiceCharge(Boolean nonServiceCharge) {
        this.nonServiceCharge = nonServiceCharge;
    }

    public Boolean isReceiptPay() {
        return receiptPay;
    }

    public void setReceiptPay(Boolean receiptPay) {
        this.receiptPay = receiptPay;
    }

    public String getCreditLineCheck() {
        return creditLineCheck;
    }

    public void setCreditLineCheck(String creditLineCheck) {
        this.creditLineCheck = creditLineCheck;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Maps the check state to a status code: true stores NORMAL and false stores LOCK. The sample
     * status is Chinese text rather than either code, so a value read from the source may differ
     * from what this setter writes.
     */
    public void setStatus(boolean isCheck) {
        if (isCheck) {
            status = "NORMAL";
        } else {
            status = "LOCK";
        }
    }

    public Integer getSettlementPeriod() {
        return settlementPeriod;
    }

    public void setSettlementPeriod(Integer settlementPeriod) {
        this.settlementPeriod = settlementPeriod;
    }

    public Integer getSettlementDate() {
        return settlementDate;
    }

    public void setSettlementDate(Integer settlementDate) {
        this.settlementDate = settlementDate;
    }

    public Long getUserId() {
        return userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Long getTakeOrgId() {
        return takeOrgId;
    }

    public void setTakeOrgId(Long takeOrgId) {
        this.takeOrgId = takeOrgId;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public Boolean isCreditLineNoLimit() {
        return creditLineNoLimit;
    }

    public void setCreditLineNoLimit(Boolean creditLineNoLimit) {
        this.creditLineNoLimit = creditLineNoLimit;
    }

    public String getCreditLine() {
        return creditLine;
    }

    public void setCreditLine(String creditLine) {
        this.creditLine = creditLine;
    }

    public String getCollectProportion() {
        return collectProportion;
    }

    public void setCollectProportion(String collectProportion) {
        this.collectProportion = collectProportion;
    }
}
