/*
 * One row of a driver account list: the branch, take time window, vehicle, review state, sign and
 * review dates, billing permissions and driver contact data. The class is Serializable, so a row
 * can be passed in serialized form as a whole. Several facts appear twice, once as a typed value
 * and once as a display string: tmsBilling with tmsBillingAsString, tmsModifyFreightFee with its
 * AsString twin, and reviewStatus with reviewStatusStr. The setters write each field on its own,
 * so keeping a pair in step is up to whoever fills the row.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

public class DriverAccountItemBean implements Serializable {
    private String branchOrgName;
    /**
     * Take start, end and take time are raw strings; no ordering between start and end is checked.
     */
    private String takeStartTime;
    private String takeEndTime;
    private String takeTime;
    private String carType;
    private String plateNo;
    /**
     * reviewStatus and reviewStatusStr are set separately; changing one leaves the other as it
     * was.
     */
    private String reviewStatus;
    private String reviewStatusStr;
    private String signDate;
    private String reviewDate;
    /**
     * A primitive int, so an unset driverId reads 0 rather than null.
     */
    private int driverId;
    /**
     * Display text kept beside the boolean tmsBilling; the two are not derived from each other, so
     * they can disagree if only one is set.
     */
    private String tmsBillingAsString;
    private String tmsModifyFreightFeeAsString;
    /**
     * Boxed Long, so it can be null, unlike driverId; it has only a getter, so this class cannot
     * change it.
     */
    private Long takeOrgId;//网点id
    /**
     * Primitive booleans default to false, so an absent flag reads as not allowed.
     */
    private boolean tmsBilling;
    private boolean tmsModifyFreightFee;
    private String tmsTakeOrg;
    private String driverName;
    private String driverPhone;

    public String getDriverPhone() {
        return driverPhone;
    }

    public void setDriverPhone(String driverPhone) {
        this.driverPhone = driverPhone;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public boolean isTmsBilling() {
        return tmsBilling;
    }

    public void setTmsBilling(boolean tmsBilling) {
        this.tmsBilling = tmsBilling;
    }

    public boolean isTmsModifyFreightFee() {
        return tmsModifyFreightFee;
    }

    public void setTmsModifyFreightFee(boolean tmsModifyFreightFee) {
        this.tmsModifyFreightFee = tmsModifyFreightFee;
    }

    public String getTmsTakeOrg() {
        return tmsTakeOrg;
    }

    public void setTmsTakeOrg(String tmsTakeOrg) {
        this.tmsTakeOrg = tmsTakeOrg;
    }

    public String getBranchOrgName() {
        return branchOrgName;
    }

    public void setBranchOrgName(String branchOrgName) {
        this.branchOrgName = branchOrgName;
    }

    public String getTakeStartTime() {
        return takeStartTime;
    }

    public void setTakeStartTime(String takeStartTime) {
        this.takeStartTime = takeStartTime;
    }

    public String getTakeEndTime() {
        return takeEndTime;
    }

    public void setTakeEndTime(String takeEndTime) {
        this.takeEndTime = takeEndTime;
    }

    public String getTakeTime() {
        return takeTime;
    }

    public void setTakeTime(String takeTime) {
        this.takeTime = takeTime;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getPlateNo() {
        return plateNo;
    }

    public void setPlateNo(String plateNo) {
        this.plateNo = plateNo;
    }

    public String getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(String reviewStatus) {
        this.reviewStatus = reviewStatus;
    }

    public String getReviewStatusStr() {
        return reviewStatusStr;
    }

    public void setReviewStatusStr(String reviewStatusStr) {
        this.reviewStatusStr = reviewStatusStr;
    }

    public String getSignDate() {
        return signDate;
    }

    public void setSignDate(String signDate) {
        this.signDate = signDate;
    }

    public String getReviewDate() {
        return reviewDate;
    }

    public void setReviewDate(String reviewDate) {
        this.reviewDate = reviewDate;
    }

    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
    }

    public String getTmsBillingAsString() {
        return tmsBillingAsString;
    }

    public void setTmsBillingAsString(String tmsBillingAsString) {
        this.tmsBillingAsString = tmsBillingAsString;
    }

    public String getTmsModifyFreightFeeAsString() {
        return tmsModifyFreightFeeAsString;
    }

    public void setTmsModifyFreightFeeAsString(String tmsModifyFreightFeeAsString) {
        this.tmsModifyFreightFeeAsString = tmsModifyFreightFeeAsString;
    }

    /**
     * May return null when no id was supplied; callers unboxing it to long must check for null
     * first.
     */
    public Long getTakeOrgId() {
        return takeOrgId;
    }
}
