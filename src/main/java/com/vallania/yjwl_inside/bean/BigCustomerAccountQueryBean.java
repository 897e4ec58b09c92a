/*
 * Collects filter criteria for a big customer account query: text fields, sort direction and
 * property, settle status, three date ranges and two organization id lists. Date bounds are stored
 * as entered and completed only when read: start getters add " 00:00:00" and end getters add "
 * 23:59:59" to non-empty values, so each range covers whole days. The id setters take selected
 * OrganItemBean items and keep only their ids, so callers pass selections in and read plain Long
 * lists back.
 */
package com.vallania.yjwl_inside.bean;

import android.text.TextUtils;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BigCustomerAccountQueryBean implements Serializable {
    private String direction;//方向
    private String property;//属性
    private String orderNo;//运单号
    private String bigCustomerBranchCode;//大客户部门
    private String bigCustomerName;//大客户名称
    private String bigCustomerNo;//大客户编号
    private String createStartTime;//账单新建时间开始
    private String createEndTime;//账单新建时间结束
    private String settleStatus;//结算状态
    private String signStartTime;//签收日期
    private String signEndTime;//签收日期
    private String settleStartTime;//账单结算时间开始
    private String settleEndTime;//账单结算时间结束
    private String takeOrgTypeCode;//揽货部门类型
    private String arriveOrgTypeCode;//到达部门类型

    /**
     * Both id lists stay null until their setter runs; after any call each is a list, possibly
     * empty.
     */
    private List<Long> takeOrgIds;//揽货部门id
    private List<Long> arriveOrgIds;//到达部门id

    /**
     * Replaces the list on every call instead of appending, so a new selection drops the old ids;
     * a null or empty selection leaves an empty list, not null. Ids are added in selection order,
     * duplicates included.
     */
    public void setTakeOrgIds(List<OrganItemBean> selects) {
        takeOrgIds = new ArrayList<>();
        if(selects !=null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                takeOrgIds.add(select.getId());
            }
        }
    }

    /**
     * Same rules as setTakeOrgIds, applied to the arrival organizations.
     */
    public void setArriveOrgIds(List<OrganItemBean> selects) {
        arriveOrgIds = new ArrayList<>();
        if(selects !=null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                arriveOrgIds.add(select.getId());
            }
        }
    }

    public List<Long> getTakeOrgIds() {
        return takeOrgIds;
    }

    public List<Long> getArriveOrgIds() {
        return arriveOrgIds;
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

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBigCustomerBranchCode() {
        return bigCustomerBranchCode;
    }

    public void setBigCustomerBranchCode(String bigCustomerBranchCode) {
        this.bigCustomerBranchCode = bigCustomerBranchCode;
    }

    public String getBigCustomerName() {
        return bigCustomerName;
    }

    public void setBigCustomerName(String bigCustomerName) {
        this.bigCustomerName = bigCustomerName;
    }

    public String getBigCustomerNo() {
        return bigCustomerNo;
    }

    public void setBigCustomerNo(String bigCustomerNo) {
        this.bigCustomerNo = bigCustomerNo;
    }

    /**
     * Adds the time on read, so the stored value stays as entered and repeated reads never stack
     * suffixes: a stored "D" reads as "D 00:00:00". A null or empty value is returned unchanged,
     * so an unset bound stays unset.
     */
    public String getCreateStartTime() {
        if(!TextUtils.isEmpty(createStartTime)){
            return createStartTime + " 00:00:00";
        }else {
            return createStartTime;
        }
    }

    public void setCreateStartTime(String createStartTime) {
        this.createStartTime = createStartTime;
    }

    /**
     * End bounds get the last second of the day: a stored "D" reads as "D 23:59:59", so the range
     * includes that whole day.
     */
    public String getCreateEndTime() {
        if(!TextUtils.isEmpty(createEndTime)){
            return createEndTime + " 23:59:59";
        }else {
            return createEndTime;
        }
    }

    public void setCreateEndTime(String createEndTime) {
        this.createEndTime = createEndTime;
    }

    /**
     * Same completion as getCreateStartTime, for the settlement range.
     */
    public String getSettleStartTime() {
        if(!TextUtils.isEmpty(settleStartTime)){
            return settleStartTime + " 00:00:00";
        }else {
            return settleStartTime;
        }
    }

    public void setSettleStartTime(String settleStartTime) {
        this.settleStartTime = settleStartTime;
    }

    public String getSettleEndTime() {
        if(!TextUtils.isEmpty(settleEndTime)){
            return settleEndTime + " 23:59:59";
        }else {
            return settleEndTime;
        }
    }

    public void setSettleEndTime(String settleEndTime) {
        this.settleEndTime = settleEndTime;
    }

    /**
     * Same completion as getCreateStartTime, for the sign range.
     */
    public String getSignStartTime() {
        if(!TextUtils.isEmpty(signStartTime)){
            return signStartTime + " 00:00:00";
        }else {
            return signStartTime;
        }
    }

    public void setSignStartTime(String signStartTime) {
        this.signStartTime = signStartTime;
    }

    public String getSignEndTime() {
        if(!TextUtils.isEmpty(signEndTime)){
            return signEndTime + " 23:59:59";
        }else {
            return signEndTime;
        }
    }

    public void setSignEndTime(String signEndTime) {
        this.signEndTime = signEndTime;
    }

    /**
     * Passed through as given; unlike BigCustomerBalanceListSearchBean.setStatus, no label is
     * mapped to a code here.
     */
    public String getSettleStatus() {
        return settleStatus;
    }

    public void setSettleStatus(String settleStatus) {
        this.settleStatus = settleStatus;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }
}
