/*
 * Mutable row of profit statistics: a month, name and type as strings, money and amount as
 * BigDecimal, and a node organization id. Each value has a plain getter and setter with no checks,
 * so anything passed in is stored as given.
 */
package com.vallania.yjwl_inside.bean;

import java.math.BigDecimal;

public class ProfitStatisticsBean {

    /**
     * pMonth : string
     * name : string
     * type : string
     * pMoney : 0
     * pAmount : 0
     */

    private String pMonth;
    private String name;
    private String type;
    /**
     * BigDecimal fields default to null, not zero, until their setter runs.
     */
    private BigDecimal pMoney;
    private BigDecimal pAmount;
    /**
     * Primitive int, so it reads 0 when never set, and that looks the same as a real id of 0.
     */
    private int nodeOrgId;

    public int getNodeOrgId() {
        return nodeOrgId;
    }

    public void setNodeOrgId(int nodeOrgId) {
        this.nodeOrgId = nodeOrgId;
    }

    public String getPMonth() {
        return pMonth;
    }

    public void setPMonth(String pMonth) {
        this.pMonth = pMonth;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public BigDecimal getPMoney() {
        return pMoney;
    }

    public void setPMoney(BigDecimal pMoney) {
        this.pMoney = pMoney;
    }

    public BigDecimal getPAmount() {
        return pAmount;
    }

    public void setPAmount(BigDecimal pAmount) {
        this.pAmount = pAmount;
    }
}
