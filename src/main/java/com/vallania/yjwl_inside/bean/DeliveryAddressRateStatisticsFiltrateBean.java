/*
 * Collects the filter criteria for arrival-rate or sign-rate statistics: type, branch
 * organization, date, direction, range and the selected organization ids. Every field has a plain
 * setter except orgIds, whose setter takes selected OrganItemBean items and stores only their ids.
 */
package com.vallania.yjwl_inside.bean;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 筛选条件
 */
public class DeliveryAddressRateStatisticsFiltrateBean implements Serializable {
    //判断是到货率还是签收率统计
    private String typeCode;
    //分公司
    private String branchOrg;
    //查询日期 YYYY-MM/YYYY-MM-DD
    private String date;
    //管理部集合  例 [13]
    private List<Long> orgIds;

    /**
     * 统计方向  发出(OUT)/到达(IN)
     */

    private String property;
    /**
     * 统计范围： 当前站(CURRENT)/全部(ALL)
     */
    private String direction;


    public List<Long> getOrgIds() {
        return orgIds;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public String getBranchOrg() {
        return branchOrg;
    }

    public void setBranchOrg(String branchOrg) {
        this.branchOrg = branchOrg;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    /**
     * Always replaces orgIds with a new list, so null or empty input yields an empty list, not
     * null. Ids keep selection order and duplicates: items with ids 13, 20, 13 give [13, 20, 13].
     * A null element throws NullPointerException.
     */
    public void setOrgIds(List<OrganItemBean> selects) {
        orgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {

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
