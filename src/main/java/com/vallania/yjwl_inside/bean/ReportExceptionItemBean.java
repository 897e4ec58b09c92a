/*
 * Mutable record of one reported exception: order number, status, take and arrive organizations,
 * who reported it and when, the exception count and type, remarks and image references. Most
 * fields have a plain getter and setter. Only getExceptionOrderSub shapes its value, turning a
 * null or empty sub order into "-" so display code always gets text. The img1 to img3, dealRemark,
 * dutyOrgs and minorOrgs fields have getters only, so they stay null unless filled from outside
 * the class's own code.
 */
package com.vallania.yjwl_inside.bean;

import android.text.TextUtils;

import java.util.List;

public class ReportExceptionItemBean {

    /**
     * Primitive int, so an unset id reads 0.
     */
    private int id;
    private String orderNo;
    private String status;
    private String statusAsString;
    private String takeOrgName;
    private String arriveOrgName;
    private String reportPerson;
    private String reportOrg;
    private String reportDate;
    /**
     * Primitive int, so an unset count reads 0, the same as a real count of zero.
     */
    private int exceptionNum;
    private String exceptionType;
    /**
     * Primitive boolean defaulting to false; it is stored apart from automaticReportAsString, and
     * neither setter updates the other.
     */
    private boolean automaticReport;
    private String remark;
    private String creator;
    private String createTime;
    /**
     * These three single image fields are separate from the imgs list; nothing here copies between
     * them.
     */
    private String img1;
    private String img2;
    private String img3;
    private String dealRemark;
    /**
     * Raw value, possibly null or empty; the getter substitutes a placeholder on read.
     */
    private String exceptionOrderSub;
    private String dutyOrgs;
    private String minorOrgs;
    private String automaticReportAsString;

    private List<String> imgs;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTakeOrgName() {
        return takeOrgName;
    }

    public void setTakeOrgName(String takeOrgName) {
        this.takeOrgName = takeOrgName;
    }

    public String getArriveOrgName() {
        return arriveOrgName;
    }

    public void setArriveOrgName(String arriveOrgName) {
        this.arriveOrgName = arriveOrgName;
    }

    public String getReportPerson() {
        return reportPerson;
    }

    public void setReportPerson(String reportPerson) {
        this.reportPerson = reportPerson;
    }

    public String getReportOrg() {
        return reportOrg;
    }

    public void setReportOrg(String reportOrg) {
        this.reportOrg = reportOrg;
    }

    public String getReportDate() {
        return reportDate;
    }

    public void setReportDate(String reportDate) {
        this.reportDate = reportDate;
    }

    public int getExceptionNum() {
        return exceptionNum;
    }

    public void setExceptionNum(int exceptionNum) {
        this.exceptionNum = exceptionNum;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so null gives "-", "" gives "-", and
     * "A1" gives "A1". The result is never null or empty.
     */
    public String getExceptionOrderSub() {
        if (!TextUtils.isEmpty(exceptionOrderSub)) {
            return exceptionOrderSub;
        }
        return "-";
    }

    /**
     * Stores the raw argument, so clearing it with null or "" makes the getter show "-" again.
     */
    public void setExceptionOrderSub(String exceptionOrderSub) {
        this.exceptionOrderSub = exceptionOrderSub;
    }

    public String getExceptionType() {
        return exceptionType;
    }

    public void setExceptionType(String exceptionType) {
        this.exceptionType = exceptionType;
    }

    public boolean isAutomaticReport() {
        return automaticReport;
    }

    /**
     * Changes only the boolean; automaticReportAsString keeps its old text until its own setter is
     * called.
     */
    public void setAutomaticReport(boolean automaticReport) {
        this.automaticReport = automaticReport;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getImg1() {
        return img1;
    }

    public String getImg2() {
        return img2;
    }

    public String getImg3() {
        return img3;
    }

    public String getStatusAsString() {
        return statusAsString;
    }

    /**
     * Kept independently of status; setting one does not change the other.
     */
    public void setStatusAsString(String statusAsString) {
        this.statusAsString = statusAsString;
    }

    public String getAutomaticReportAsString() {
        return automaticReportAsString;
    }

    public void setAutomaticReportAsString(String automaticReportAsString) {
        this.automaticReportAsString = automaticReportAsString;
    }

    public List<String> getImgs() {
        return imgs;
    }

    /**
     * Keeps the given list object itself, so later changes the caller makes to that list show
     * through here.
     */
    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    /**
     * This getter and the two below return fields that have no setter in this class.
     */
    public String getDealRemark() {
        return dealRemark;
    }

    public String getDutyOrgs() {
        return dutyOrgs;
    }

    public String getMinorOrgs() {
        return minorOrgs;
    }
}
