/*
 * Holds one problem waybill's details as read-only fields filled from the server's answer, for
 * display and handling. Responsible and secondary departments each come twice: as a
 * comma-separated name string and as an id list in the same order. Code that pairs names with ids
 * must split the string and match by position. The class does not implement Serializable, so it
 * cannot go where a Serializable is required.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

/**
 * One problem waybill as orderQuestion/getQuestionOrderDetail answers it, for the handling screen
 * (ReportExceptionInfoActivity): the waybill, the reported problem, the departments held
 * responsible (names comma-separated, ids in the same order), the state and the images.
 */
public class ReportExceptionInfoBean {
    private String orderNo;
    private String billingDate;
    private String goodsName;
    private int goodsNum;
    private List<String> subOrderNos;
    private int exceptionNum;
    private String exceptionType;
    private String exceptionTypeCode;
    /**
     * Names are joined by commas in the same order as dutyOrgIds, so "A,B" pairs with [11, 12].
     */
    private String dutyOrgs;
    private List<Long> dutyOrgIds;
    /**
     * Pairs with minorOrgIds the same way dutyOrgs pairs with dutyOrgIds.
     */
    private String minorOrgs;
    private List<Long> minorOrgIds;
    private boolean notifyDutyOrg;
    private String remark;
    private String reportPerson;
    private String reportOrg;
    private String dealRemark;
    /**
     * Code form of the state, while exceptionStateStr is its text for display.
     */
    private String exceptionState;
    private String exceptionStateStr;
    private List<String> imgs;

    public String getOrderNo() {
        return orderNo;
    }

    public String getBillingDate() {
        return billingDate;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public List<String> getSubOrderNos() {
        return subOrderNos;
    }

    public int getExceptionNum() {
        return exceptionNum;
    }

    public String getExceptionType() {
        return exceptionType;
    }

    public String getExceptionTypeCode() {
        return exceptionTypeCode;
    }

    public String getDutyOrgs() {
        return dutyOrgs;
    }

    public List<Long> getDutyOrgIds() {
        return dutyOrgIds;
    }

    public String getMinorOrgs() {
        return minorOrgs;
    }

    public List<Long> getMinorOrgIds() {
        return minorOrgIds;
    }

    public boolean isNotifyDutyOrg() {
        return notifyDutyOrg;
    }

    public String getRemark() {
        return remark;
    }

    public String getReportPerson() {
        return reportPerson;
    }

    public String getReportOrg() {
        return reportOrg;
    }

    public String getDealRemark() {
        return dealRemark;
    }

    public String getExceptionState() {
        return exceptionState;
    }

    public String getExceptionStateStr() {
        return exceptionStateStr;
    }

    public List<String> getImgs() {
        return imgs;
    }
}
