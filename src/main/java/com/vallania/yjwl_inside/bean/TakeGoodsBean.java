/*
 * Carries the search criteria for a goods-taking order query as a serializable bean, covering
 * parties, organisations, dates, status and payment filters. Several getters turn empty text into
 * null, so an empty name, phone or type code reads the same as one never set. Date setters add a
 * start-of-day or end-of-day time, and the billing-date pair skips that step when the time is
 * already present. Org filters are lists of ids, filled either from one id or from selected
 * OrganItemBean items.
 */
package com.vallania.yjwl_inside.bean;

import android.text.TextUtils;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TakeGoodsBean implements Serializable {
    private String receiveName;
    private String receivePhone;
    private String shipName;
    private String shipPhone;
    private String arriveOrg;
    private String takeOrg;
    private String arriveTypeCode;
    private String bigCustomerNo;
    private String deliverFeeType;
    private String endBillingDate;
    private String endSignForDate;
    private String takeBranchCode;
    private String arriveBranchCode;
    private List<Long> arriveOrgId;
    private List<Long> takeOrgId;
    /**
     * currentOrgId, like arriveOrgId and takeOrgId, is a list even when only one id is set through
     * a single-id setter.
     */
    private List<Long> currentOrgId;
    private String orderStatus;//订单状态
    /**
     * A Boolean rather than a boolean, so it has three states: true, false, and null when no
     * recognised status was given.
     */
    private Boolean orderSignStatus;
    private String orderType;
    private String startBillingDate;
    private String startSignForDate;
    private String takeTypeCode;
    private List<String> routerTypeCodes;
    private String changeName;
    private String orderNo;
    private String paymentType;
    private List<String> takeChannels;
    private String property;
    private String direction;
    private String signPaymentType;//下单支付方式；
    private String bigCustomPaymentType;//大客户签收支付方式
    private String currentOrg;
    private String currentTypeCode;
    /**
     * The two isOut flags are primitive booleans, so they default to false rather than null.
     */
    private boolean arriveOrgIsOut;
    private boolean takeOrgIsOut;

    public String getChangeName() {
        return changeName;
    }

    public void setChangeName(String changeName) {
        this.changeName = changeName;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<String> getRouterTypeCodes() {
        return routerTypeCodes;
    }

    public void setRouterTypeCodes(List<String> routerTypeCodes) {
        this.routerTypeCodes = routerTypeCodes;
    }

    public TakeGoodsBean() {
    }

    /**
     * Returns null for both null and "", so callers see a single empty case. The phone and
     * ship-party getters below follow the same rule.
     */
    public String getReceiveName() {
        if (TextUtils.isEmpty(receiveName)) {
            return null;
        }
        return receiveName;
    }

    public String getCurrentOrg() {
        return currentOrg;
    }

    public void setCurrentOrg(String currentOrg) {
        this.currentOrg = currentOrg;
    }

    public String getCurrentTypeCode() {
        return currentTypeCode;
    }

    public void setCurrentTypeCode(String currentTypeCode) {
        this.currentTypeCode = currentTypeCode;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getReceivePhone() {
        if (TextUtils.isEmpty(receivePhone)) {
            return null;
        }
        return receivePhone;
    }

    public void setReceivePhone(String receivePhone) {
        this.receivePhone = receivePhone;
    }

    public String getShipName() {
        if (TextUtils.isEmpty(shipName)) {
            return null;
        }
        return shipName;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public String getShipPhone() {
        if (TextUtils.isEmpty(shipPhone)) {
            return null;
        }
        return shipPhone;
    }

    public void setShipPhone(String shipPhone) {
        this.shipPhone = shipPhone;
    }

    public String getArriveOrg() {
        return arriveOrg;
    }

    public void setArriveOrg(String arriveOrg) {
        this.arriveOrg = arriveOrg;
    }

    public String getTakeOrg() {
        return takeOrg;
    }

    public void setTakeOrg(String takeOrg) {
        this.takeOrg = takeOrg;
    }

    /**
     * Uses the same empty-to-null rule as the name getters, with the test reversed. getOrderType
     * and getTakeTypeCode do the same.
     */
    public String getArriveTypeCode() {
        if (!TextUtils.isEmpty(arriveTypeCode)) {
            return arriveTypeCode;
        }
        return null;
    }

    public void setArriveTypeCode(String arriveTypeCode) {
        this.arriveTypeCode = arriveTypeCode;
    }

    public String getBigCustomerNo() {
        return bigCustomerNo;
    }

    public void setBigCustomerNo(String bigCustomerNo) {
        this.bigCustomerNo = bigCustomerNo;
    }

    public String getDeliverFeeType() {
        return deliverFeeType;
    }

    public void setDeliverFeeType(String deliverFeeType) {
        this.deliverFeeType = deliverFeeType;
    }

    public String getEndBillingDate() {
        return endBillingDate;
    }

    /**
     * There are three cases. Non-empty text already containing " 23:59:59" is kept as is, so a
     * value read back from getEndBillingDate does not gain the time twice. Other non-empty text
     * gains the time, D becoming "D 23:59:59". Empty or null input is stored as given, which
     * clears an earlier value.
     */
    public void setEndBillingDate(String endBillingDate) {
        if (!TextUtils.isEmpty(endBillingDate) && endBillingDate.contains(" 23:59:59")) {
            this.endBillingDate = endBillingDate;
        } else if (!TextUtils.isEmpty(endBillingDate)) {
            this.endBillingDate = endBillingDate + " 23:59:59";
        } else {
            this.endBillingDate = endBillingDate;
        }
    }

    public String getEndSignForDate() {
        return endSignForDate;
    }

    /**
     * Unlike the billing setter, this appends the time to any non-empty input and ignores empty
     * input, leaving the previous value in place.
     */
    public void setEndSignForDate(String endSignForDate) {
        if (!TextUtils.isEmpty(endSignForDate)) {
            this.endSignForDate = endSignForDate + " 23:59:59";
        }
    }

    public Boolean isOrderSignStatus() {
        return orderSignStatus;
    }

    public void setOrderSignStatus(Boolean orderSignStatus) {
        this.orderSignStatus = orderSignStatus;
    }

    /**
     * Maps display text to the Boolean: "已签收" gives true, "未签收" gives false, and any other text,
     * including null, gives null. Because it overloads the Boolean setter, a bare null argument is
     * ambiguous and needs a cast to pick one.
     */
    public void setOrderSignStatus(String orderSignStatus) {
        if ("已签收".equals(orderSignStatus)) {
            this.orderSignStatus = true;
        } else if ("未签收".equals(orderSignStatus)) {
            this.orderSignStatus = false;
        } else {
            this.orderSignStatus = null;
        }

    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getOrderType() {
        if (!TextUtils.isEmpty(orderType)) {
            return orderType;
        }
        return null;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getStartBillingDate() {
        return startBillingDate;
    }

    /**
     * Mirrors setEndBillingDate. Text already containing " 00:00:00" is kept, other non-empty text
     * gains it, and empty input is stored as given.
     */
    public void setStartBillingDate(String startBillingDate) {

        if (!TextUtils.isEmpty(startBillingDate) && startBillingDate.contains(" 00:00:00")) {
            this.startBillingDate = startBillingDate;
        } else if (!TextUtils.isEmpty(startBillingDate)) {
            this.startBillingDate = startBillingDate + " 00:00:00";
        } else {
            this.startBillingDate = startBillingDate;
        }
    }

    public String getStartSignForDate() {
        return startSignForDate;
    }

    /**
     * Appends " 00:00:00" to any non-empty input; empty input leaves the old value.
     */
    public void setStartSignForDate(String startSignForDate) {
        if (!TextUtils.isEmpty(startSignForDate)) {
            this.startSignForDate = startSignForDate + " 00:00:00";
        }
    }

    public String getTakeTypeCode() {
        if (!TextUtils.isEmpty(takeTypeCode)) {
            return takeTypeCode;
        }
        return null;
    }

    public void setTakeTypeCode(String takeTypeCode) {
        this.takeTypeCode = takeTypeCode;
    }

    public List<Long> getArriveOrgId() {
        return arriveOrgId;
    }

    /**
     * A non-null id replaces the list with a new one holding just that id. A null id empties the
     * existing list in place, so a list obtained earlier from getArriveOrgId also becomes empty.
     * If no list exists yet, the field stays null.
     */
    public void setArriveOrgId(Long arriveOrgId) {
        if (arriveOrgId != null) {
            this.arriveOrgId = new ArrayList<>();
            this.arriveOrgId.add(arriveOrgId);
        } else {
            if (this.arriveOrgId != null) {
                this.arriveOrgId.clear();
            }
        }
    }

    /**
     * Builds a fresh list on every call, with one id per selected item in selection order. A null
     * or empty selection leaves an empty list.
     */
    public void setArriveOrgIds(List<OrganItemBean> l) {
        this.arriveOrgId = new ArrayList<>();
        if (l != null && l.size() > 0) {
            for (OrganItemBean o : l) {
                this.arriveOrgId.add(o.getId());
            }
        }
    }

    public List<Long> getCurrentOrgId() {
        return currentOrgId;
    }

    /**
     * Same rules as setArriveOrgId: null empties an existing list in place, or leaves the field
     * null when there is none.
     */
    public void setCurrentOrgId(Long currentOrgId) {
        if (currentOrgId != null) {
            this.currentOrgId = new ArrayList<>();
            this.currentOrgId.add(currentOrgId);
        } else {
            if (this.currentOrgId != null) {
                this.currentOrgId.clear();
            }
        }
    }

    /**
     * Same as setArriveOrgIds, for the current-org filter.
     */
    public void setCurrentOrgIds(List<OrganItemBean> l) {
        this.currentOrgId = new ArrayList<>();
        if (l != null && l.size() > 0) {
            for (OrganItemBean o : l) {
                this.currentOrgId.add(o.getId());
            }
        }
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

    public List<Long> getTakeOrgId() {
        return takeOrgId;
    }

    /**
     * Unlike the other single-id setters, this always makes a new list first. A null id therefore
     * leaves an empty list rather than null, and it does not touch a list obtained earlier.
     */
    public void setTakeOrgId(Long takeOrgId) {
        this.takeOrgId = new ArrayList<>();
        if (takeOrgId != null) {
            this.takeOrgId.add(takeOrgId);
        }
    }

    public void setTakeOrgIds(List<OrganItemBean> l) {
        this.takeOrgId = new ArrayList<>();
        if (l != null && l.size() > 0) {
            for (OrganItemBean o : l) {
                this.takeOrgId.add(o.getId());
            }
        }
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

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public List<String> getTakeChannels() {
        return takeChannels;
    }

    /**
     * Keeps the caller's list itself, not a copy, as setRouterTypeCodes does.
     */
    public void setTakeChannels(List<String> takeChannels) {
        this.takeChannels = takeChannels;
    }

    public boolean isArriveOrgIsOut() {
        return arriveOrgIsOut;
    }

    public void setArriveOrgIsOut(boolean arriveOrgIsOut) {
        this.arriveOrgIsOut = arriveOrgIsOut;
    }

    public boolean isTakeOrgIsOut() {
        return takeOrgIsOut;
    }

    public void setTakeOrgIsOut(boolean takeOrgIsOut) {
        this.takeOrgIsOut = takeOrgIsOut;
    }

    /**
     * Returns the same field as isOrderSignStatus.
     */
    public Boolean getOrderSignStatus() {
        return orderSignStatus;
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
}
