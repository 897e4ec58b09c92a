/*
 * Serializable record of one organization's performance figures: freight, ticket counts, their
 * rates and points, plus last-period values and three-month averages for now and the same period
 * last year. All figures are BigDecimal, so they stay exact and can be null when absent. Only
 * month has a setter; every other field is read-only here.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class HomePerformanceBean implements Serializable{

    private String month;   // 月份
    private String orgName;       // 公司名称
    private Long orgId;             // 公司id
    /**
     * BigDecimal equals also compares scale, so 0.5 and 0.50 differ there. Use compareTo when
     * comparing these rates or points.
     */
    private BigDecimal transportRate;       // 运费占比
    private BigDecimal ticketNumRate;       // 票数占比
    private BigDecimal transport;           // 运费
    private BigDecimal ticketNum;           // 票数
    private BigDecimal achievementsPoint;   // 绩效分
    private BigDecimal ticketNumPoint;      // 票数分
    /**
     * The last* fields mirror the current fields one period back. For example, transport minus
     * lastTransport gives the change in freight.
     */
    private BigDecimal lastAchievementsPoint;    // 上期绩效分
    private BigDecimal lastTicketNumPoint;       // 上期票数分
    private BigDecimal lastTransport;            // 上期运费
    private BigDecimal lastTicketNum;            // 上期票数
    private BigDecimal lastTransportRate;        // 上期运费占比
    private BigDecimal lastTicketNumRate;        // 上期票数占比
    private BigDecimal avgAchievementsPointRate; // 过去3月平均绩效分
    private BigDecimal avgTicketNumPointRate;    // 过去3月平均票数分
    private BigDecimal yesAvgAchievementsPointRate;  // 过去年同期3月平均绩效分
    private BigDecimal yesAvgTicketNumPointRate;     // 过去年同期3月平均票数分

    public BigDecimal getAvgAchievementsPointRate() {
        return avgAchievementsPointRate;
    }

    public BigDecimal getAvgTicketNumPointRate() {
        return avgTicketNumPointRate;
    }

    public BigDecimal getYesAvgAchievementsPointRate() {
        return yesAvgAchievementsPointRate;
    }

    public BigDecimal getYesAvgTicketNumPointRate() {
        return yesAvgTicketNumPointRate;
    }

    public String getMonth() {
        return month;
    }

    /**
     * The only mutator in this class; the string is stored as given, with no format check.
     */
    public void setMonth(String month) {
        this.month = month;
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

    public BigDecimal getTicketNumRate() {
        return ticketNumRate;
    }

    public BigDecimal getTransport() {
        return transport;
    }

    public BigDecimal getTicketNum() {
        return ticketNum;
    }

    public BigDecimal getAchievementsPoint() {
        return achievementsPoint;
    }

    public BigDecimal getTicketNumPoint() {
        return ticketNumPoint;
    }

    public BigDecimal getLastAchievementsPoint() {
        return lastAchievementsPoint;
    }

    public BigDecimal getLastTicketNumPoint() {
        return lastTicketNumPoint;
    }

    public BigDecimal getLastTransport() {
        return lastTransport;
    }

    public BigDecimal getLastTicketNum() {
        return lastTicketNum;
    }

    public BigDecimal getLastTransportRate() {
        return lastTransportRate;
    }

    public BigDecimal getLastTicketNumRate() {
        return lastTicketNumRate;
    }
}
