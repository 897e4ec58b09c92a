/*
 * Models one entry with scalar fields plus a nested list of InfoBean pairs, each holding an int
 * amount and an orderNo. Every field has a plain getter and setter, with no checks or conversion.
 * The class and its inner class both implement Serializable, so instances can be passed whole
 * through Java serialization.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class AdvanceInfoListItemBean implements Serializable{


    /**
     * Holds the nested InfoBean entries; the setter stores the list itself, and null is kept as
     * null.
     */
    private List<InfoBean> bussinessViewList;

    private Long id;
    private String tradeNo;
    private String type;
    private String typeAsStr;
    private String orgName;
    private String oprOrgName;
    private String remark;
    private String creator;
    /**
     * amount and appAmount are strings, while balance is a BigDecimal; any arithmetic on the two
     * strings needs parsing first.
     */
    private String amount;
    private String appAmount;
    /**
     * BigDecimal keeps exact decimal digits; it is null unless set.
     */
    private BigDecimal balance;
    private String createTime;
    /**
     * A primitive int, so it reads 0 when never set.
     */
    private int inOutType;
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setBussinessViewList(List<InfoBean> bussinessViewList) {
        this.bussinessViewList = bussinessViewList;
    }

    public List<InfoBean> getBussinessViewList() {
        return bussinessViewList;
    }


    public Long getId() {
        return id;
    }

    public String getTradeNo() {
        return tradeNo;
    }

    public String getType() {
        return type;
    }

    public String getTypeAsStr() {
        return typeAsStr;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOprOrgName() {
        return oprOrgName;
    }

    public String getRemark() {
        return remark;
    }

    public String getCreator() {
        return creator;
    }

    public String getAmount() {
        return amount;
    }

    public String getAppAmount() {
        return appAmount;
    }

    public BigDecimal getBalance() {
        return balance;
    }

    public String getCreateTime() {
        return createTime;
    }


    public int getInOutType() {
        return inOutType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setTradeNo(String tradeNo) {
        this.tradeNo = tradeNo;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public void setOprOrgName(String oprOrgName) {
        this.oprOrgName = oprOrgName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAppAmount(String appAmount) {
        this.appAmount = appAmount;
    }

    public void setBalance(BigDecimal balance) {
        this.balance = balance;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setTypeAsStr(String typeAsStr) {
        this.typeAsStr = typeAsStr;
    }

    public void setInOutType(int inOutType) {
        this.inOutType = inOutType;
    }

    /**
     * A non-static inner Serializable class; serializing an InfoBean also serializes its enclosing
     * AdvanceInfoListItemBean, which works because that class is Serializable too.
     */
    public class InfoBean implements Serializable{
        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        /**
         * A primitive int amount, unlike the outer string amount, so a missing value reads as 0
         * rather than null.
         */
        private int amount;
        private String orderNo;
    }
}
