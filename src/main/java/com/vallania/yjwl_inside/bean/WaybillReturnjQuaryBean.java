/*
 * Collects the filters for a return-receipt query: organization ids, order number, application and
 * approval time ranges, destination and status. The time setters turn a bare day into a full-day
 * boundary by appending a start-of-day or end-of-day time. The two organization setters take
 * OrganItemBean selections but store only their ids. Getters return the stored values unchanged.
 */
package com.vallania.yjwl_inside.bean;

import android.text.TextUtils;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WaybillReturnjQuaryBean implements Serializable {

    private String applyOrgTypeCode;//申请机构类型
    private List<Long> applyOrgNo;//申请机构编号(确认回单)
    private List<Long> returnOrgAS;//回单收回机构（`确认回单`）
    private String returnOrgTypeCode;//回单收回结构类型
    private String orderNo;//运单号
    private String startTime;//申请开始时间
    private String endTime;//申请结束时间
    private String startApproveTime;//审核开始时间
    private String endApproveTime;//审核结束时间
    private String arriveBranchCode;//运单去向
    /**
     * A plain String, so nothing here checks it against the WaybillReturnStatus names that the
     * comment lists.
     */
    private String status;//审核状态 待审核PENDING_APPROVAL/已作废 CANCEL/已审核 APPROVAL/未通过 NOT_PASS


    public String getStartApproveTime() {
        return startApproveTime;
    }

    /**
     * A non-empty value d is stored as d + " 00:00:00", so the range starts at the first second of
     * that day, while null or "" is stored as given; passing a value that already has the time
     * appends it a second time.
     */
    public void setStartApproveTime(String applyStartApproveTime) {
        if (!TextUtils.isEmpty(applyStartApproveTime)) {
            this.startApproveTime = applyStartApproveTime + " 00:00:00";
        } else {
            this.startApproveTime = applyStartApproveTime;
        }
    }

    public String getEndApproveTime() {
        return endApproveTime;
    }

    /**
     * End setters append " 23:59:59" instead, so the range includes the whole end day; the same
     * empty-input rule applies to all four time setters.
     */
    public void setEndApproveTime(String applyEndApproveTime) {
        if (!TextUtils.isEmpty(applyEndApproveTime)) {
            this.endApproveTime = applyEndApproveTime + " 23:59:59";
        } else {
            this.endApproveTime = applyEndApproveTime;
        }
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String applyStartTime) {
        if (!TextUtils.isEmpty(applyStartTime)) {
            this.startTime = applyStartTime + " 00:00:00";
        } else {
            this.startTime = applyStartTime;
        }
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String applyEndTime) {
        if (!TextUtils.isEmpty(applyEndTime)) {
            this.endTime = applyEndTime + " 23:59:59";
        } else {
            this.endTime = applyEndTime;
        }
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getApplyOrgTypeCode() {
        return applyOrgTypeCode;
    }

    public void setApplyOrgTypeCode(String applyOrgTypeCode) {
        this.applyOrgTypeCode = applyOrgTypeCode;
    }

    public List<Long> getApplyOrgNo() {
        return applyOrgNo;
    }

    /**
     * Always replaces the list with a new ArrayList holding each selection's getId() in order;
     * null or empty input leaves an empty list rather than null, and a null element throws
     * NullPointerException.
     */
    public void setApplyOrgNo(List<OrganItemBean> selects) {
        this.applyOrgNo = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                applyOrgNo.add(select.getId());
            }
        }
    }

    public List<Long> getReturnOrgAS() {
        return returnOrgAS;
    }

    /**
     * Works like setApplyOrgNo but fills returnOrgAS; the getter returns that list itself, so
     * callers can modify it.
     */
    public void setReturnOrgAS(List<OrganItemBean> selects) {
        this.returnOrgAS = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                returnOrgAS.add(select.getId());
            }
        }
    }

    public String getReturnOrgTypeCode() {
        return returnOrgTypeCode;
    }

    public void setReturnOrgTypeCode(String returnOrgTypeCode) {
        this.returnOrgTypeCode = returnOrgTypeCode;
    }

    public String getArriveBranchCode() {
        return arriveBranchCode;
    }

    public void setArriveBranchCode(String arriveBranchCode) {
        this.arriveBranchCode = arriveBranchCode;
    }
}
