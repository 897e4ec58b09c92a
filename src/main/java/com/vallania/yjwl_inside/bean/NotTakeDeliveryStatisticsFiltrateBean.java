/*
 * Collects the filter choices for the not-yet-taken delivery statistics query into one
 * Serializable object. Most setters store the value as given. The date setters add a time of day
 * so the range covers whole days, and the organisation setters turn selected OrganItemBean entries
 * into lists of ids. Each id setter builds a fresh list on every call, replacing any earlier
 * selection, and yields an empty list rather than null when nothing is selected.
 */
package com.vallania.yjwl_inside.bean;

import android.text.TextUtils;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Only organisation ids are kept here, not the OrganItemBean objects they were taken from.
 */
public class NotTakeDeliveryStatisticsFiltrateBean implements Serializable {
    private String startBillingDate; //'开始时间'
    private String endBillingDate; //'结束时间'
    private String paymentType; //'付款方式'
    private List<Long> takeOrgIds; //'接货机构id'
    /**
     * Organisation level codes 1 to 4 run from department down to outlet, and the same scale
     * applies to currentTypeCode and arriveTypeCode.
     */
    private String takeTypeCode;//'接货机构类型选填，1-部级组织，2-大区级组织，3-片区级组织，4-网点级 '
    private String orderType; //'单号类型'  signStatus
    private String currentTypeCode;//'当前机构类型选填，1-部级组织，2-大区级组织，3-片区级组织，4-网点级'
    private List<Long> currentOrgIds; //'当前机构id'
    private String arriveTypeCode; //'卸车机构类型选填，1-部级组织，2-大区级组织，3-片区级组织，4-网点级'
    private List<Long> arriveOrgIds; //'卸车机构id'
    private String orderStatus; //'0-正常单，1-正常单补差，2-正常单作废，3-转入单'
    private List<String> takeChannels; //'接货途径1-PC,2-PDA,3-微信,4-QQ,5,-Android,6-IOS'//如果不在该数组内就是其他
    private String property; //'运输属性，1-直接运输，2-专线运输,3-义乌内部流转',
    private String direction; //'订单流向，1-出港，2-进港，3-完成，4-未完成',
    /**
     * Despite its name, this holds payment way codes 0 to 3, sent as a list of codes.
     */
    private List<String> statusCodes; //'付款方式（多个用逗号隔开）：0 - 现付，1 - 到付，2 - 月结，3 - 回单付',
    private String collectionStatusCode; //'代收状态：0 - 未收齐，1-已收齐
    private String signPaymentType; //'签收付款方式：0 - 现付，1 - 到付，2 - 月结，3 - 回单付',   signType
    private String bigCustomPaymentType;//'大客户月结时 月结类型：0 - 现付，1 - 到付，2 - 月结，3 - 回单付',   customPayType
    private String arriveBranchCode; //'卸车区域/片区编码'  bigArea或者anchorSmallArea两个城市任意一个
    private String takeBranchCode; //'提货区域/片区编码 ' bigArea或者anchorSmallArea两个城市任意一个


    public String getCurrentTypeCode() {
        return currentTypeCode;
    }

    public void setCurrentTypeCode(String currentTypeCode) {
        this.currentTypeCode = currentTypeCode;
    }

    public List<Long> getArriveOrgIds() {
        return arriveOrgIds;
    }

    /**
     * Maps each selection to its id, in order, and null or empty input clears the filter to an
     * empty list. Duplicates are kept, so items with ids 5, 9 and 5 give [5, 9, 5].
     */
    public void setTakeOrgIds(List<OrganItemBean> selects) {
        takeOrgIds = new ArrayList<>();
        if(selects != null && selects.size() > 0){
            for (OrganItemBean select : selects) {
                takeOrgIds.add(select.getId());
            }
        }
    }

    /**
     * Same mapping as setTakeOrgIds(List), applied to arrival organisations.
     */
    public void setArriveOrgIds(List<OrganItemBean> selects) {
        arriveOrgIds = new ArrayList<>();
        if(selects != null && selects.size() > 0){
            for (OrganItemBean select : selects) {
                arriveOrgIds.add(select.getId());
            }
        }
    }

    public String getArriveTypeCode() {
        return arriveTypeCode;
    }

    public void setArriveTypeCode(String arriveTypeCode) {
        this.arriveTypeCode = arriveTypeCode;
    }

    public String getCollectionStatusCode() {
        return collectionStatusCode;
    }

    public void setCollectionStatusCode(String collectionStatusCode) {
        this.collectionStatusCode = collectionStatusCode;
    }


    public String getStartBillingDate() {
        return startBillingDate;
    }

    /**
     * Only a non-empty day string is taken, with " 00:00:00" appended, so day d becomes "d
     * 00:00:00". A null or empty argument leaves the previous value untouched instead of clearing
     * it.
     */
    public void setStartBillingDate(String startBillingDate) {
        if(!TextUtils.isEmpty(startBillingDate)){
            this.startBillingDate = startBillingDate + " 00:00:00";
        }
    }

    public String getEndBillingDate() {
        return endBillingDate;
    }

    /**
     * Appends " 23:59:59" so the range includes the whole end day. Used with the start setter, the
     * same day d for both gives a range from "d 00:00:00" to "d 23:59:59". Empty input is ignored,
     * as in the start setter.
     */
    public void setEndBillingDate(String endBillingDate) {
        if(!TextUtils.isEmpty(endBillingDate)){
            this.endBillingDate = endBillingDate + " 23:59:59";
        }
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

    public List<Long> getTakeOrgIds() {
        return takeOrgIds;
    }

    /**
     * Single-id overload: a non-null id gives a one-element list and null gives an empty list.
     * Either way, the list from any earlier call of either overload is discarded.
     */
    public void setTakeOrgIds(Long takeOrgId) {
        takeOrgIds = new ArrayList<>();
        if(takeOrgId != null){
            takeOrgIds.add(takeOrgId);
        }
    }

    public List<Long> getCurrentOrgIds() {
        return currentOrgIds;
    }

    /**
     * Same id mapping as the take and arrive setters, applied to the current organisation.
     */
    public void setCurrentOrgIds(List<OrganItemBean> selects) {
        currentOrgIds = new ArrayList<>();
        if(selects != null && selects.size() > 0){
            for (OrganItemBean select : selects) {
                currentOrgIds.add(select.getId());
            }
        }
    }

    public String getTakeTypeCode() {
        return takeTypeCode;
    }

    public void setTakeTypeCode(String takeTypeCode) {
        this.takeTypeCode = takeTypeCode;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public List<String> getStatusCodes() {
        return statusCodes;
    }

    /**
     * Stores the caller's list itself, with no copy, so later changes the caller makes show up in
     * this filter; setTakeChannels does the same.
     */
    public void setStatusCodes(List<String> statusCodes) {
        this.statusCodes = statusCodes;
    }

    public List<String> getTakeChannels() {
        return takeChannels;
    }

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

    public String getArriveBranchCode() {
        return arriveBranchCode;
    }

    public void setArriveBranchCode(String arriveBranchCode) {
        this.arriveBranchCode = arriveBranchCode;
    }

    public String getTakeBranchCode() {
        return takeBranchCode;
    }

    public void setTakeBranchCode(String takeBranchCode) {
        this.takeBranchCode = takeBranchCode;
    }
}
