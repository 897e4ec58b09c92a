/*
 * Collects the filter criteria for pickup statistics queries: a date range and its Stm
 * counterparts, an org code, property and direction strings, a department type code and a list of
 * org ids. The setters normalize their input. The date setters append the start or end time of the
 * day, and both org setters replace the id list with a fresh one.
 */
package com.vallania.yjwl_inside.bean;

import android.text.TextUtils;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PickupStatisticsFiltrateBean implements Serializable {

    /**
     * startTime and endTime hold a date with a time added by their setters, while the Stm fields
     * keep exactly the value given.
     */
    private String startTime;
    private String endTime;

    private String startTimeStm;
    private String endTimeStm;

    private String orgCode;
    private String property;
    private String direction;
    private String departmentOrgTypeCode;
    private List<Long> orgIds;

    public String getStartTimeStm() {
        return startTimeStm;
    }

    public void setStartTimeStm(String startTimeStm) {
        this.startTimeStm = startTimeStm;
    }

    public String getEndTimeStm() {
        return endTimeStm;
    }

    public void setEndTimeStm(String endTimeStm) {
        this.endTimeStm = endTimeStm;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public void setOrgCode(String orgCode) {
        this.orgCode = orgCode;
    }

    public List<Long> getOrgIds() {
        return orgIds;
    }

    /**
     * Rebuilds orgIds from the ids of the selected items, keeping their order. A null or empty
     * selection leaves an empty list rather than null, so any earlier ids are always dropped. A
     * null element inside selects throws when getId is called on it.
     */
    public void setOrgIds(List<OrganItemBean> selects) {
        orgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                orgIds.add(select.getId());
            }
        }
    }

    /**
     * Single id variant: null gives an empty list, and any other value gives a one element list.
     */
    public void setOrgId(Long select) {
        orgIds = new ArrayList<>();
        if (select != null) {
            orgIds.add(select);
        }
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        // Null or empty input is ignored and the earlier value is kept. A value d becomes d + "
        // 00:00:00", the start of that day, and no format check is made.
        if (!TextUtils.isEmpty(startTime)) {
            this.startTime = startTime + " 00:00:00";
        }
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        // A non-empty value gets " 23:59:59" appended, so the range covers the whole end day.
        // Empty input leaves endTime unchanged.
        if (!TextUtils.isEmpty(endTime)) {
            this.endTime = endTime + " 23:59:59";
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

    public void setDepartmentOrgTypeCode(String departmentOrgTypeCode) {
        this.departmentOrgTypeCode = departmentOrgTypeCode;
    }

    public String getDepartmentOrgTypeCode() {
        return departmentOrgTypeCode;
    }
}
