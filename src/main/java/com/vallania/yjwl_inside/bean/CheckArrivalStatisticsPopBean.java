/*
 * Holds filter values for a check-arrival statistics query and is Serializable, so it can be
 * passed whole between components. Most fields are plain strings stored as given; the org-id
 * setter turns selected organisation beans into their ids, and the type-code getter folds empty
 * strings to null.
 */
package com.vallania.yjwl_inside.bean;

import android.text.TextUtils;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CheckArrivalStatisticsPopBean implements Serializable {
    private String checkDate;
    private String billingDateStart;
    private String billingDateEnd;
    private String checkArrivalOrg;
    /**
     * Stays null until setCheckArrivalOrgId runs; after that it is never null, though it may be
     * empty.
     */
    private List<Long> checkArrivalOrgId;
    private String checkArrivalTypeCode;
    private String branchCode;

    public String getCheckDate() {
        return checkDate;
    }

    public void setCheckDate(String checkDate) {
        this.checkDate = checkDate;
    }

    public String getCheckArrivalTypeCode() {
        // Returns null for both null and "", so callers see a single 'not set' value: "" gives
        // null, while "A" gives "A".
        if (!TextUtils.isEmpty(checkArrivalTypeCode)) {
            return checkArrivalTypeCode;
        }
        return null;
    }

    public void setCheckArrivalTypeCode(String checkArrivalTypeCode) {
        this.checkArrivalTypeCode = checkArrivalTypeCode;
    }

    public List<Long> getCheckArrivalOrgId() {
        return checkArrivalOrgId;
    }

    public void setCheckArrivalOrgId(List<OrganItemBean> selects) {
        // A fresh list replaces the old one on each call, so earlier ids are dropped; null or
        // empty selects leave an empty list, and items with ids 5 and 9 give [5, 9] in input
        // order.
        checkArrivalOrgId = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                checkArrivalOrgId.add(select.getId());
            }
        }
    }

    public String getCheckArrivalOrg() {
        return checkArrivalOrg;
    }

    public void setCheckArrivalOrg(String checkArrivalOrg) {
        this.checkArrivalOrg = checkArrivalOrg;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getBillingDateStart() {
        return billingDateStart;
    }

    public void setBillingDateStart(String billingDateStart) {
        this.billingDateStart = billingDateStart;
    }

    public String getBillingDateEnd() {
        return billingDateEnd;
    }

    public void setBillingDateEnd(String billingDateEnd) {
        this.billingDateEnd = billingDateEnd;
    }
}
