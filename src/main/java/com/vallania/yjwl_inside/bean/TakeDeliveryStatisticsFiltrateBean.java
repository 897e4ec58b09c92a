/*
 * Holds the filter values for a take-and-delivery statistics query as a serializable bean. Date
 * setters turn a bare day into a bounded timestamp by appending a start-of-day or end-of-day time,
 * so a chosen day range covers whole days. Org setters flatten selected OrganItemBean items into a
 * list of their ids. Every other field is stored and returned exactly as given.
 */
package com.vallania.yjwl_inside.bean;

import android.text.TextUtils;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TakeDeliveryStatisticsFiltrateBean implements Serializable {
    private String takeBranchCode;
    private String arriveBranchCode;
    private String orderType;
    private String paymentType;
    /**
     * startBillingDate and endBillingDate only ever hold text with a time appended by their
     * setters, or null if no non-empty value was ever set.
     */
    private String startBillingDate;
    private String endBillingDate;
    private String startSignForDate;
    private String endSignForDate;
    private String arriveTypeCode;
    /**
     * Both org id lists stay null until their setter runs; after that each is a fresh list, empty
     * when nothing was selected.
     */
    private List<Long> arriveOrgId;
    private List<Long> takeOrgId;
    private String takeTypeCode;
    private List<String> takeChannels;
    private String property;
    private String direction;
    private String signPaymentType ;//下单支付类型
    private String bigCustomPaymentType;//大客户支付类型

    public TakeDeliveryStatisticsFiltrateBean() {
    }

    /**
     * A day string D is stored as "D 00:00:00". Null or empty input leaves the previous value
     * untouched rather than clearing it.
     */
    public void setStartBillingDate(String startBillingDate) {
        if (!TextUtils.isEmpty(startBillingDate)) {
            this.startBillingDate = startBillingDate + " 00:00:00";
        }
    }

    public String getEndBillingDate() {
        return endBillingDate;
    }

    /**
     * Appends the end-of-day time so the range includes the whole last day, D becoming "D
     * 23:59:59". Empty input is ignored, as in the start setter.
     */
    public void setEndBillingDate(String endBillingDate) {
        if (!TextUtils.isEmpty(endBillingDate)) {
            this.endBillingDate = endBillingDate + " 23:59:59";
        }
    }

    public List<Long> getArriveOrgId() {
        return arriveOrgId;
    }

    /**
     * Replaces the list on every call, so a second call discards earlier ids. A null or empty
     * selection yields an empty list, not null. Ids keep the selection order, and duplicates in
     * the selection are kept.
     */
    public void setArriveOrgIds(List<OrganItemBean> selects) {
        this.arriveOrgId = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean o : selects) {
                this.arriveOrgId.add(o.getId());
            }
        }
    }

    public String getArriveTypeCode() {
        return arriveTypeCode;
    }

    public void setArriveTypeCode(String arriveTypeCode) {
        this.arriveTypeCode = arriveTypeCode;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public String getStartBillingDate() {
        return startBillingDate;
    }

    public List<Long> getTakeOrgId() {
        return takeOrgId;
    }

    /**
     * Same rules as setArriveOrgIds for the take side: a new list on each call, with one id per
     * selected item, in order.
     */
    public void setTakeOrgIds(List<OrganItemBean> selects) {
        this.takeOrgId = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean o : selects) {
                this.takeOrgId.add(o.getId());
            }
        }
    }

    public String getTakeTypeCode() {
        return takeTypeCode;
    }

    public void setTakeTypeCode(String takeTypeCode) {
        this.takeTypeCode = takeTypeCode;
    }

    public String getStartSignForDate() {
        return startSignForDate;
    }

    /**
     * Sign-for dates follow the billing-date rule: non-empty input gains " 00:00:00", and empty
     * input keeps the old value.
     */
    public void setStartSignForDate(String startSignForDate) {
        if (!TextUtils.isEmpty(startSignForDate)) {
            this.startSignForDate = startSignForDate + " 00:00:00";
        }
    }

    public String getEndSignForDate() {
        return endSignForDate;
    }

    /**
     * Non-empty input gains " 23:59:59", and empty input keeps the old value.
     */
    public void setEndSignForDate(String endSignForDate) {
        if (!TextUtils.isEmpty(endSignForDate)) {
            this.endSignForDate = endSignForDate + " 23:59:59";
        }
    }

    public List<String> getTakeChannels() {
        return takeChannels;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through this bean.
     */
    public void setTakeChannels(List<String> takeChannels) {
        this.takeChannels = takeChannels;
    }

    public String getProperty() {
        return property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getDirection() {
        return direction;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getSignPaymentType() {
        return signPaymentType;
    }

    public void setSignPaymentType(String signPaymentType) {
        this.signPaymentType = signPaymentType;
    }

    public String getBigCustomPaymentType() {
        return bigCustomPaymentType;
    }

    public void setBigCustomPaymentType(String bigCustomPaymentType) {
        this.bigCustomPaymentType = bigCustomPaymentType;
    }

    public String getTakeBranchCode() {
        return takeBranchCode;
    }

    public void setTakeBranchCode(String takeBranchCode) {
        this.takeBranchCode = takeBranchCode;
    }

    public String getArriveBranchCode() {
        return arriveBranchCode;
    }

    public void setArriveBranchCode(String arriveBranchCode) {
        this.arriveBranchCode = arriveBranchCode;
    }
}
