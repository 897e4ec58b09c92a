/*
 * Holds one goods-return application as read-only fields filled from the server's list answer. The
 * review state comes both as a WaybillReturnStatus value and as ready-made text. The times are
 * plain strings, so ordering or formatting them is up to the caller. The class does not implement
 * Serializable.
 */
package com.vallania.yjwl_inside.bean;

/**
 * One goods-return application of the returns list (returnCoods/appPageList): the waybill, the
 * customer, who applied when and why, and its review state (status, with its text).
 */
public class WaybillReturnListItemBean {
    private long id;
    private String orderNo;
    private String customerName;
    private String customerPhone;
    private String applyOrg;
    private String applyReason;
    private String applyTime;
    private String approveTime;
    private String approveComment;
    private String modifyTime;
    /**
     * The typed state for logic, with statusString as the matching text for display; the two are
     * not reconciled here.
     */
    private WaybillReturnStatus status;
    private String statusString;

    public long getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getApplyOrg() {
        return applyOrg;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getApproveTime() {
        return approveTime;
    }

    public String getApproveComment() {
        return approveComment;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public WaybillReturnStatus getStatus() {
        return status;
    }

    public String getStatusString() {
        return statusString;
    }
}
