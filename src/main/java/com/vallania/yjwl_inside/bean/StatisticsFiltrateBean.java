/*
 * Holds the filter and sort conditions for order statistics queries: three route organizations,
 * pickup channels, organization types and branches, customer and shipper details, order number and
 * type, a date range, status, payment types and route type codes. It implements Serializable so
 * the whole set can be passed around intact. Only the two time setters transform their input,
 * turning a day into full-day bounds, and every other accessor stores or returns the value as
 * given.
 */
package com.vallania.yjwl_inside.bean;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class StatisticsFiltrateBean implements Serializable {
    /**
     * The three organization slots are independent and all start null; nothing here requires them
     * to be set in any order.
     */
    private RouterOrgBean organ1;
    private RouterOrgBean organ2;
    private RouterOrgBean organ3;
    private List<String> takeChannels;//揽件渠道 MJQD_SF（线下顺丰）
    //到达机构类型
    private String arriveTypeCode;
    //提货机构类型
    private String takeTypeCode;
    private String bigCustomPaymentType;
    private String receiveName;
    private String receivePhone;
    private String shipName; //托运人
    private String shipPhone; //托运人电话
    private String orderNo;
    /**
     * orderTypeCode, startTime and endTime start as empty strings rather than null, so their
     * getters return "" until a non-empty value is set.
     */
    private String orderTypeCode ="";
    private String startTime="";
    private String endTime="";
    private String orderStatus; //状态yjwl-order-status
    private String property; //排序字段-
    private String direction; //排序方式-
    private String paymentType; //付款方式
    private String signPaymentType;
    private List<String> routerTypeCodes;
    //提货机构本部
    private String takeBranchCode;
    //到达机构本部
    private String arriveBranchCode;

    /**
     * The route type code list is stored by reference, so later changes to the caller's list show
     * up here.
     */
    public List<String> getRouterTypeCodes() {
        return routerTypeCodes;
    }

    public void setRouterTypeCodes(List<String> routerTypeCodes) {
        this.routerTypeCodes = routerTypeCodes;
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


    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public RouterOrgBean getOrgan3() {
        return organ3;
    }

    public void setOrgan3(RouterOrgBean organ3) {
        this.organ3 = organ3;
    }

    public RouterOrgBean getOrgan1() {
        return organ1;
    }

    public void setOrgan1(RouterOrgBean organ1) {
        this.organ1 = organ1;
    }

    public RouterOrgBean getOrgan2() {
        return organ2;
    }

    public void setOrgan2(RouterOrgBean organ2) {
        this.organ2 = organ2;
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
     * Appends " 00:00:00" only when the input does not already contain it, so calling again with a
     * stored value does not double the suffix: D becomes "D 00:00:00", and "D 00:00:00" is kept as
     * is. The check uses contains rather than a suffix test, so any string holding that text
     * anywhere is stored unchanged. Null or empty input enters the first branch but is skipped,
     * leaving the previous value, which is initially "".
     */
    public void setStartTime(String startTime) {
        if (startTime == null || !startTime.contains(" 00:00:00")) {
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
     * Mirror of setStartTime with " 23:59:59": D becomes "D 23:59:59", input that already contains
     * that text is kept, and null or empty input keeps the old value.
     */
    public void setEndTime(String endTime) {
        if (endTime == null || !endTime.contains(" 23:59:59")) {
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

    /**
     * The channel list is likewise kept by reference, with no copying or checks.
     */
    public List<String> getTakeChannels() {
        return takeChannels;
    }

    public void setTakeChannels(List<String> takeChannels) {
        this.takeChannels = takeChannels;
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
}
