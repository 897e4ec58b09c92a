/*
 * The text filters are plain String getter/setter pairs, where null means unset. takeOrgId
 * differs: it is filled only by setTakeOrgIds, which takes OrganItemBean objects while the getter
 * returns ids. No setter is named after the field itself, so a bean-property tool keyed on
 * takeOrgId finds a getter but no matching setter.
 */
package com.vallania.yjwl_inside.bean;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The filter of the big-customer account list (BigManagerFiltratePopWindow, BigManagerCmd): number,
 * name, creator, creation period, status (NORMAL or LOCK), the customer's branch and the pick-up
 * departments chosen (their ids, in selection order).
 */
public class BigManagerFiltrateBean {
    /**
     * bigCustomerBranchCode and takeOrgTypeCode are free strings, and nothing here checks them
     * against known codes.
     */
    private String bigCustomerBranchCode;
    private String customerNo;
    private String name;
    private String creator;
    private String beginTime;
    private String endTime;
    /**
     * status is not checked either, so any string other than the two listed values passes through
     * unchanged.
     */
    private String status;
    private String takeOrgTypeCode;
    private List<Long> takeOrgId;

    public String getBigCustomerBranchCode() {
        return bigCustomerBranchCode;
    }

    public void setBigCustomerBranchCode(String bigCustomerBranchCode) {
        this.bigCustomerBranchCode = bigCustomerBranchCode;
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

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTakeOrgTypeCode() {
        return takeOrgTypeCode;
    }

    public void setTakeOrgTypeCode(String takeOrgTypeCode) {
        this.takeOrgTypeCode = takeOrgTypeCode;
    }

    public List<Long> getTakeOrgId() {
        return takeOrgId;
    }

    /** Replaces takeOrgId with the selections' ids, in selection order (empty, never null). */
    public void setTakeOrgIds(List<OrganItemBean> selects) {
        // A fresh list is made on every call, so a reference taken earlier from getTakeOrgId keeps
        // the old ids; before any call takeOrgId is null. For example, selects with ids 5 then 2
        // give [5, 2], and null gives [].
        takeOrgId = new ArrayList<>();
        if (selects != null) {
            for (OrganItemBean select : selects) {
                takeOrgId.add(select.getId());
            }
        }
    }
}
