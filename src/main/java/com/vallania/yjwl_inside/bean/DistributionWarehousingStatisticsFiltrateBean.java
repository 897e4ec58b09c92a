/*
 * Builds the filter for a warehousing statistics query. Date setters add day-boundary times and
 * ignore empty input. setSelTime fills both range ends for one day. The inbound side takes one id
 * wrapped in a list, while the outbound side is rebuilt from a multi-selection. outOrgId and
 * outOrgType are kept separately from outOrgIds.
 */
package com.vallania.yjwl_inside.bean;

import android.text.TextUtils;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DistributionWarehousingStatisticsFiltrateBean implements Serializable {

    private String direction;
    private String startTime;
    private String endTime;
    private List<Long> intoOrgIds;
    private List<Long> outOrgIds;
    private List<String> routerTypeCode;
    private String property;
    private String selTime;
    private String scanTypeCode; //扫描类型
    /**
     * Independent of outOrgIds: setting either one never changes the other.
     */
    private Long outOrgId;
    private String outOrgType;
    private boolean isReceipt;
    private String endInfoTime;

    public boolean isReceipt() {
        return isReceipt;
    }

    public void setReceipt(boolean receipt) {
        isReceipt = receipt;
    }


    /**
     * For a day D, sets startTime to D + " 00:00:00" and endTime to D + " 23:59:59", and keeps D
     * in selTime. An empty D updates selTime only.
     */
    public void setSelTime(String selTime) {
        this.selTime = selTime;
        setStartTime(selTime);
        setEndTime(selTime);
    }

    public void setScanTypeCode(String scanTypeCode) {
        this.scanTypeCode = scanTypeCode;
    }

    public String getScanTypeCode() {
        return scanTypeCode;
    }

    /**
     * Appends the start-of-day time, so the input must be a bare date. Empty input keeps the
     * previous value.
     */
    public void setStartTime(String startTime) {
        if (!TextUtils.isEmpty(startTime)) {
            this.startTime = startTime + " 00:00:00";
        }
    }

    /**
     * Uses the last second of the day so the whole day falls inside the range. Empty input keeps
     * the old value.
     */
    public void setEndTime(String endTime) {
        if (!TextUtils.isEmpty(endTime)) {
            this.endTime = endTime + " 23:59:59";
        }
    }

    /**
     * Kept without any suffix, unlike the other times. Empty input is ignored.
     */
    public void setEndInfoTime(String endInfoTime) {
        if (!TextUtils.isEmpty(endInfoTime)) {
            this.endInfoTime = endInfoTime;
        }
    }
    /**
     * Wraps a single id in a fresh list: the list is empty for null and holds one element
     * otherwise.
     */
    public void setIntoOrgIds(Long  intoOrgId) {
        this.intoOrgIds = new ArrayList<>();
        if (intoOrgId != null) {
            this.intoOrgIds.add(intoOrgId);
        }
    }

    /**
     * Rebuilds the list on every call, so a null or empty selection yields an empty list, not
     * null. Ids are added in selection order, and duplicates are kept.
     */
    public void setOutOrgIds(List<OrganItemBean> selects) {
        this.outOrgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                this.outOrgIds.add(select.getId());
            }
        }
    }

    public void setRouterTypeCode(List<String> routerTypeCode) {
        this.routerTypeCode = routerTypeCode;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getSelTime() {
        return selTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getEndInfoTime() {
        return endInfoTime;
    }

    public List<Long> getIntoOrgIds() {
        return intoOrgIds;
    }


    public List<Long> getOutOrgIds() {
        return outOrgIds;
    }


    public List<String> getRouterTypeCode() {
        return routerTypeCode;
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

    public Long getOutOrgId() {
        return outOrgId;
    }

    public void setOutOrgId(Long outOrgId) {
        this.outOrgId = outOrgId;
    }

    public String getOutOrgType() {
        return outOrgType;
    }

    public void setOutOrgType(String outOrgType) {
        this.outOrgType = outOrgType;
    }
}
