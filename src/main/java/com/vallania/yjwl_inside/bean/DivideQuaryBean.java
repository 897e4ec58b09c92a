/*
 * Collects the filter values for a profit-sharing query, using the same day-boundary rule for
 * times. Start setters append " 00:00:00", end setters append " 23:59:59", and null or empty input
 * is ignored. The take, arrive and node id lists each have two setters: one takes a single Long id
 * and one takes selected OrganItemBean entries. Every call of either setter replaces the list with
 * a new one, so the last call wins. Fields that are never set stay null, and the two booleans stay
 * false.
 */
package com.vallania.yjwl_inside.bean;

import android.text.TextUtils;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DivideQuaryBean implements Serializable {

    /**
     * Null until one of the setTakeOrgIds overloads runs. After that it is never null again,
     * because both overloads create a new list even for null input.
     */
    private List<Long> takeOrgIds;//揽件机构ids
    private String takeOrgCode;//揽件机构code
    private String takeOrgTypeCode;//揽件机构类型
    private List<Long> arriveOrgIds;//库存机构ids
    private String arriveOrgCode; //库存机构编号
    private String arriveOrgTypeCode;//库存机构类型
    private String orderNo;//运单号
    private String startTakeTime;//揽件开始时间
    private String endTaketTime;//揽件结束时间
    private String startProportionTime;//分润开始时间
    private String endProportionTime;//分润结束时间
    private List<Long> nodeOrgIds;
    private String proportionStatus;//分润状态
    private String startSignTime;//签收开始时间
    private String endSignTime;//签收结束时间
    private String startBigCustomTime;//c大客户结算开始时间
    private String endBigCustomTime;//c大客户结算结束时间
    private String startGrantTime;//过账开始时间
    private String endGrantTime;//过账结束时间
    private String paymentType;//付款类型
    private String type;//费用类型
    private String bigCustomerNo;
    /**
     * Primitive, so false unless set; there is no unset state.
     */
    private boolean bigCustomerOrder;
    private String property;//货物性质
    private String direction; //货物方向（国内，国际/台/港/澳）;
    private String branchCode; //网点code
    private List<String> takeChannels;// 接单渠道

    public List<String> getTakeChannels() {
        return takeChannels;
    }

    public void setTakeChannels(List<String> takeChannels) {
        this.takeChannels = takeChannels;
    }

    public String getBigCustomerNo() {
        return bigCustomerNo;
    }

    public void setBigCustomerNo(String bigCustomerNo) {
        this.bigCustomerNo = bigCustomerNo;
    }

    public boolean isBigCustomerOrder() {
        return bigCustomerOrder;
    }

    public void setBigCustomerOrder(boolean bigCustomerOrder) {
        this.bigCustomerOrder = bigCustomerOrder;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<Long> getArriveOrgIds() {
        return arriveOrgIds;
    }

    /**
     * Wraps one id in a list: 7 gives [7], and null gives []. Passing a literal null does not
     * compile, because the Long and List<OrganItemBean> overloads both accept it and neither is
     * more specific. A cast such as (Long) null picks this overload.
     */
    public void setArriveOrgIds(Long arriveOrgId) {
        this.arriveOrgIds = new ArrayList<>();
        if (arriveOrgId != null) {
            arriveOrgIds.add(arriveOrgId);
        }
    }

    public String getTakeOrgCode() {
        return takeOrgCode;
    }

    public void setTakeOrgCode(String takeOrgCode) {
        this.takeOrgCode = takeOrgCode;
    }

    public String getTakeOrgTypeCode() {
        return takeOrgTypeCode;
    }

    public void setTakeOrgTypeCode(String takeOrgTypeCode) {
        this.takeOrgTypeCode = takeOrgTypeCode;
    }

    public String getArriveOrgCode() {
        return arriveOrgCode;
    }

    public void setArriveOrgCode(String arriveOrgCode) {
        this.arriveOrgCode = arriveOrgCode;
    }

    public String getArriveOrgTypeCode() {
        return arriveOrgTypeCode;
    }

    public void setArriveOrgTypeCode(String arriveOrgTypeCode) {
        this.arriveOrgTypeCode = arriveOrgTypeCode;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getEndBigCustomTime() {
        return endBigCustomTime;
    }

    /**
     * End-of-day bound for big-customer settlement: a date D becomes "D 23:59:59". Because blank
     * input is skipped rather than stored, this setter cannot reset the bean to having no bound.
     */
    public void setEndBigCustomTime(String endBigCustomTime) {
        if (!TextUtils.isEmpty(endBigCustomTime))
            this.endBigCustomTime = endBigCustomTime + " 23:59:59";
    }

    public String getEndGrantTime() {
        return endGrantTime;
    }

    public void setEndGrantTime(String endGrantTime) {
        if (!TextUtils.isEmpty(endGrantTime))
            this.endGrantTime = endGrantTime + " 23:59:59";
    }

    public String getEndSignTime() {
        return endSignTime;
    }

    public void setEndSignTime(String endSignTime) {
        if (!TextUtils.isEmpty(endSignTime))
            this.endSignTime = endSignTime + " 23:59:59";
    }

    public String getEndTaketTime() {
        return endTaketTime;
    }

    public void setEndTaketTime(String endTaketTime) {
        if (!TextUtils.isEmpty(endTaketTime))
            this.endTaketTime = endTaketTime + " 23:59:59";
    }
    public String getStartProportionTime() {
        return startProportionTime;
    }

    /**
     * Start of the profit-sharing range. The stored "D 00:00:00" and the end setter's "D 23:59:59"
     * together cover every second of day D when both receive the same date.
     */
    public void setStartProportionTime(String startProportionTime) {
        if (!TextUtils.isEmpty(startProportionTime))
            this.startProportionTime = startProportionTime + " 00:00:00";
    }

    public String getEndProportionTime() {
        return endProportionTime;
    }

    public void setEndProportionTime(String endProportionTime) {
        if (!TextUtils.isEmpty(endProportionTime))
            this.endProportionTime = endProportionTime + " 23:59:59";
    }
    public List<Long> getNodeOrgIds() {
        return nodeOrgIds;
    }

    /**
     * Single-id form for node organisations. The list holds at most one id afterwards, and any
     * earlier list from setNodeOrgIds(List) is discarded.
     */
    public void setNodeOrgIds(Long nodeOrgId) {
        this.nodeOrgIds = new ArrayList<>();
        if(nodeOrgId!=null){
            nodeOrgIds.add(nodeOrgId);
        }
    }

    public String getProportionStatus() {
        return proportionStatus;
    }

    public void setProportionStatus(String proportionStatus) {
        this.proportionStatus = proportionStatus;
    }

    public String getStartBigCustomTime() {
        return startBigCustomTime;
    }

    public void setStartBigCustomTime(String startBigCustomTime) {
        if (!TextUtils.isEmpty(startBigCustomTime))
            this.startBigCustomTime = startBigCustomTime + " 00:00:00";
    }

    public String getStartGrantTime() {
        return startGrantTime;
    }

    public void setStartGrantTime(String startGrantTime) {
        if (!TextUtils.isEmpty(startGrantTime))
            this.startGrantTime = startGrantTime + " 00:00:00";
    }

    public String getStartSignTime() {
        return startSignTime;
    }

    /**
     * TextUtils.isEmpty covers both null and "", so neither value clears an earlier sign-time
     * start. The text is not parsed, so input that already contains a time gets a second one
     * appended.
     */
    public void setStartSignTime(String startSignTime) {
        if (!TextUtils.isEmpty(startSignTime))
            this.startSignTime = startSignTime + " 00:00:00";
    }

    public String getStartTakeTime() {
        return startTakeTime;
    }

    public void setStartTakeTime(String startTakeTime) {
        if (!TextUtils.isEmpty(startTakeTime))
            this.startTakeTime = startTakeTime + " 00:00:00";
    }

    public List<Long> getTakeOrgIds() {
        return takeOrgIds;
    }

    /**
     * Single-id form for take organisations; it follows the same rules as setArriveOrgIds(Long).
     */
    public void setTakeOrgIds(Long takeOrgId) {
        this.takeOrgIds = new ArrayList<>();
        if (takeOrgId != null) {
            takeOrgIds.add(takeOrgId);
        }
    }

    /**
     * Copies only getId() of each selected entry, keeping order and duplicates: entries with ids 3
     * and 5 give [3, 5]. Null or empty selects give an empty list, while a null element throws
     * NullPointerException at getId().
     */
    public void setTakeOrgIds(List<OrganItemBean> selects) {
        this.takeOrgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0)
            for (OrganItemBean bean : selects) {
                takeOrgIds.add(bean.getId());
            }

    }

    /**
     * List form for arrive organisations; it replaces whatever either arrive setter stored before.
     */
    public void setArriveOrgIds(List<OrganItemBean> selects) {
        this.arriveOrgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0)
            for (OrganItemBean bean : selects) {
                arriveOrgIds.add(bean.getId());
            }
    }

    /**
     * List form for node organisations. Unlike the single-id overload, the result can hold any
     * number of ids.
     */
    public void setNodeOrgIds(List<OrganItemBean> selects) {
        this.nodeOrgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0)
            for (OrganItemBean bean : selects) {
                nodeOrgIds.add(bean.getId());
            }
    }


    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String takePaymentType) {
        this.paymentType = takePaymentType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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
}
