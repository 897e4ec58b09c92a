/*
 * Carries the filter criteria for an arrival query as a Serializable holder: order number, type
 * and branch codes, organisation id lists, a date range, sort property and direction, contact
 * names and phones, and payment types. Most members are plain accessors. The three Obj setters
 * instead rebuild an id list from selected OrganItemBean items. The two time setters append a
 * fixed clock time to a bare date so the range spans whole days.
 */
package com.vallania.yjwl_inside.bean;

import android.text.TextUtils;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape, and adding or
 * reordering members changes it.
 */
public class ArriveFiltrateBean implements Serializable {
    private String orderNo;
    /**
     * Defaults to an empty string, while the other code fields start as null.
     */
    private String orderTypeCode = "";
    private String takeBranchCode;
    private String arriveBranchCode;
    private String arriveTypeCode;
    private String takeTypeCode;

    public String getCurrentTypeCode() {
        return currentTypeCode;
    }

    public void setCurrentTypeCode(String currentTypeCode) {
        this.currentTypeCode = currentTypeCode;
    }

    private String currentTypeCode;
    private List<Long> currentOrgIds;
    private List<Long> arriveOrgIds;
    private List<Long> takeOrgIds;
    /**
     * Start and end default to empty strings, and their setters leave them unchanged when given
     * empty input.
     */
    private String startTime = "";
    private String endTime = "";
    private String property;
    private String direction;
    private String orderStatus;
    private String bigCustomPaymentType;

    public List<Long> getCurrentOrgIds() {
        return currentOrgIds;
    }

    public void setCurrentOrgIds(List<Long> currentOrgIds) {
        this.currentOrgIds = currentOrgIds;
    }

    /**
     * Always swaps in a fresh ArrayList, so null or empty selects gives an empty list rather than
     * null and drops any list set earlier; for example, selections with ids 3 and 7 give [3, 7]. A
     * null element would throw NullPointerException at getId().
     */
    public void setCurrentOrgIdsObj(List<OrganItemBean> selects) {
        currentOrgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                currentOrgIds.add(select.getId());
            }
        }
    }

    public List<Long> getArriveOrgIds() {
        return arriveOrgIds;
    }

    public void setArriveOrgIds(List<Long> arriveOrgIds) {
        this.arriveOrgIds = arriveOrgIds;
    }

    /**
     * Same conversion as setCurrentOrgIdsObj, written into arriveOrgIds.
     */
    public void setArriveOrgIdsObj(List<OrganItemBean> selects) {
        arriveOrgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                arriveOrgIds.add(select.getId());
            }
        }
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<Long> getTakeOrgIds() {
        return takeOrgIds;
    }

    public void setTakeOrgIds(List<Long> takeOrgIds) {
        this.takeOrgIds = takeOrgIds;
    }

    /**
     * Same conversion again, written into takeOrgIds.
     */
    public void setTakeOrgIdsObj(List<OrganItemBean> selects) {
        takeOrgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                takeOrgIds.add(select.getId());
            }
        }
    }

    public String getOrderTypeCode() {
        return orderTypeCode;
    }

    public void setOrderTypeCode(String orderTypeCode) {
        this.orderTypeCode = orderTypeCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        // contains() runs before the emptiness check, so a null argument throws
        // NullPointerException; an empty string skips both branches and keeps the previous value.
        if (!startTime.contains(" 00:00:00")) {
            if (!TextUtils.isEmpty(startTime)) {
                // Appends the midnight time so a bare date d becomes d + " 00:00:00", the first
                // second of that day.
                this.startTime = startTime + " 00:00:00";
            }
        } else {
            // The suffix is already present somewhere in the text, so the value is stored
            // unchanged and never doubled.
            this.startTime = startTime;
        }
    }

    public void setOrderStatus(String orderStatus) {

        this.orderStatus = orderStatus;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        // Mirrors setStartTime: null throws at contains(), empty input keeps the old value, and a
        // bare date d becomes d + " 23:59:59", the last second of that day.
        if (!endTime.contains(" 23:59:59")) {
            if (!TextUtils.isEmpty(endTime)) {
                this.endTime = endTime + " 23:59:59";
            }
        } else {
            this.endTime = endTime;
        }
    }

    public void setProperty(String property) {

        this.property = property;

    }

    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getProperty() {

        return property;

    }

    public String getDirection() {
        return direction;
    }

    private String receiveName;
    private String receivePhone;

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceivePhone() {
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getShipName() {
        return shipName;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public String getShipPhone() {
        return shipPhone;
    }

    public void setShipPhone(String shipPhone) {
        this.shipPhone = shipPhone;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    private String shipName;
    private String shipPhone;
    /**
     * Stored by reference with no copy here, so later changes to the caller's list show through
     * this object.
     */
    private List<String> takeChannels;
    private String paymentType;

    public List<String> getTakeChannels() {
        return takeChannels;
    }

    public void setTakeChannels(List<String> takeChannels) {
        this.takeChannels = takeChannels;
    }

    private String signPaymentType;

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

    public List<String> getRouterTypeCodes() {
        return routerTypeCodes;
    }

    public void setRouterTypeCodes(List<String> routerTypeCodes) {
        this.routerTypeCodes = routerTypeCodes;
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

    public String getArriveTypeCode() {
        return arriveTypeCode;
    }

    public void setArriveTypeCode(String arriveTypeCode) {
        this.arriveTypeCode = arriveTypeCode;
    }

    public String getTakeTypeCode() {
        return takeTypeCode;
    }

    public void setTakeTypeCode(String takeTypeCode) {
        this.takeTypeCode = takeTypeCode;
    }

    private List<String> routerTypeCodes;
}
