/*
 * Holds the filter criteria for a return query. Most setters store their argument unchanged, but
 * three reshape it: setOrgIds turns selected OrganItemBean objects into a list of their ids, and
 * setStartTime and setEndTime widen a bare day to its first and last second. orderTypeCode,
 * startTime and endTime start as empty strings while every other field starts null, so an
 * untouched instance reports empty text only for those three.
 */
package com.vallania.yjwl_inside.bean;

import android.text.TextUtils;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ReturnFiltrateBean implements Serializable {
    private String orderNo;
    private String orderTypeCode = "";
    /**
     * Filled only through setOrgIds, which always builds a new list; the field stays null until
     * that setter is first called.
     */
    private List<Long> orgIds;//组织机构
    private String startTime = "";
    private String endTime = "";
    private String orderStatus;
    private String property;
    private String direction;
    private String orgTypeCode;
    private String receiveName;
    private String receivePhone;
    private String shipName;
    private String shipPhone;
    private String paymentType;
    private String signPaymentType;
    private String bigCustomPaymentType;

    //取件通道、取件类型、路线类型
    private List<String> takeChannels;
    /**
     * takeTypeCode is a single code, while takeChannels and routerTypeCodes are lists. Their
     * setters store the caller's list itself, so later changes to that list show through here.
     */
    private String takeTypeCode;
    private List<String> routerTypeCodes;

    //线路范围 (揽件网点、目的网点)
    private String takeBranchCode;
    private String arriveBranchCode;

    public String getOrgTypeCode() {
        return orgTypeCode;
    }

    public void setOrgTypeCode(String orgTypeCode) {
        this.orgTypeCode = orgTypeCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<Long> getOrgIds() {
        return orgIds;
    }

    /**
     * Takes organization items, unlike the getter, which returns ids. Each item's getId is copied
     * in order, duplicates included. A null or empty selection leaves an empty list, not null, and
     * so clears any earlier selection.
     */
    public void setOrgIds(List<OrganItemBean> selects) {
        orgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                orgIds.add(select.getId());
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

    /**
     * Appends ' 00:00:00' so the range starts at midnight; for example, a day value d becomes 'd
     * 00:00:00'. A value that already contains the suffix is stored as given, so repeated calls
     * never double it. An empty string stores nothing and leaves the previous value (initially
     * empty). The argument must not be null, because contains runs before the emptiness check.
     */
    public void setStartTime(String startTime) {
        if (!startTime.contains(" 00:00:00")) {
            if (!TextUtils.isEmpty(startTime)) {
                this.startTime = startTime + " 00:00:00";
            }
        } else {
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

    /**
     * Follows the setStartTime rule with ' 23:59:59', so the range ends on the day's last second:
     * d becomes 'd 23:59:59'. A value that already contains the suffix is kept as is, an empty
     * string changes nothing, and the argument must not be null.
     */
    public void setEndTime(String endTime) {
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

    public java.util.List<String> getTakeChannels() {
        return takeChannels;
    }

    public void setTakeChannels(java.util.List<String> takeChannels) {
        this.takeChannels = takeChannels;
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

    public java.util.List<String> getRouterTypeCodes() {
        return routerTypeCodes;
    }

    public void setRouterTypeCodes(java.util.List<String> routerTypeCodes) {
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

    public String getTakeTypeCode() {
        return takeTypeCode;
    }

    public void setTakeTypeCode(String takeTypeCode) {
        this.takeTypeCode = takeTypeCode;
    }
}
