/*
 * Holds filter and paging criteria for collection service statistics, building on BasePageBean.
 * Organisation choices can be given as single ids or as lists converted from OrganItemBean
 * selections, alongside the takeOrArrive flag. Date setters widen day values into whole-day ranges
 * by appending start-of-day and end-of-day times, and they ignore empty input; all other fields
 * are stored as given.
 */
package com.vallania.yjwl_inside.bean;

import android.text.TextUtils;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.util.ArrayList;
import java.util.List;

public class CollectionServiceStatisticsFiltrateBean extends BasePageBean {

    /**
     * The single arrival id sits beside the id list, and nothing here keeps the two in step, so
     * each is set and read independently.
     */
    private Long arriveOrgId;
    private List<Long> arriveOrgIds;
    /**
     * 取件接货公司
     */
    private List<Long> takeOrgIds;
    /**
     * 接货网点
     */
    private String takeBranchCode;
    /**
     * 接货公司
     */
    private Long takeOrgId;
    /**
     * 到达网点
     */
    private String arriveBranchCode;
    /**
     * 运单号
     */
    private String orderNo;

    /**
     * 单据属性
     */
    private String property;
    /**
     * 客户类型
     */
    private String direction;

    /**
     * 收款开始时间
     */
    private String startCollectAmountPayDate;
    /**
     * 收款结束时间
     */
    private String endCollectAmountPayDate;
    /**
     * 开始开单日期
     */
    private String startBillingDate;
    /**
     * 结束开单日期
     */
    private String endBillingDate;

    private String typeCode;

    /**
     * 代收货款付款方式
     */

    private String paymentType;

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * The backing field is declared further down; as a primitive it reads false until set.
     */
    public boolean isTakeOrArrive() {
        return takeOrArrive;
    }

    public void setTakeOrArrive(boolean takeOrArrive) {
        this.takeOrArrive = takeOrArrive;
    }

    public List<Long> getTakeOrgIds() {
        return takeOrgIds;
    }

    /**
     * Replaces the list on each call: null or empty selects give an empty, non-null list, and
     * selections with ids 2 and 4 give [2, 4].
     */
    public void setTakeOrgIds(List<OrganItemBean> selects) {
        takeOrgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                takeOrgIds.add(select.getId());
            }
        }
    }

    public String getTakeBranchCode() {
        return takeBranchCode;
    }

    public void setTakeBranchCode(String takeBranchCode) {
        this.takeBranchCode = takeBranchCode;
    }

    public Long getTakeOrgId() {
        return takeOrgId;
    }

    public void setTakeOrgId(Long takeOrgId) {
        this.takeOrgId = takeOrgId;
    }

    /**
     * true：取件公司
     * false：到达公司
     */
    private boolean takeOrArrive;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public Long getArriveOrgId() {
        return arriveOrgId;
    }

    public void setArriveOrgId(Long arriveOrgId) {
        this.arriveOrgId = arriveOrgId;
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

    public String getStartCollectAmountPayDate() {
        return startCollectAmountPayDate;
    }

    public void setStartCollectAmountPayDate(String startCollectAmountPayDate) {
        // Empty or null input is skipped, leaving any earlier value; otherwise a day D becomes "D
        // 00:00:00".
        if (!TextUtils.isEmpty(startCollectAmountPayDate)) {
            this.startCollectAmountPayDate = startCollectAmountPayDate + " 00:00:00";
        }
    }

    public String getEndCollectAmountPayDate() {
        return endCollectAmountPayDate;
    }

    public void setEndCollectAmountPayDate(String endCollectAmountPayDate) {
        // The end of the collect-amount pay-date range gets " 23:59:59", so a start and end on the
        // same day cover that whole day.
        if (!TextUtils.isEmpty(endCollectAmountPayDate)) {
            this.endCollectAmountPayDate = endCollectAmountPayDate + " 23:59:59";
        }
    }

    public String getStartBillingDate() {
        return startBillingDate;
    }

    public void setStartBillingDate(String startBillingDate) {
        // Billing date bounds follow the same pattern, so calling with "" after a real value does
        // not clear it.
        if (!TextUtils.isEmpty(startBillingDate)) {
            this.startBillingDate = startBillingDate + " 00:00:00";
        }
    }

    public String getEndBillingDate() {
        return endBillingDate;
    }

    public void setEndBillingDate(String endBillingDate) {
        if (!TextUtils.isEmpty(endBillingDate)) {
            this.endBillingDate = endBillingDate + " 23:59:59";
        }
    }

    public void setArriveOrgIds(List<OrganItemBean> selects) {
        // Arrival ids are rebuilt from scratch on each call, in input order with duplicates kept;
        // elements of selects must be non-null.
        arriveOrgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                arriveOrgIds.add(select.getId());
            }
        }
    }

    public List<Long> getArriveOrgIds() {
        return arriveOrgIds;
    }

    public String getArriveBranchCode() {
        return arriveBranchCode;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setArriveBranchCode(String arriveBranchCode) {
        this.arriveBranchCode = arriveBranchCode;
    }

    /**
     * Stored as passed, with no trimming or empty check.
     */
    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }
}
