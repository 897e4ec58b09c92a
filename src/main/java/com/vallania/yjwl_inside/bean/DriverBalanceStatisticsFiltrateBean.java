/*
 * Holds every filter and sort choice as a plain field with a getter and a setter, so one object
 * can be filled field by field and then read back as a whole. setOrgIds is the one setter whose
 * argument differs from its field: it takes the chosen organisation items and keeps only their
 * ids. Because the class is Serializable and the list it builds is an ArrayList, the whole filter
 * can be passed on as one value.
 */
package com.vallania.yjwl_inside.bean;

import com.vallania.yjwl_inside.base.OrganItemBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Filter and sort of the driver share balances and their movements (driverShareBalance/pagelist, driverShareBalanceDetail/pagelist), filled by DriverBalancePopWindow and handed to the detail screen.
 */
public class DriverBalanceStatisticsFiltrateBean implements Serializable {
    private String branchOrgNo;
    private String orgTypeCode;
    private String driverAccount;
    private String driverName;
    private String status;
    /**
     * Null until setOrgIds is first called; after that it is never null, though it may be empty.
     */
    private List<Long> orgIds;
    private String startDate;
    private String endDate;
    private String businessType;
    private String tradeNo;
    /**
     * A primitive int, so it reads 0 when no driver has been set.
     */
    private int driverId;
    /**
     * Property names the sort field and direction its order; both are kept as given, with no check
     * against allowed values.
     */
    private String property;
    private String direction;

    public String getBranchOrgNo() {
        return branchOrgNo;
    }

    public void setBranchOrgNo(String branchOrgNo) {
        this.branchOrgNo = branchOrgNo;
    }

    public String getOrgTypeCode() {
        return orgTypeCode;
    }

    public void setOrgTypeCode(String orgTypeCode) {
        this.orgTypeCode = orgTypeCode;
    }

    public String getDriverAccount() {
        return driverAccount;
    }

    public void setDriverAccount(String driverAccount) {
        this.driverAccount = driverAccount;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Long> getOrgIds() {
        return orgIds;
    }

    /** Keeps the ids of the chosen organisations; no choice gives an empty list. */
    public void setOrgIds(List<OrganItemBean> selects) {
        // A fresh list is built on each call, so a new choice replaces the old one instead of
        // adding to it, and a list taken earlier from getOrgIds is left as it was.
        orgIds = new ArrayList<>();
        // A null argument gives an empty list, so no organisation filter is applied.
        if (selects != null) {
            for (OrganItemBean select : selects) {
                // Each chosen item adds one id, in the order given; repeated items add repeated
                // ids.
                orgIds.add(select.getId());
            }
        }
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

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public int getDriverId() {
        return driverId;
    }

    public void setDriverId(int driverId) {
        this.driverId = driverId;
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
