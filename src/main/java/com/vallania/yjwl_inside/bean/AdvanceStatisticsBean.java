package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * One row of the branch advance-payment reports: a branch balance (orgAdvanceBalance/pageList) or one of its movements (orgAdvanceDetail/pageList); the totals row has the same shape.
 */
public class AdvanceStatisticsBean implements Serializable {
    private Long id;
    private Long orgId;
    private String orgName;
    private String orgTypeName;
    private String branchOrgName;
    private BigDecimal balance;
    private String tradeNo;
    private String orderNo;
    private String type;
    private String typeAsStr;
    private int inOutType;
    private String amount;
    private String appAmount;
    private String oprOrgName;
    private String remark;
    private String creator;
    private String createTime;
    private List<AdvanceInfoListItemBean.InfoBean> bussinessViewList;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getOrgTypeName() {
        return orgTypeName;
    }

    public void setOrgTypeName(String orgTypeName) {
        this.orgTypeName = orgTypeName;
    }

    public String getBranchOrgName() {
        return branchOrgName;
    }

    public void setBranchOrgName(String branchOrgName) {
        this.branchOrgName = branchOrgName;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeAsStr() {
        return typeAsStr;
    }

    public void setTypeAsStr(String typeAsStr) {
        this.typeAsStr = typeAsStr;
    }

    public int getInOutType() {
        return inOutType;
    }

    public void setInOutType(int inOutType) {
        this.inOutType = inOutType;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getAppAmount() {
        return appAmount;
    }

    public void setAppAmount(String appAmount) {
        this.appAmount = appAmount;
    }

    public String getOprOrgName() {
        return oprOrgName;
    }

    public void setOprOrgName(String oprOrgName) {
        this.oprOrgName = oprOrgName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<AdvanceInfoListItemBean.InfoBean> getBussinessViewList() {
        return bussinessViewList;
    }

    public void setBussinessViewList(List<AdvanceInfoListItemBean.InfoBean> bussinessViewList) {
        this.bussinessViewList = bussinessViewList;
    }
}
