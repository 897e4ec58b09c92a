/*
 * Gathers the filter and sort choices for the profit sharing report and its detail in one
 * serialisable object that can be handed between screens. Most fields are set directly. setOrgIds
 * and setArrivedOrgIds each build an id list from chosen organisation items and replace any
 * earlier list.
 */
package com.vallania.yjwl_inside.bean;

import com.vallania.yjwl_inside.base.OrganItemBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Filter and sort of the profit sharing report and its detail (proportionV2/pageListV2, pageDetailList), filled by ProfitPopWindow and ProfitInfoPopWindow and handed to the detail screen.
 */
public class ProfitListBean implements Serializable {
    /**
     * Null until setOrgIds runs, and after that never null, though possibly empty.
     */
    private List<Long> orgIds;
    private String orgName;
    private String orgTypeCode;
    private String paymentType;
    private String month;
    private String fgsOrgCode;
    /**
     * Kept as the caller's own list, without a copy.
     */
    private List<String> takeChannels;
    /**
     * Primitive flags default to false, so a filter left untouched reads as false here rather than
     * as no choice.
     */
    private boolean bigCustomerOrder;
    private String bigCustomerNo;
    private String orderNo;
    /**
     * Only setArrivedOrgIds fills this list, separately from orgIds, so the two selections stay
     * independent.
     */
    private List<Long> arrivedOrgIds;
    private boolean copy;
    private String property;
    private String direction;

    public List<Long> getOrgIds() {
        return orgIds;
    }

    /** Keeps the ids of the chosen organisations; no choice gives an empty list. */
    public void setOrgIds(List<OrganItemBean> selects) {
        // Replaces the list rather than adding to it. Passing null clears an earlier choice, so
        // [3, 8] becomes [].
        orgIds = new ArrayList<>();
        if (selects != null) {
            for (OrganItemBean select : selects) {
                orgIds.add(select.getId());
            }
        }
    }

    public String getOrgName() {
        return orgName;
    }

    public String getOrgTypeCode() {
        return orgTypeCode;
    }

    public void setOrgTypeCode(String orgTypeCode) {
        this.orgTypeCode = orgTypeCode;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getFgsOrgCode() {
        return fgsOrgCode;
    }

    public void setFgsOrgCode(String fgsOrgCode) {
        this.fgsOrgCode = fgsOrgCode;
    }

    public List<String> getTakeChannels() {
        return takeChannels;
    }

    public void setTakeChannels(List<String> takeChannels) {
        this.takeChannels = takeChannels;
    }

    public boolean isBigCustomerOrder() {
        return bigCustomerOrder;
    }

    public void setBigCustomerOrder(boolean bigCustomerOrder) {
        this.bigCustomerOrder = bigCustomerOrder;
    }

    public String getBigCustomerNo() {
        return bigCustomerNo;
    }

    public void setBigCustomerNo(String bigCustomerNo) {
        this.bigCustomerNo = bigCustomerNo;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<Long> getArrivedOrgIds() {
        return arrivedOrgIds;
    }

    /** Keeps the ids of the chosen organisations; no choice gives an empty list. */
    public void setArrivedOrgIds(List<OrganItemBean> selects) {
        // Follows the same rule as setOrgIds: each call makes a new list, with ids in selection
        // order and duplicates kept.
        arrivedOrgIds = new ArrayList<>();
        if (selects != null) {
            for (OrganItemBean select : selects) {
                arrivedOrgIds.add(select.getId());
            }
        }
    }

    public void setCopy(boolean copy) {
        this.copy = copy;
    }

    public String getProperty() {
        return property;
    }

    /**
     * Property and direction both stay null unless set, so an unsorted filter carries neither.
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
}
