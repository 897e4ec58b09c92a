/*
 * Represents one request to change a waybill: the applicant and applying organization, the reason
 * and requested change, a fee flag with the fee before and after, the approval status and comment,
 * one image name, and the order's edit history lines. Every field is read-only here. Status is
 * parsed into the WaybillChangeStatus enum, while statusString keeps its text label separately.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.util.List;

public class WaybillChangeListItemBean implements Serializable {

    /**
     * applicant : 张三
     * applyOrg : 福麟铺营业部
     * applyOrgId : 139640
     * applyOrgNo : 172.024.021
     * applyReason : 结算方式由“到付”变更为“付”
     * applyTime : 2019-08-21 18:38:22
     * approveComment:  --对应审批描述
     * id : 14
     * img1 : dandela.jpg
     * img2 : dandela.jpg
     * orderNo : 2019120100013
     * status : PENDING_APPROVAL  支持查询状态:待审批-PENDING_APPROVAL(默认)，已取消-CANCEL，审批通过-APPROVAL，审批未通过-NOT_PASS。多个状态间用英文分号";"间隔
     * statusString : 待审批
     * updateContent : 结算方式由“到付”变更为“付”
     * updateFee : false  是否收运费
     * updateStatus : 夹带物品的
     * afterFee : 改后运费
     * startPrice : 原始运费
     * tmsOrderEditHistories:新增修改历史记录展示
     */


    private String applicant;
    private String applyOrg;
    /**
     * A numeric id, while applyOrgNo holds the organization's dotted code as text; the two
     * identify the same organization in different forms.
     */
    private int applyOrgId;
    private String applyOrgNo;
    private String applyReason;
    private String applyTime;
    private int id;
    private String img1;
    private String orderNo;
    /**
     * Typed as the enum, so its values map onto the four WaybillChangeStatus constants. Code that
     * branches on it should use the enum rather than statusString.
     */
    private WaybillChangeStatus status;
    private String statusString;
    private String updateContent;
    private boolean updateFee;
    private String updateStatus;
    /**
     * Boxed Integer, null when the response omits it, and startPrice behaves the same way. Check
     * both for null before doing arithmetic such as afterFee - startPrice, because unboxing null
     * throws.
     */
    private Integer afterFee;
    private Integer startPrice;
    private String approveComment;
    /**
     * Exposed through getEditHistories, which returns the stored list itself; it is null when the
     * response has no history.
     */
    private List<String> tmsOrderEditHistories;

    public Integer getAfterFee() {
        return afterFee;
    }

    public boolean isUpdateFee() {
        return updateFee;
    }

    public Integer getStartPrice() {
        return startPrice;
    }

    public String getApproveComment() {
        return approveComment;
    }

    public String getUpdateStatus() {
        return updateStatus;
    }

    public String getApplicant() {
        return applicant;
    }

    public String getApplyOrg() {
        return applyOrg;
    }

    public int getApplyOrgId() {
        return applyOrgId;
    }

    public String getApplyOrgNo() {
        return applyOrgNo;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public int getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public WaybillChangeStatus getStatus() {
        return status;
    }

    public String getStatusString() {
        return statusString;
    }

    public String getImg1() {
        return img1;
    }

    public List<String> getEditHistories() {
        return tmsOrderEditHistories;
    }
}
