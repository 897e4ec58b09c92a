/*
 * Builds the filter for a warehouse statistics query from user selections. Date setters turn a
 * bare date into a day-bounded timestamp, and ignore empty input so an earlier value survives.
 * Selection setters turn picked organisations into id lists. setSelTime fills startTime and
 * endTime for one day, so calling setStartTime or setEndTime afterwards overrides just that end of
 * the range.
 */
package com.vallania.yjwl_inside.bean;

import android.text.TextUtils;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DistributionWarehouseStatisticsFiltrateBean implements Serializable {

    private String direction;
    private String startTime;
    private String endTime;
    /**
     * Filled through setIntoOrgTypes as the caller's list, unlike the id lists below, which are
     * rebuilt.
     */
    private List<String> intoOrgTypes;
    private Long intoOrgId;
    private Long arriveOrgId;
    private String arriveOrgTypeCode;//网点类型
    private List<Long> intoOrgIds;
    private List<Long> outOrgIds;
    private List<Long> arriveOrgIds;
    private List<String> routerTypeCode;
    private String property;
    private String scanTypeCode; //扫描类型
    private String intoFgsCode;//中心代码
    private String selTime;
    private String intoTime;
    /**
     * Exposed as isReceipt and setReceipt, so the accessors name the property receipt while the
     * field keeps the is prefix.
     */
    private boolean isReceipt;
    private String endInfoTime;

    public boolean isReceipt() {
        return isReceipt;
    }

    public void setReceipt(boolean receipt) {
        isReceipt = receipt;
    }

    public Long getArriveOrgId() {
        return arriveOrgId;
    }

    public void setArriveOrgId(Long arriveOrgId) {
        this.arriveOrgId = arriveOrgId;
    }

    public String getArriveOrgTypeCode() {
        return arriveOrgTypeCode;
    }

    public void setArriveOrgTypeCode(String arriveOrgTypeCode) {
        this.arriveOrgTypeCode = arriveOrgTypeCode;
    }

    public String getScanTypeCode() {
        return scanTypeCode;
    }

    public void setScanTypeCode(String scanTypeCode) {
        this.scanTypeCode = scanTypeCode;
    }

    /**
     * Sets a one-day range: for a day D, startTime becomes D + " 00:00:00" and endTime becomes D +
     * " 23:59:59", while selTime keeps the bare D. An empty D still overwrites selTime but leaves
     * both range ends unchanged.
     */
    public void setSelTime(String selTime) {
        this.selTime = selTime;
        setStartTime(selTime);
        setEndTime(selTime);
    }

    /**
     * Appends the start-of-day time to the given date. Null or empty input is ignored, so it
     * cannot clear a value set earlier.
     */
    public void setIntoTime(String intoTime) {
        if (!TextUtils.isEmpty(intoTime)) {
            this.intoTime = intoTime + " 00:00:00";
        }
    }

    public void setIntoOrgTypes(List<String> intoOrgTypes) {
        this.intoOrgTypes = intoOrgTypes;
    }

    public void setIntoFgsCode(String intoFgsCode) {
        this.intoFgsCode = intoFgsCode;
    }

    /**
     * Expects a bare date, since the time suffix is appended as is. Empty input leaves the
     * previous startTime in place.
     */
    public void setStartTime(String startTime) {
        if (!TextUtils.isEmpty(startTime)) {
            this.startTime = startTime + " 00:00:00";
        }
    }

    /**
     * Ends at the last second of the day so the range covers the whole day. Empty input leaves the
     * old value.
     */
    public void setEndTime(String endTime) {
        if (!TextUtils.isEmpty(endTime)) {
            this.endTime = endTime + " 23:59:59";
        }
    }

    /**
     * Stored without any suffix, unlike the other time setters. An empty value is ignored rather
     * than clearing the field.
     */
    public void setEndInfoTime(String endInfoTime) {
        if (!TextUtils.isEmpty(endInfoTime)) {
            this.endInfoTime = endInfoTime;
        }
    }

    /**
     * Always replaces the list with a new one, so a null or empty selection gives an empty list
     * rather than null. Each selected item adds its id in selection order, and duplicates are
     * kept.
     */
    public void setIntoOrgIds(List<OrganItemBean> selects) {
        this.intoOrgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                this.intoOrgIds.add(select.getId());
            }
        }
    }

    /**
     * Converts selections the same way as setIntoOrgIds, but for the arrival side.
     */
    public void setArriveOrgIds(List<OrganItemBean> selects) {
        this.arriveOrgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                this.arriveOrgIds.add(select.getId());
            }
        }
    }

    /**
     * Takes a single id but stores a list, which holds zero elements for null and one element
     * otherwise. The singular intoOrgId field is left untouched.
     */
    public void setOutOrgIds(Long outOrgId) {
        this.outOrgIds = new ArrayList<>();
        if (outOrgId != null) {
            this.outOrgIds.add(outOrgId);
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

    public List<Long> getArriveOrgIds() {
        return arriveOrgIds;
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

    public Long getIntoOrgId() {
        return intoOrgId;
    }

    public void setIntoOrgId(Long intoOrgId) {
        this.intoOrgId = intoOrgId;
    }

    public List<String> getIntoOrgTypes() {
        return intoOrgTypes;
    }

    public String getIntoTime() {
        return intoTime;
    }

    public String getIntoFgsCode() {
        return intoFgsCode;
    }
}
