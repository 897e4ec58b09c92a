/*
 * Collects filter criteria for collection queries and is Serializable, so the whole set can be
 * handed between components. Day-level date inputs are widened into full-day ranges: each start
 * setter appends the first second of the day and each end setter appends the last, and both ignore
 * empty input. Organisation selections arrive as OrganItemBean lists and are stored as lists of
 * their ids, while other criteria are stored as given.
 */
package com.vallania.yjwl_inside.bean;

import android.text.TextUtils;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CollectionQuaryBean implements Serializable {
    /**
     * Branch codes are kept apart from the organisation id lists and type codes below; each is
     * stored exactly as passed, including null or empty values.
     */
    private String takeBranchOrgCode;
    private String arriveBranchOrgCode;

    public String getTakeBranchOrgCode() {
        return takeBranchOrgCode;
    }

    public void setTakeBranchOrgCode(String takeBranchOrgCode) {
        this.takeBranchOrgCode = takeBranchOrgCode;
    }

    public String getArriveBranchOrgCode() {
        return arriveBranchOrgCode;
    }

    public void setArriveBranchOrgCode(String arriveBranchOrgCode) {
        this.arriveBranchOrgCode = arriveBranchOrgCode;
    }

    /**
     * 签收开始时间
     */
    private String signForStartTime;
    /**
     * 签收结束时间
     */
    private String signForEndTime;

    /**
     * 回单开始时间
     */
    private String returnStartTime;
    /**
     * 回单结束时间
     */
    private String returnEndTime;

    /**
     * 银行
     */
    private String bankName;
    /**
     * 运单号
     */
    private String orderNo;
    /**
     * 代收货款状态
     */
    private String collectAmountStatus;
    /**
     * 代发类型
     */
    private String issueType;
    /**
     * 批次号
     */
    private String batchNo;
    /**
     * 发放开始时间
     */
    private String payStartTime;
    /**
     * 发放结束时间
     */
    private String payEndTime;

    /**
     * 排序字段
     */
    private String sortName1;
    /**
     * 排序字段方向
     */
    private String sortType;

    /**
     * 接货开始时间
     */
    private String orderStartTime;
    /**
     * 接货结束时间
     */
    private String orderEndTime;

    /**
     * 发放状态
     */
    private String issueStatus;
    /**
     * 单据属性
     */
    private String property;
    /**
     * 客户类型
     */
    private String direction;
    /**
     * 大客户编号
     */
    private String bigCustomerNo;
    /**
     * 大客户联系人电话
     */
    private String shipPhone;
    /**
     * 收货人 收货人公司
     */
    private String payee;
    /**
     * 接货部门
     */
    private String takeOrgTypeCode;
    /**
     * 到达部门
     */
    private String arriveOrgTypeCode;
    /**
     * 接货公司
     */
    private List<Long> takeOrgIds;
    /**
     * 到达公司
     */
    private List<Long> arriveOrgIds;

    /**
     * Null until setArriveOrgIds is called; afterwards it is a list, possibly empty.
     */
    public List<Long> getArriveOrgIds() {
        return arriveOrgIds;
    }

    public List<Long> getTakeOrgIds() {
        return takeOrgIds;
    }

    /**
     * Each call builds a new list, so earlier selections are discarded rather than merged; null or
     * empty selects give an empty list, and duplicate entries are kept as duplicates. Elements of
     * selects must not be null, since getId() is called on each one.
     */
    public void setTakeOrgIds(List<OrganItemBean> selects) {
        takeOrgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                takeOrgIds.add(select.getId());
            }
        }
    }

    /**
     * Same conversion as setTakeOrgIds, but for the arrival side: items with ids 3 and 7 yield [3,
     * 7] in input order.
     */
    public void setArriveOrgIds(List<OrganItemBean> selects) {
        arriveOrgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                arriveOrgIds.add(select.getId());
            }
        }
    }

    public String getProperty() {
        return property;
    }

    /**
     * Stored unchanged, unlike the time fields, so empty strings are kept as they are.
     */
    public void setProperty(String property) {
        this.property = property;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getBigCustomerNo() {
        return bigCustomerNo;
    }

    public void setBigCustomerNo(String bigCustomerNo) {
        this.bigCustomerNo = bigCustomerNo;
    }

    public String getShipPhone() {
        return shipPhone;
    }

    public void setShipPhone(String shipPhone) {
        this.shipPhone = shipPhone;
    }

    public String getPayee() {
        return payee;
    }

    public void setPayee(String payee) {
        this.payee = payee;
    }

    public String getOrderStartTime() {
        return orderStartTime;
    }

    public void setOrderStartTime(String orderStartTime) {
        // Empty or null input is skipped, so a value set earlier stays in place instead of being
        // cleared.
        if (!TextUtils.isEmpty(orderStartTime)) {
            // Appends the start of the day, so a day string D becomes "D 00:00:00" and the range
            // takes in that whole day from its first second.
            this.orderStartTime = orderStartTime + " 00:00:00";
        }
    }

    public String getOrderEndTime() {
        return orderEndTime;
    }

    public void setOrderEndTime(String orderEndTime) {
        if (!TextUtils.isEmpty(orderEndTime)) {
            // Appends the last second, so D becomes "D 23:59:59" and any time on that end day
            // falls inside the range; a value that already carries a time gets a second time
            // appended.
            this.orderEndTime = orderEndTime + " 23:59:59";
        }
    }

    public String getSignForStartTime() {
        return signForStartTime;
    }

    public void setSignForStartTime(String signForStartTime) {
        // Same widening as the order times: empty input is ignored, and a day gets " 00:00:00"
        // appended.
        if (!TextUtils.isEmpty(signForStartTime)) {
            this.signForStartTime = signForStartTime + " 00:00:00";
        }
    }

    public String getSignForEndTime() {
        return signForEndTime;
    }

    public void setSignForEndTime(String signForEndTime) {
        if (!TextUtils.isEmpty(signForEndTime)) {
            this.signForEndTime = signForEndTime + " 23:59:59";
        }
    }

    public String getReturnStartTime() {
        return returnStartTime;
    }

    public void setReturnStartTime(String returnStartTime) {
        // Follows the same rule: a non-empty day gains " 00:00:00", and an empty one leaves the
        // field as it was.
        if (!TextUtils.isEmpty(returnStartTime)) {
            this.returnStartTime = returnStartTime + " 00:00:00";
        }
    }

    public String getReturnEndTime() {
        return returnEndTime;
    }

    public void setReturnEndTime(String returnEndTime) {
        if (!TextUtils.isEmpty(returnEndTime)) {
            this.returnEndTime = returnEndTime + " 23:59:59";
        }
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getCollectAmountStatus() {
        return collectAmountStatus;
    }

    public void setCollectAmountStatus(String collectAmountStatus) {
        this.collectAmountStatus = collectAmountStatus;
    }

    public String getIssueType() {
        return issueType;
    }

    public void setIssueType(String issueType) {
        this.issueType = issueType;
    }

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public String getPayStartTime() {
        return payStartTime;
    }

    public void setPayStartTime(String payStartTime) {
        // Pay start uses the same start-of-day suffix, and pairing it with setPayEndTime gives an
        // inclusive day range.
        if (!TextUtils.isEmpty(payStartTime)) {
            this.payStartTime = payStartTime + " 00:00:00";
        }
    }

    public String getPayEndTime() {
        return payEndTime;
    }

    public void setPayEndTime(String payEndTime) {
        if (!TextUtils.isEmpty(payEndTime)) {
            this.payEndTime = payEndTime + " 23:59:59";
        }
    }

    public String getSortName1() {
        return sortName1;
    }

    /**
     * Sort field and sort direction are stored as raw strings, with no check of allowed values.
     */
    public void setSortName1(String sortName1) {
        this.sortName1 = sortName1;
    }

    public String getSortType() {
        return sortType;
    }

    public void setSortType(String sortType) {
        this.sortType = sortType;
    }

    public String getIssueStatus() {
        return issueStatus;
    }

    public void setIssueStatus(String issueStatus) {
        this.issueStatus = issueStatus;
    }

    public String getTakeOrgTypeCode() {
        return takeOrgTypeCode;
    }

    public void setTakeOrgTypeCode(String takeOrgTypeCode) {
        this.takeOrgTypeCode = takeOrgTypeCode;
    }

    public String getArriveOrgTypeCode() {
        return arriveOrgTypeCode;
    }

    public void setArriveOrgTypeCode(String arriveOrgTypeCode) {
        this.arriveOrgTypeCode = arriveOrgTypeCode;
    }
}
