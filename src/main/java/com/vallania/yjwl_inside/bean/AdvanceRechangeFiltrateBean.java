/*
 * Holds the filter criteria for a query on advance recharge applications: the creator, the
 * applying, recharging and reviewing organizations with a type code for each, a branch code, the
 * status, the reviewer, and two date windows. Organization choices arrive as lists of
 * OrganItemBean and are reduced to their ids by three parallel setters. Every other value is
 * stored and returned unchanged.
 */
package com.vallania.yjwl_inside.bean;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdvanceRechangeFiltrateBean implements Serializable {

    private String creator;
    /**
     * Stays null until setOrgIds is called. After that call it is never null, though it may be
     * empty.
     */
    private List<Long> orgIds;
    private String applyOrgTypeCode;
    private List<Long> rechargeOrgIds;
    private String rechargeOrgTypeCode;
    private String rechargeBranchCode;
    private String applyStatus;
    private List<Long> reviewOrgIds;
    private String reviewOrgTypeCode;
    private String reviewer;
    /**
     * Both ends of the creation window and of the review window are plain strings. Nothing here
     * checks their format or that a start comes before its end.
     */
    private String startDate;
    private String endDate;
    private String reviewStartDate;
    private String reviewEndDate;

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it also changes this filter.
     */
    public List<Long> getOrgIds() {
        return orgIds;
    }

    /**
     * Builds a new list on each call, so a second call replaces the first result instead of adding
     * to it. Null or empty input yields an empty list. Example: items with ids 3 and 8 give [3,
     * 8], keeping input order and any duplicates.
     */
    public void setOrgIds(List<OrganItemBean> selects) {
        orgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                orgIds.add(select.getId());
            }
        }
    }

    public List<Long> getReviewOrgIds() {
        return reviewOrgIds;
    }

    /**
     * Follows the same rebuild rule as setOrgIds, applied to the reviewing organizations.
     */
    public void setReviewOrgIds(List<OrganItemBean> selects) {
        reviewOrgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                reviewOrgIds.add(select.getId());
            }
        }
    }

    public List<Long> getRechargeOrgIds() {
        return rechargeOrgIds;
    }

    /**
     * Follows the same rebuild rule as setOrgIds, applied to the recharging organizations. Because
     * the ids go into a new list, later edits to the passed item list do not reach this bean.
     */
    public void setRechargeOrgIds(List<OrganItemBean> selects) {
        rechargeOrgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                rechargeOrgIds.add(select.getId());
            }
        }
    }

    public String getRechargeBranchCode() {
        return rechargeBranchCode;
    }

    public void setRechargeBranchCode(String rechargeBranchCode) {
        this.rechargeBranchCode = rechargeBranchCode;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getReviewer() {
        return reviewer;
    }

    public void setReviewer(String reviewer) {
        this.reviewer = reviewer;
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

    public String getReviewStartDate() {
        return reviewStartDate;
    }

    public void setReviewStartDate(String reviewStartDate) {
        this.reviewStartDate = reviewStartDate;
    }

    public String getReviewEndDate() {
        return reviewEndDate;
    }

    public void setReviewEndDate(String reviewEndDate) {
        this.reviewEndDate = reviewEndDate;
    }


    public String getApplyOrgTypeCode() {
        return applyOrgTypeCode;
    }

    public void setApplyOrgTypeCode(String applyOrgTypeCode) {
        this.applyOrgTypeCode = applyOrgTypeCode;
    }

    public String getRechargeOrgTypeCode() {
        return rechargeOrgTypeCode;
    }

    public void setRechargeOrgTypeCode(String rechargeOrgTypeCode) {
        this.rechargeOrgTypeCode = rechargeOrgTypeCode;
    }

    public String getReviewOrgTypeCode() {
        return reviewOrgTypeCode;
    }

    public void setReviewOrgTypeCode(String reviewOrgTypeCode) {
        this.reviewOrgTypeCode = reviewOrgTypeCode;
    }
}
