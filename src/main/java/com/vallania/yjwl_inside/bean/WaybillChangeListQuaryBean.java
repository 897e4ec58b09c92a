/*
 * Collects the filters for querying waybill change requests, and some setters reshape user input
 * into the form the request uses. The date setters expand a bare day into the first or last second
 * of that day. setApplyOrgIds reduces the chosen OrganItemBean objects to their ids. The remaining
 * setters store their argument as given.
 */
package com.vallania.yjwl_inside.bean;

import android.text.TextUtils;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WaybillChangeListQuaryBean implements Serializable {

    /**
     * applyEndTime : 申请时间 (结束时间)
     * applyOrgIds : 申请网点 Id
     * applyOrgTypeCode : 申请网点类型Code
     * applyStartTime : 申请时间(开始时间)
     * approver : 审批人
     * orderNo : 运单号
     * paymentType : 付款方式  结算方式： 付-CA;到-CC;寄-CT;月结-MO;签单返款-CD;回单返款-CBP;采购支付-CP;终端代收货款-CD_COD;代垫付-PA;欠款-OA
     * status : 待审批-PENDING_APPROVAL(默认)，已取消-CANCEL，审批通过-APPROVAL，审批未通过-NOT_PASS。多个状态间用英文分号";"间隔
     * takeBranchCode : 开单网点三段码  支持多个三段码查询对应流水记录，多个三段码间用英文分号";"间隔
     */

    private String applyEndTime;
    private String applyStartTime;
    private String approver;
    private String orderNo;
    private String paymentType;
    private String status;
    private String takeBranchCode;
    private List<Long> applyOrgIds;
    private String applyOrgTypeCode;

    public String getApprover() {
        return approver;
    }

    public void setApprover(String approver) {
        this.approver = approver;
    }

    public String getApplyStartTime() {
        return applyStartTime;
    }

    /**
     * Appends the start-of-day time, so a day string of the form yyyy-MM-dd becomes yyyy-MM-dd
     * 00:00:00. Passing a value that already contains a time would append a second one.
     */
    public void setApplyStartTime(String applyStartTime) {
        // Null or empty input leaves the field untouched, so an earlier start time stays in place
        // and this setter can never clear it.
        if (!TextUtils.isEmpty(applyStartTime)) {
            this.applyStartTime = applyStartTime + " 00:00:00";
        }
    }

    public String getApplyEndTime() {
        return applyEndTime;
    }

    /**
     * Appends the last second of the day, so yyyy-MM-dd becomes yyyy-MM-dd 23:59:59 and the range
     * includes the whole end day. As with the start time, empty input keeps the previous value.
     */
    public void setApplyEndTime(String applyEndTime) {
        if (!TextUtils.isEmpty(applyEndTime)) {
            this.applyEndTime = applyEndTime + " 23:59:59";
        }
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTakeBranchCode() {
        return takeBranchCode;
    }

    public void setTakeBranchCode(String takeBranchCode) {
        this.takeBranchCode = takeBranchCode;
    }

    public List<Long> getApplyOrgIds() {
        return applyOrgIds;
    }

    /**
     * Builds a new id list on every call, replacing any earlier selection. Null or empty input
     * yields an empty list rather than null, so getApplyOrgIds is non-null after any call to this
     * setter.
     */
    public void setApplyOrgIds(List<OrganItemBean> selects) {
        applyOrgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                // Ids are added in selection order. A null element in the list throws
                // NullPointerException here.
                applyOrgIds.add(select.getId());
            }
        }
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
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
}
