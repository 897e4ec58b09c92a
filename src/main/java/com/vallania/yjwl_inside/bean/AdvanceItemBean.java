/*
 * Holds one entry's amount, status strings, creator, reviewer and review details, plus a list of
 * image strings. It has getters and no setters, so its fields can be filled only by reflection,
 * deserialization or code inside the class.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class AdvanceItemBean implements Serializable {


    /**
     * BigDecimal keeps the exact decimal value; it is null when absent.
     */
    private BigDecimal amount;
    private String applyRemark;
    private String applyStatus;
    private String applyStatusStr;

    public String getApplyStatusStr() {
        return applyStatusStr;
    }

    public String getRechargeOrgName() {
        return rechargeOrgName;
    }

    /**
     * Declared between getters, but it is an ordinary field returned by getRechargeOrgName.
     */
    private String rechargeOrgName;
    private String createTime;
    private String creator;
    private String orgName;
    private String reviewOrg;
    private String reviewRemark;
    private String reviewTime;
    private String reviewer;
    /**
     * Returned by reference and null when absent; callers should check for null before iterating.
     */
    private List<String> imgs;

    public BigDecimal getAmount() {
        return amount;
    }

    public String getApplyRemark() {
        return applyRemark;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getCreator() {
        return creator;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getReviewOrg() {
        return reviewOrg;
    }

    public String getReviewRemark() {
        return reviewRemark;
    }

    public String getReviewTime() {
        return reviewTime;
    }

    public String getReviewer() {
        return reviewer;
    }

    public List<String> getImgs() {
        return imgs;
    }

}
