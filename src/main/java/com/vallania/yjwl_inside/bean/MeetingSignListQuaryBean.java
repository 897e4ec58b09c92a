/*
 * Serializable criteria for a meeting sign list: begin and end dates, status, organization id and
 * branch type code. The two date setters widen bare dates to whole-day bounds; the other setters
 * store values as given.
 */
package com.vallania.yjwl_inside.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class MeetingSignListQuaryBean implements Serializable {

    private String beginTime;
    private String endTime;
    private String status;
    private Long orgId;
    private String branchOrgTypeCode;

    public String getBeginTime() {
        return beginTime;
    }

    /**
     * Stores D as "D 00:00:00". A null or empty argument is ignored, which keeps any earlier
     * value.
     */
    public void setBeginTime(String applyStartTime) {
        if (!TextUtils.isEmpty(applyStartTime)) {
            this.beginTime = applyStartTime + " 00:00:00";
        }
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Stores D as "D 23:59:59" so the range includes all of the end day. A null or empty argument
     * keeps the old value.
     */
    public void setEndTime(String endTime) {
        if (!TextUtils.isEmpty(endTime)) {
            this.endTime = endTime + " 23:59:59";
        }
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getBranchOrgTypeCode() {
        return branchOrgTypeCode;
    }

    public void setBranchOrgTypeCode(String branchOrgTypeCode) {
        this.branchOrgTypeCode = branchOrgTypeCode;
    }
}
