/*
 * Collects the filter and sort choices for the performance assessment query in one serialisable
 * object. Plain setters store single codes, the month and the sort pair, and the two string lists
 * are kept as given. setOrgIds turns the chosen organisation items into their ids. Getters return
 * the stored references, so a caller that edits a returned list changes this filter too.
 */
package com.vallania.yjwl_inside.bean;

import com.vallania.yjwl_inside.base.OrganItemBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Filter and sort of the performance assessment (performanceQuery/getPageList), filled by PreformanceStatisticsPopWindow.
 */
public class PerformanceBean implements Serializable {
    private String fgsCode;
    private String achievementsLevel;
    private String orgType;
    private String month;
    /**
     * Stored as passed, without a copy, and null when never set, unlike orgIds after setOrgIds.
     */
    private List<String> orderStatus;
    private List<String> orderType;
    private String ticketNumLevel;
    /**
     * Only setOrgIds writes this list, so it is null before that call.
     */
    private List<Long> orgIds;
    private String property;
    private String direction;

    public String getFgsCode() {
        return fgsCode;
    }

    public void setFgsCode(String fgsCode) {
        this.fgsCode = fgsCode;
    }

    public String getAchievementsLevel() {
        return achievementsLevel;
    }

    public void setAchievementsLevel(String achievementsLevel) {
        this.achievementsLevel = achievementsLevel;
    }

    public String getOrgType() {
        return orgType;
    }

    public void setOrgType(String orgType) {
        this.orgType = orgType;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<String> getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(List<String> orderStatus) {
        this.orderStatus = orderStatus;
    }

    public List<String> getOrderType() {
        return orderType;
    }

    public void setOrderType(List<String> orderType) {
        this.orderType = orderType;
    }

    public String getTicketNumLevel() {
        return ticketNumLevel;
    }

    public void setTicketNumLevel(String ticketNumLevel) {
        this.ticketNumLevel = ticketNumLevel;
    }

    public List<Long> getOrgIds() {
        return orgIds;
    }

    /** Keeps the ids of the chosen organisations; no choice gives an empty list. */
    public void setOrgIds(List<OrganItemBean> selects) {
        // Each call builds a fresh list, so earlier choices are dropped, not merged. For example,
        // choosing items with ids 4 and 9 after an earlier 7 leaves [4, 9].
        orgIds = new ArrayList<>();
        if (selects != null) {
            for (OrganItemBean select : selects) {
                // Each chosen item adds its id in selection order, and duplicates are kept.
                orgIds.add(select.getId());
            }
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
