/*
 * Holds the query conditions for a take-trend lookup as a serializable bean. Every field except
 * orgId is stored and returned exactly as set. orgId is filled only by flattening selected
 * OrganItemBean items into their ids. A single takeChannel string and a channel list are both
 * kept, and neither is derived from the other.
 */
package com.vallania.yjwl_inside.bean;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 接货趋势查询条件
 */

public class TakeGrowBean implements Serializable {
    /**
     * Both billing times are stored as given; unlike the other filter beans, no start-of-day or
     * end-of-day time is appended here.
     */
    private String startBillingTime;  //开始开单日期
    private String endBillingTime; //结束开单日期
    private List<Long> orgId; //组织id ,网点或分拨中id ,根据组织类型判断
    private String orgTypeCode; //组织类型编码
    private String takeChannel; //接货渠道
    private List<String> channel;  //接货渠道
    private List<String> routerTypeCode; //路由类型编码(当前网点)
    private String orderType; //货物类型
    private String orderStatus;//货物状态
    private String property; //货物性质 (无变化、变化)
    private String direction; //货物走向(来货、发货)
    private String takeBranchCode; // 接货单位id(揽件省区)
    private String arriveBranchCode; // 到货单位id(到件省区)

    public TakeGrowBean() {

    }

    public String getStartBillingTime() {
        return startBillingTime;
    }

    public void setStartBillingTime(String startBillingTime) {
        this.startBillingTime = startBillingTime;
    }

    public String getEndBillingTime() {
        return endBillingTime;
    }

    public void setEndBillingTime(String endBillingTime) {
        this.endBillingTime = endBillingTime;
    }

    public List<Long> getOrgId() {
        return orgId;
    }

    /**
     * Replaces orgId with a new list on every call, and ids keep the selection order. A null or
     * empty selection yields an empty list. No setter takes ids directly, so orgId stays null
     * until this runs.
     */
    public void setOrgIds(List<OrganItemBean> l) {
        this.orgId = new ArrayList<>();
        if (l != null && l.size() > 0) {
            for (OrganItemBean o : l) {
                this.orgId.add(o.getId());
            }
        }
    }

    public String getOrgTypeCode() {
        return orgTypeCode;
    }

    public void setOrgTypeCode(String orgTypeCode) {
        this.orgTypeCode = orgTypeCode;
    }

    public String getTakeChannel() {
        return takeChannel;
    }

    public void setTakeChannel(String takeChannel) {
        this.takeChannel = takeChannel;
    }

    public List<String> getChannel() {
        return channel;
    }

    /**
     * Stores the caller's list itself, so later changes to it are visible through getChannel.
     */
    public void setChannel(List<String> channel) {
        this.channel = channel;
    }

    public List<String> getRouterTypeCode() {
        return routerTypeCode;
    }

    /**
     * Also keeps the caller's list rather than a copy.
     */
    public void setRouterTypeCode(List<String> routerTypeCode) {
        this.routerTypeCode = routerTypeCode;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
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
}
