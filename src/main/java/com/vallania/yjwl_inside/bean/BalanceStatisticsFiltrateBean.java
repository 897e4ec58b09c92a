/*
 * Collects the filter and sort values that a pop-window sets and a request reads back. Every field
 * but orgIds is a plain getter/setter pair of String or Long, where null means the value was never
 * set. orgIds is filled only through setOrgIds, which turns the chosen OrganItemBean objects into
 * their ids, so its getter and setter deal in different types.
 */
package com.vallania.yjwl_inside.bean;

import com.vallania.yjwl_inside.base.OrganItemBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Filter and sort of the branch balance reports (orgBalance/pageList and pageListDetail), filled by BalancePopWindow and BalanceInfoPopWindow and handed to the detail screen.
 */
public class BalanceStatisticsFiltrateBean implements Serializable {
    private List<Long> orgIds;
    private Long orgId;
    private String typeCode;
    private String branchOrg;
    private String canWithdraw;
    private String startDate;
    private String endDate;
    private String amountType;
    private String outTradeNo;
    /**
     * property and direction carry the sort column and its direction as plain strings, and nothing
     * here limits their values.
     */
    private String property;
    private String direction;

    /**
     * Keeps the ids of the chosen organisations; no choice gives an empty list.
     */
    public void setOrgIds(List<OrganItemBean> selects) {
        // A new list is made on each call, so a list obtained earlier from getOrgIds keeps the old
        // ids; before the first call orgIds stays null. For example, selects with ids 3 and 7 give
        // [3, 7], in the selects' order, and null selects give [].
        orgIds = new ArrayList<>();
        if (selects != null) {
            // A null element in selects throws a NullPointerException at getId.
            for (OrganItemBean select : selects) {
                orgIds.add(select.getId());
            }
        }
    }

    public List<Long> getOrgIds() {
        return orgIds;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getBranchOrg() {
        return branchOrg;
    }

    public void setBranchOrg(String branchOrg) {
        this.branchOrg = branchOrg;
    }

    public String getCanWithdraw() {
        return canWithdraw;
    }

    public void setCanWithdraw(String canWithdraw) {
        this.canWithdraw = canWithdraw;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getAmountType() {
        return amountType;
    }

    public void setAmountType(String amountType) {
        this.amountType = amountType;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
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
