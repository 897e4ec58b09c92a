/*
 * Holds the filter and sort choices for a sign-off rate statistics query: billing and sign months,
 * organization ids, router type codes, sort field and direction, a type code, a branch flag and an
 * inventory filter flag. It implements Serializable so it can be passed as a whole, and every
 * accessor except setOrgIds stores or returns a field unchanged.
 */
package com.vallania.yjwl_inside.bean;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SignRateStatisticsFiltrateBean implements Serializable {
    private  String billingDate; //计费月份
    private  String signEndTime; //签收月份
    private List<Long> orgIds; //查询机构
    private List<String> routerTypeCode;//类型集合
    private String property; //排序字段-
    private String direction; //排序方式-
    private String typeCode;
    private String branchOrg; //本部机构

    public List<Long> getOrgIds() {
        return orgIds;
    }

    public boolean isFilterInventory() {
        return filterInventory;
    }

    public void setFilterInventory(boolean filterInventory) {
        this.filterInventory = filterInventory;
    }

    /**
     * Primitive flag, so it stays false until setFilterInventory is called.
     */
    private boolean filterInventory;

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

    public String getBillingDate() {
        return billingDate;
    }

    public void setBillingDate(String billingDate) {
        this.billingDate = billingDate;
    }

    public String getSignEndTime() {
        return signEndTime;
    }

    public void setSignEndTime(String signEndTime) {
        this.signEndTime = signEndTime;
    }

    public List<String> getRouterTypeCode() {
        return routerTypeCode;
    }

    public void setRouterTypeCode(List<String> routerTypeCode) {
        this.routerTypeCode = routerTypeCode;
    }

    /**
     * Takes selected organization items rather than ids and keeps only their ids, in input order.
     * It always replaces the list, leaving it empty for null or empty input, and a null element
     * would fail on getId.
     */
    public void setOrgIds(List<OrganItemBean> selects) {
        orgIds=new ArrayList<>();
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
