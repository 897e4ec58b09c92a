/*
 * Collects the query criteria for delivery-person performance, most of them stored as given. The
 * date setters turn a bare day into a full timestamp, with start dates at 00:00:00 and end dates
 * at 23:59:59, so each range covers whole days. Two setters convert their input: setArriveOrgIds
 * maps selected OrganItemBean objects to their ids, and setArriveOrgCode wraps one code into a
 * list. Fields never set stay null.
 */
package com.vallania.yjwl_inside.bean;

import android.text.TextUtils;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 送货人业绩信息查询请求实体类
 */
public class SalesmanPerformanceQuaryBean implements Serializable {
    private String property;//运单属性
    private String branchCode;//部门编码
    private Long creatorId;//创单人id
    private Long arriveOrgId;//到件网点id
    private List<Long> arriveOrgIds;//到件网点列表
    private List<String> orgCodes;//到件机构编码
    private String creator;//创单人名称

    private Long deliverymanId;//送货人id

    private String deliveryman;//送货人姓名
    private List<String> orderType;//运单类型
    //方向
    private String direction;
    private List<String> routerTypeCode;            //路线类型
    private List<String> signPaymentType;        //支付方式
    /**
     * A boxed Boolean, so it has three states: true, false, and null when never set.
     */
    private Boolean sign;                       //是否签收
    private String signForStartDate;//=signForStartDate+" 00:00:00"
    private String signForEndDate;    //=signForEndDate+" 23:59:59"
    private String arrivedStartDate; //到件时间  arrivedStartDate+" 00:00:00"
    private String arrivedEndDate; //  arrivedEndDate+" 23:59:59"


    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public Long getArriveOrgId() {
        return arriveOrgId;
    }

    /**
     * The setter is named setArrOrgId while the getter is getArriveOrgId; callers must use this
     * name to fill arriveOrgId.
     */
    public void setArrOrgId(Long arriveOrgId) {
        this.arriveOrgId = arriveOrgId;
    }

    public Long getDeliverymanId() {
        return deliverymanId;
    }

    public void setDeliverymanId(Long deliverymanId) {
        this.deliverymanId = deliverymanId;
    }

    public Long getCreatorId() {
        return creatorId;
    }

    public void setCreatorId(Long creatorId) {
        this.creatorId = creatorId;
    }

    public String getArrivedEndDate() {
        return arrivedEndDate;
    }

    /**
     * Appends ' 23:59:59' without checking for an existing suffix, so pass only the bare day: d
     * becomes 'd 23:59:59'. A null or empty argument is ignored and the earlier value stays.
     */
    public void setArrivedEndDate(String arrivedEndDate) {
        if (!TextUtils.isEmpty(arrivedEndDate)) {
            this.arrivedEndDate = arrivedEndDate + " 23:59:59";
        }
    }

    public String getArrivedStartDate() {
        return arrivedStartDate;
    }

    /**
     * Follows the same pattern with ' 00:00:00', appended unchecked; a null or empty argument
     * leaves the previous start untouched.
     */
    public void setArrivedStartDate(String arrivedStartDate) {
        if (!TextUtils.isEmpty(arrivedStartDate)) {
            this.arrivedStartDate = arrivedStartDate + " 00:00:00";
        }
    }

    public List<Long> getArriveOrgIds() {
        return arriveOrgIds;
    }

    /**
     * Always installs a new list holding the selected items' ids in order. A null or empty
     * selection yields an empty list, which clears earlier choices.
     */
    public void setArriveOrgIds(List<OrganItemBean> selects) {
        arriveOrgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                arriveOrgIds.add(select.getId());
            }
        }
    }

    public String getBranchCode() {
        return branchCode;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public String getDeliveryman() {
        return deliveryman;
    }

    public void setDeliveryman(String deliveryman) {
        this.deliveryman = deliveryman;
    }

    public List<String> getOrderType() {
        return orderType;
    }

    public void setOrderType(List<String> orderType) {
        this.orderType = orderType;
    }

    public List<String> getRouterTypeCode() {
        return routerTypeCode;
    }

    public void setRouterTypeCode(List<String> routerTypeCode) {
        this.routerTypeCode = routerTypeCode;
    }

    public List<String> getSignPaymentType() {
        return signPaymentType;
    }

    public void setSignPaymentType(List<String> signPaymentType) {
        this.signPaymentType = signPaymentType;
    }

    public Boolean isSign() {
        return sign;
    }

    public void setSign(Boolean sign) {
        this.sign = sign;
    }

    public String getSignForEndDate() {
        return signForEndDate;
    }

    /**
     * The signing dates follow the arrived-date rule: the end gets ' 23:59:59' and the start '
     * 00:00:00', both appended unchecked. A null or empty argument is ignored.
     */
    public void setSignForEndDate(String signForEndDate) {
        if (!TextUtils.isEmpty(signForEndDate)) {
            this.signForEndDate = signForEndDate + " 23:59:59";
        }
    }

    public String getSignForStartDate() {
        return signForStartDate;
    }

    public void setSignForStartDate(String signForStartDate) {
        if (!TextUtils.isEmpty(signForStartDate)) {
            this.signForStartDate = signForStartDate + " 00:00:00";
        }
    }

    public List<String> getArriveOrgCode() {
        return orgCodes;
    }

    /**
     * Wraps a single code into a new one-element list, which getArriveOrgCode returns. A null or
     * empty code gives an empty list, so any earlier code is always dropped.
     */
    public void setArriveOrgCode(String arriveOrgCode) {
        orgCodes = new ArrayList<>();
        if (!TextUtils.isEmpty(arriveOrgCode)) {
            orgCodes.add(arriveOrgCode);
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
}
