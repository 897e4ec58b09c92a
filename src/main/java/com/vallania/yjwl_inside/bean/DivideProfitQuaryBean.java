/*
 * Collects the filter values for a profit-sharing query; a caller sets only the fields it needs,
 * and the rest stay null or false. Each start-time setter appends " 00:00:00" and each end-time
 * setter appends " 23:59:59" to the value it receives. A pair of plain dates therefore spans whole
 * days, from the first second of the start day to the last second of the end day. The three
 * organisation id lists are built from selected OrganItemBean entries by keeping only each entry's
 * id.
 */
package com.vallania.yjwl_inside.bean;

import android.text.TextUtils;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DivideProfitQuaryBean implements Serializable {

    /**
     * Null until setTakeOrgIds is called, because no setter takes ids directly. The getter returns
     * this list itself, so a caller that changes the returned list changes the query.
     */
    private List<Long> takeOrgIds;//揽件机构ids
    private String takeOrgCode;//揽件机构code
    private String takeOrgTypeCode;//揽件机构类型
    private List<Long> arriveOrgIds;//库存机构ids
    private String arriveOrgCode; //库存机构编号
    private String arriveOrgTypeCode;//库存机构类型
    private String orderNo;//运单号
    private String batchNo;
    private String startTakeTime;//揽件开始时间
    private String endTaketTime;//揽件结束时间
    private String startProportionTime;
    private String endProportionTime;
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
     * Primitive, so a bean whose setter never ran reports false; there is no unset state for this
     * filter.
     */
    private boolean bigCustomerOrder;
    private String property;//货物性质
    private String direction; //货物方向（国内，国际/台/港/澳）;
    private String branchCode;
    private String  takeBranchCode;// 揽件网点
    private String arriveBranchCode;// 到件网点
    /**
     * Also primitive, so it is false by default, like bigCustomerOrder.
     */
    private boolean rebateFee;// 是否返利单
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

    public String getStartProportionTime() {
        return startProportionTime;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so such input is ignored and any value set
     * earlier stays. Otherwise a date D is stored as "D 00:00:00". The text is not parsed, so
     * input that already carries a time gets a second one appended.
     */
    public void setStartProportionTime(String startProportionTime) {
        if (!TextUtils.isEmpty(startProportionTime))
            this.startProportionTime = startProportionTime + " 00:00:00";
    }

    public String getEndProportionTime() {
        return endProportionTime;
    }

    /**
     * End of range: a date D becomes "D 23:59:59", the last whole second of that day, so an
     * inclusive bound matches records from anywhere in day D. Null or empty input leaves the field
     * as it was.
     */
    public void setEndProportionTime(String endProportionTime) {
        if (!TextUtils.isEmpty(endProportionTime))
            this.endProportionTime = endProportionTime + " 23:59:59";
    }

    public List<Long> getArriveOrgIds() {
        return arriveOrgIds;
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

    public String getBatchNo() {
        return batchNo;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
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

    public void setEndBigCustomTime(String endBigCustomTime) {
        // Same end-of-day rule as setEndProportionTime, applied to the big-customer settlement
        // range.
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

    public List<Long> getNodeOrgIds() {
        return nodeOrgIds;
    }


    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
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
     * Sign-time start. Its stored form lines up with setEndSignTime's only when both receive dates
     * in the same format, since neither setter checks its input.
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
     * Always swaps in a fresh list before filling it, so after this call the field is never null.
     * Null or empty selects give an empty list. Three selected organs with ids 4, 9, 4 give [4, 9,
     * 4] in selection order, with duplicates kept. A null element throws NullPointerException at
     * getId().
     */
    public void setTakeOrgIds(List<OrganItemBean> selects) {
        takeOrgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0)
            for (OrganItemBean bean : selects) {
                takeOrgIds.add(bean.getId());
            }

    }

    /**
     * Same building rule as setTakeOrgIds, applied to the arrive organisation list. Each call
     * discards the ids from the previous call rather than adding to them.
     */
    public void setArriveOrgIds(List<OrganItemBean> selects) {
        arriveOrgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0)
            for (OrganItemBean bean : selects) {
                arriveOrgIds.add(bean.getId());
            }
    }

    /**
     * Node ids follow the same rule, and the getter is the only other access to this list.
     */
    public void setNodeOrgIds(List<OrganItemBean> selects) {
        nodeOrgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0)
            for (OrganItemBean bean : selects) {
                nodeOrgIds.add(bean.getId());
            }
    }


    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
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

    public boolean isRebateFee() {
        return rebateFee;
    }

    public void setRebateFee(boolean rebateFee) {
        this.rebateFee = rebateFee;
    }
}
