/*
 * Carries the filter and sort choices for the salesman data report in one serialisable object.
 * Period, login name, type code, employee and sort pair are stored as given. setOrgIds turns the
 * chosen organisation items into their ids and replaces any earlier selection.
 */
package com.vallania.yjwl_inside.bean;

import com.vallania.yjwl_inside.base.OrganItemBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Filter and sort of the salesman data report (achievements/achievementList), filled by SalesmanPopWindow.
 */
public class SalesmanStatisticsFiltrateBean implements Serializable {
    /**
     * Start and end are kept as text, with no check that start comes before end.
     */
    private String startTime;
    private String endTime;
    private String loginName;
    /**
     * Null until setOrgIds runs, and after that never null, though possibly empty.
     */
    private List<Long> orgIds;
    private String typeCode;
    /**
     * Boxed, so an unchosen employee stays null rather than 0.
     */
    private Long empId;
    private String property;
    private String direction;

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public List<Long> getOrgIds() {
        return orgIds;
    }

    /** Keeps the ids of the chosen organisations; no choice gives an empty list. */
    public void setOrgIds(List<OrganItemBean> selects) {
        // Each call makes a new list. For example, items with ids 2 and 5 give [2, 5], and null
        // gives [].
        orgIds = new ArrayList<>();
        if (selects != null) {
            for (OrganItemBean select : selects) {
                orgIds.add(select.getId());
            }
        }
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public Long getEmpId() {
        return empId;
    }

    public void setEmpId(Long empId) {
        this.empId = empId;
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
