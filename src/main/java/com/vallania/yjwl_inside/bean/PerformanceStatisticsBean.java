/*
 * Holds one organization's performance figures for a month in two parallel groups, transport or
 * achievement values and ticket values, plus arrivalFreight. Counts are boxed Long and derived
 * figures are BigDecimal, so any of them may be null when not filled. The class computes nothing
 * and only exposes getters.
 */
package com.vallania.yjwl_inside.bean;

import java.math.BigDecimal;

public class PerformanceStatisticsBean {

    private Long orgId;
    private String orgName;
    /**
     * month is a plain string, and no format is imposed on it here.
     */
    private String month;
    private Long transport;
    private BigDecimal transportRate;
    private BigDecimal achievementsPoint;
    private BigDecimal avgTransport;
    private BigDecimal avgFinishAchievements;
    private BigDecimal avgAchievementsPoint;
    private String achievementsLevel;
    /**
     * achievementsNum has no ticket group counterpart.
     */
    private Long achievementsNum;

    /**
     * The ticket group mirrors the transport group field for field: ticketNum matches transport,
     * ticketNumRate matches transportRate, ticketNumPoint matches achievementsPoint,
     * avgFinishTicketNum matches avgFinishAchievements, avgTicketNumPoint matches
     * avgAchievementsPoint, and ticketNumLevel matches achievementsLevel.
     */
    private Long ticketNum;
    private BigDecimal ticketNumRate;
    private BigDecimal ticketNumPoint;
    private BigDecimal avgFinishTicketNum;
    private BigDecimal avgTicketNumPoint;
    private String ticketNumLevel;

    /**
     * arrivalFreight belongs to neither group.
     */
    private Long arrivalFreight;

    public String getMonth() {
        return month;
    }

    public String getOrgName() {
        return orgName;
    }

    public Long getOrgId() {
        return orgId;
    }

    public BigDecimal getTransportRate() {
        return transportRate;
    }

    public Long getTransport() {
        return transport;
    }

    public BigDecimal getAchievementsPoint() {
        return achievementsPoint;
    }

    public BigDecimal getAvgFinishAchievements() {
        return avgFinishAchievements;
    }

    public BigDecimal getAvgAchievementsPoint() {
        return avgAchievementsPoint;
    }

    public Long getAchievementsNum() {
        return achievementsNum;
    }

    public BigDecimal getAvgTransport() {
        return avgTransport;
    }

    public String getAchievementsLevel() {
        return achievementsLevel;
    }

    public BigDecimal getTicketNumRate() {
        return ticketNumRate;
    }

    public Long getTicketNum() {
        return ticketNum;
    }

    public BigDecimal getTicketNumPoint() {
        return ticketNumPoint;
    }

    public BigDecimal getAvgFinishTicketNum() {
        return avgFinishTicketNum;
    }

    public BigDecimal getAvgTicketNumPoint() {
        return avgTicketNumPoint;
    }

    public String getTicketNumLevel() {
        return ticketNumLevel;
    }

    public Long getArrivalFreight() {
        return arrivalFreight;
    }


}
