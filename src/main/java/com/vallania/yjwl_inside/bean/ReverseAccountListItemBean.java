/*
 * Describes one reverse-settlement approval request as read-only data: who applied and when, who
 * approved and with what comment, and the request's state. The class implements Serializable so a
 * single item can go through Java serialization. Every field is a String, an int or the
 * ReverseStatus enum, and all of these serialize.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

public class ReverseAccountListItemBean implements Serializable {
    private String orderNo;
    /**
     * id and approveOrgId are primitive ints, so a value never set reads as 0, not null.
     */
    private int id;
    private String applyOrg;//申请人组织
    private int approveOrgId;//审批人id
    private String approveOrg;//审批人组织
    private String modifier;//操作者
    private String modifyTime;//操作时间
    private String approver;//审批人
    private String approveTime;//审批时间
    private String startTime;
    private String endTime;
    //申请状态
    private ReverseStatus status;
    private String creator;
    private String createTime;
    private String applyStatus;
    private String applyTime;
    private String applyReason;
    private String approveStartTime;
    private String approveEndTime;
    private String signForTime;
    private String approveComment;//审批结果

    public ReverseStatus getStatus() {
        return status;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public String getApplyOrg() {
        return applyOrg;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getApproveComment() {
        return approveComment;
    }

    public String getApproveEndTime() {
        return approveEndTime;
    }

    public String getApproveOrg() {
        return approveOrg;
    }

    public int getApproveOrgId() {
        return approveOrgId;
    }

    public String getApproveStartTime() {
        return approveStartTime;
    }

    public String getApproveTime() {
        return approveTime;
    }

    public String getApprover() {
        return approver;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getId() {
        return id;
    }

    public String getModifier() {
        return modifier;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    public String getSignForTime() {
        return signForTime;
    }

    public String getStartTime() {
        return startTime;
    }
}
