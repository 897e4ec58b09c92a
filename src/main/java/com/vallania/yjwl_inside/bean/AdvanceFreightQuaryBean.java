/*
 * Collects query filters for advance-freight lookups, holding strings, code values and lists of
 * numeric org ids. Most setters store their argument as given. The date-bound setters append a
 * time of day: start bounds get " 00:00:00" and end bounds get " 23:59:59", so a date-only value
 * covers the whole day. The three org setters take OrganItemBean selections and keep only their
 * ids. Because the date setters differ in how they treat empty and already-suffixed input, the
 * call order and the input format both matter.
 */
package com.vallania.yjwl_inside.bean;

import android.text.TextUtils;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdvanceFreightQuaryBean implements Serializable {

    private String branchCode;
    private String endBillingDate;
    private String property;
    private String direction;
    private String endSignForDate;
    private String startBillingDate;
    private String startSignForDate;
    private String advanceFreightBankName;
    private String advanceFreightPayeeName;
    private String endPayTime;
    private String endReturnTime;
    private String orderNo;
    private String receiveTypeCode;
    private String startPayTime;
    private String startReturnTime;
    private String batchNo;
    private String arriveBranchOrgCode;
    private String arriveTypeCode;
    private String issueType;
    private String issueStatus;
    private String receiveBranchOrgCode;
    private String takeBranchOrgCode;
    private String takeTypeCode;
    /**
     * Stored and returned by reference; the setter does not copy the list.
     */
    private List<String> advanceAmountStatus;
    /**
     * The three id lists have getters named with a singular Id and setters named with a plural Ids
     * that take OrganItemBean lists, so the getter and setter types do not match.
     */
    private List<Long> arriveOrgId;
    private List<Long> receiveOrgId;
    private List<Long> takeOrgId;

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getEndBillingDate() {
        return endBillingDate;
    }

    /**
     * Appends " 23:59:59" only when the value is non-empty and does not already contain it. "X"
     * becomes "X 23:59:59", "X 23:59:59" is kept unchanged, and null or "" is stored as given,
     * which clears the field.
     */
    public void setEndBillingDate(String endBillingDate) {
        if(!TextUtils.isEmpty(endBillingDate)&&!endBillingDate.contains(" 23:59:59")){
            this.endBillingDate = endBillingDate+" 23:59:59";
        }else{
            this.endBillingDate = endBillingDate;
        }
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

    public String getEndSignForDate() {
        return endSignForDate;
    }

    /**
     * Unlike setEndBillingDate, this setter always appends the suffix, so an already-suffixed
     * value gets it twice. Null or "" (TextUtils.isEmpty) leaves the previous value in place, so
     * this setter cannot clear the field.
     */
    public void setEndSignForDate(String endSignForDate) {
        if(!TextUtils.isEmpty(endSignForDate)){
            this.endSignForDate = endSignForDate+" 23:59:59";
        }
    }

    public String getStartBillingDate() {
        return startBillingDate;
    }

    /**
     * Appends " 00:00:00" when the value is non-empty and lacks it. "X" becomes "X 00:00:00", an
     * already-suffixed value is kept as is, and null or "" overwrites the field.
     */
    public void setStartBillingDate(String startBillingDate) {
        if(!TextUtils.isEmpty(startBillingDate)&&!startBillingDate.contains(" 00:00:00")){
            this.startBillingDate = startBillingDate+" 00:00:00";
        }else{
            this.startBillingDate = startBillingDate;
        }
    }

    public String getStartSignForDate() {
        return startSignForDate;
    }

    /**
     * Always appends " 00:00:00" to non-empty input. Empty or null input is ignored, so a value
     * set earlier stays.
     */
    public void setStartSignForDate(String startSignForDate) {
        if(!TextUtils.isEmpty(startSignForDate)){
            this.startSignForDate = startSignForDate+" 00:00:00";
        }
    }

    public List<String> getAdvanceAmountStatus() {
        return advanceAmountStatus;
    }

    public void setAdvanceAmountStatus(List<String> advanceAmountStatus) {
        this.advanceAmountStatus = advanceAmountStatus;
    }

    public String getAdvanceFreightBankName() {
        return advanceFreightBankName;
    }

    public void setAdvanceFreightBankName(String advanceFreightBankName) {
        this.advanceFreightBankName = advanceFreightBankName;
    }

    public String getAdvanceFreightPayeeName() {
        return advanceFreightPayeeName;
    }

    public void setAdvanceFreightPayeeName(String advanceFreightPayeeName) {
        this.advanceFreightPayeeName = advanceFreightPayeeName;
    }

    public List<Long> getArriveOrgId() {
        return arriveOrgId;
    }
    public List<Long> getTakeOrgId() {
        return takeOrgId;
    }
    /**
     * Each call replaces the list with a new one rather than adding to the old one, so the result
     * reflects only the latest selection.
     */
    public void setTakeOrgIds(List<OrganItemBean> selects) {
        takeOrgId = new ArrayList<>();
        // Null or empty selections leave an empty list, not null, so getTakeOrgId never returns
        // null after this call. It returns null only if the setter was never called.
        if(selects!=null&&selects.size()>0){
            for(OrganItemBean select:selects){
                takeOrgId.add(select.getId());
            }
        }
    }

    /**
     * Works the same way as setTakeOrgIds: it replaces arriveOrgId with a fresh list of getId()
     * values, and null or empty input gives an empty list.
     */
    public void setArriveOrgIds(List<OrganItemBean> selects) {
        this.arriveOrgId = new ArrayList<>();
        if(selects!=null&&selects.size()>0){
            for(OrganItemBean select:selects){
                arriveOrgId.add(select.getId());
            }
        }
    }


    public List<Long> getReceiveOrgId() {
        return receiveOrgId;
    }

    /**
     * Works the same way as the other org setters, but for receiveOrgId; any earlier contents are
     * discarded.
     */
    public void setReceiveOrgIds(List<OrganItemBean> selects) {
        this.receiveOrgId = new ArrayList<>();
        if(selects!=null&&selects.size()>0){
            for(OrganItemBean select:selects){
                receiveOrgId.add(select.getId());
            }
        }
    }



    public String getEndPayTime() {
        return endPayTime;
    }

    /**
     * Non-empty input becomes input + " 23:59:59". Empty input is skipped and the previous value
     * is kept.
     */
    public void setEndPayTime(String endPayTime) {
        if(!TextUtils.isEmpty(endPayTime)){
            this.endPayTime = endPayTime+" 23:59:59";
        }
    }

    public String getEndReturnTime() {
        return endReturnTime;
    }

    /**
     * Always appends " 23:59:59" to non-empty input, even if it is already there. Null or ""
     * leaves the field untouched.
     */
    public void setEndReturnTime(String endReturnTime) {
        if(!TextUtils.isEmpty(endReturnTime)){
            this.endReturnTime = endReturnTime+" 23:59:59";
        }
    }

    public String getStartPayTime() {
        return startPayTime;
    }

    /**
     * Non-empty input gets " 00:00:00" appended with no duplicate check. Empty input leaves the
     * previous start time in place.
     */
    public void setStartPayTime(String startPayTime) {
        if(!TextUtils.isEmpty(startPayTime)){
            this.startPayTime = startPayTime+" 00:00:00";
        }
    }

    public String getStartReturnTime() {
        return startReturnTime;
    }

    /**
     * Non-empty input gets " 00:00:00" appended. Null or "" is ignored, so this setter cannot
     * reset the field.
     */
    public void setStartReturnTime(String startReturnTime) {
        if(!TextUtils.isEmpty(startReturnTime)){
            this.startReturnTime = startReturnTime+" 00:00:00";
        }
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getIssueType() {
        return issueType;
    }

    public void setIssueType(String issueType) {
        this.issueType = issueType;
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

    public String getIssueStatus() {
        return issueStatus;
    }

    public void setIssueStatus(String issueStatus) {
        this.issueStatus = issueStatus;
    }

    public String getReceiveBranchOrgCode() {
        return receiveBranchOrgCode;
    }

    public void setReceiveBranchOrgCode(String receiveBranchOrgCode) {
        this.receiveBranchOrgCode = receiveBranchOrgCode;
    }

    public String getReceiveTypeCode() {
        return receiveTypeCode;
    }

    public void setReceiveTypeCode(String receiveTypeCode) {
        this.receiveTypeCode = receiveTypeCode;
    }

    public String getArriveTypeCode() {
        return arriveTypeCode;
    }

    public void setArriveTypeCode(String arriveTypeCode) {
        this.arriveTypeCode = arriveTypeCode;
    }

    public String getTakeTypeCode() {
        return takeTypeCode;
    }

    public void setTakeTypeCode(String takeTypeCode) {
        this.takeTypeCode = takeTypeCode;
    }


}
