/*
 * Collects the search conditions for signed and arrived orders: consignee, shipper, order numbers,
 * status, organizations, date ranges, staff and payment flags, plus paging settings. The date
 * setters turn a day into a full-day bound by adding a start or end time. setStatusCode turns a
 * displayed status label into its code, and the organization setters turn selected items into id
 * lists. Some fields, such as arrivedOrgIds, takeOrgIds and signPaymentStatus, have setters but no
 * getters here. The nested PublicFieldBean stands apart and is not referenced by this class's
 * fields.
 */
package com.vallania.yjwl_inside.bean;

import android.text.TextUtils;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SignSearchBean implements Serializable {
    private String consignee;
    private String consigneePhone;
    private String orderNo;
    /**
     * Starts as a fresh PagingConfigBean, so getPagingConfig returns non-null unless null is set
     * explicitly.
     */
    private PagingConfigBean pagingConfig = new PagingConfigBean();
    private String statusCode = "YDZT_DZDT";//查询状态，默认是YDZT_DZDT（到站待提状态）， 状态编码：YDZT_DZDT（到站待提）,YDZT_BFDD（部分到达）,YDZT_KHQS（客户签收）

    private List<Long> arrivedOrgIds;
    private String startArrivedDate;
    private String endArrivedDate;
    //送货员工姓名
    private String deliveryman;
    private Integer deliverymanId;
    //签收登记人姓名
    private String signEmp;
    //发货人姓名
    private String shipper;
    //发货人电话
    private String shipperPhone;
    //关联订单号
    private String relationOrderNo;
    private String startOrderSignCreateTime;
    private String endOrderSignCreateTime;
    private List<Long> takeOrgIds;
    //提货机构类型
    private String takeOrgTypeCode;
    //到达机构类型
    private String arriveOrgTypeCode;
    //到达机构本部
    private String arriveBranchCode;
    //提货机构本部
    private String takeBranchCode;
    /**
     * 是否目的地月结
     */
    private Boolean destinationMonthly;
    private String billingStartTime;
    private String billingEndTime;
    /**
     * Boxed so it can stay null, meaning not set; only a setter exists for it here.
     */
    private Boolean signPaymentStatus;

    public String getBillingEndTime() {
        return billingEndTime;
    }

    /**
     * Adds the end-of-day time so the range includes the whole last day; the input must be a bare
     * date because the suffix is always appended. Null or empty input is ignored and leaves the
     * previous value in place, so this setter cannot clear the bound.
     */
    public void setBillingEndTime(String billingEndTime) {
        if (!TextUtils.isEmpty(billingEndTime)) {
            this.billingEndTime = billingEndTime + " 23:59:59";
        }
    }

    public String getBillingStartTime() {
        return billingStartTime;
    }

    /**
     * Same pattern as setBillingEndTime with the start-of-day time: a day D becomes "D 00:00:00",
     * and null or empty input keeps the old value.
     */
    public void setBillingStartTime(String billingStartTime) {
        if (!TextUtils.isEmpty(billingStartTime)) {
            this.billingStartTime = billingStartTime + " 00:00:00";
        }
    }

    public void setSignPaymentStatus(Boolean signPaymentStatus) {
        this.signPaymentStatus = signPaymentStatus;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getConsigneePhone() {
        return consigneePhone;
    }

    public void setConsigneePhone(String consigneePhone) {
        this.consigneePhone = consigneePhone;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public PagingConfigBean getPagingConfig() {
        return pagingConfig;
    }

    public void setPagingConfig(PagingConfigBean pagingConfig) {
        this.pagingConfig = pagingConfig;
    }

    public String getStatusCode() {
        return statusCode;
    }

    /**
     * Maps one of three displayed labels to its status code. Any other input, including null or an
     * already coded value such as the default YDZT_DZDT, sets an empty string, so callers must
     * pass the label text.
     */
    public void setStatusCode(String statusCode) {
        if("到站待提".equals(statusCode)){
            this.statusCode = "YDZT_DZDT";//到站待提状态
        }else  if("部分抵达".equals(statusCode)){
            this.statusCode ="YDZT_BFDD";//部分抵达状态
        }else  if("客户签收".equals(statusCode)){
            this.statusCode = "YDZT_KHQS";//客户签收状态
        }else {
            this.statusCode ="";
        }

    }

    /**
     * Stores only the ids of the selected items in arrivedOrgIds, always building a new list that
     * is empty for null or empty input.
     */
    public void setArriveOrgIds(List<OrganItemBean> selects) {
        arrivedOrgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                arrivedOrgIds.add(select.getId());
            }
        }
    }

    public String getDeliveryman() {
        return deliveryman;
    }

    public void setDeliveryman(String deliveryman) {
        this.deliveryman = deliveryman;
    }

    public Integer getDeliverymanId() {
        return deliverymanId;
    }

    public void setDeliverymanId(Integer deliverymanId) {
        this.deliverymanId = deliverymanId;
    }

    public String getEndArrivedDate() {
        return endArrivedDate;
    }

    /**
     * Follows the end-of-day pattern of setBillingEndTime: non-empty input gets " 23:59:59", and
     * null or empty input is ignored.
     */
    public void setEndArrivedDate(String endArrivedDate) {
        if (!TextUtils.isEmpty(endArrivedDate)) {
            this.endArrivedDate = endArrivedDate + " 23:59:59";
        }
    }

    public String getEndOrderSignCreateTime() {
        return endOrderSignCreateTime;
    }

    /**
     * Same end-of-day rule as setEndArrivedDate, applied to the range for the sign record's
     * creation time.
     */
    public void setEndOrderSignCreateTime(String endOrderSignCreateTime) {
        if (!TextUtils.isEmpty(endOrderSignCreateTime)) {
            this.endOrderSignCreateTime = endOrderSignCreateTime + " 23:59:59";
        }
    }

    public String getRelationOrderNo() {
        return relationOrderNo;
    }

    public void setRelationOrderNo(String relationOrderNo) {
        this.relationOrderNo = relationOrderNo;
    }

    public String getShipper() {
        return shipper;
    }

    public void setShipper(String shipper) {
        this.shipper = shipper;
    }

    public String getShipperPhone() {
        return shipperPhone;
    }

    public void setShipperPhone(String shipperPhone) {
        this.shipperPhone = shipperPhone;
    }

    public String getSignEmp() {
        return signEmp;
    }

    public void setSignEmp(String signEmp) {
        this.signEmp = signEmp;
    }

    public String getStartArrivedDate() {
        return startArrivedDate;
    }

    /**
     * Start-of-day counterpart of setEndArrivedDate; empty input leaves the earlier value.
     */
    public void setStartArrivedDate(String startArrivedDate) {
        if (!TextUtils.isEmpty(startArrivedDate)) {
            this.startArrivedDate = startArrivedDate + " 00:00:00";
        }
    }

    public String getStartOrderSignCreateTime() {
        return startOrderSignCreateTime;
    }

    public void setStartOrderSignCreateTime(String startOrderSignCreateTime) {
        if (!TextUtils.isEmpty(startOrderSignCreateTime)) {
            this.startOrderSignCreateTime = startOrderSignCreateTime + " 00:00:00";
        }
    }

    /**
     * Treats an unset (null) value as false, so reading it never throws on unboxing.
     */
    public boolean isDestinationMonthly() {
        return destinationMonthly != null && destinationMonthly;
    }

    /**
     * Takes a primitive, so once this is called the field can no longer be set back to null
     * through this class.
     */
    public void setDestinationMonthly(boolean destinationMonthly) {
        this.destinationMonthly = destinationMonthly;
    }

    /**
     * Same conversion as setArriveOrgIds, written into takeOrgIds.
     */
    public void setTakeOrgIds(List<OrganItemBean> selects) {
        takeOrgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                takeOrgIds.add(select.getId());
            }
        }
    }

    public String getArriveOrgTypeCode() {
        return arriveOrgTypeCode;
    }

    public void setArriveOrgTypeCode(String arriveOrgTypeCode) {
        this.arriveOrgTypeCode = arriveOrgTypeCode;
    }

    public String getTakeOrgTypeCode() {
        return takeOrgTypeCode;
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

    public void setTakeOrgTypeCode(String takeOrgTypeCode) {
        this.takeOrgTypeCode = takeOrgTypeCode;
    }

    /**
     * Unlike PagingConfigBean, this one does not implement Serializable.
     */
    public static class PublicFieldBean {
        /**
         * Both fields are plain strings with no defaults or checks, and each setter simply
         * replaces the stored value.
         */
        private String channel;
        /**版本号*/
        private String version;

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
