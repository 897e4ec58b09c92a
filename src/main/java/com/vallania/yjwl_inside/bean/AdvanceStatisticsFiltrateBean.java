/*
 * Holds the filter criteria for advance statistics queries: creator, organizations and their type
 * code, branch, a property and direction, a date window, amount types and a trade number.
 * Organization ids can be set directly as a list of ids, or built from OrganItemBean selections.
 * All other values are stored and returned unchanged.
 */
package com.vallania.yjwl_inside.bean;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdvanceStatisticsFiltrateBean implements Serializable{

    private String creator;
    private List<Long> orgIds;
    private String orgTypeCode;
    private String branchOrg;
    private String property;
    private String direction;
    private String startDate;
    private String endDate;
    private List<String> amountType;  //金额类型
    private String outTradeNo;

    public List<Long> getOrgIds() {
        return orgIds;
    }

    /**
     * Stores the caller's list as given, including null, while setOrgIds builds a new list.
     * Whichever of the two is called last decides the stored value.
     */
    public void setOrgId(List<Long> orgIds) {
        this.orgIds = orgIds;
    }

    /**
     * Null or empty input gives an empty list. Otherwise ids are added in input order.
     */
    public void setOrgIds(List<OrganItemBean> selects) {
        orgIds = new ArrayList<>();
        if(selects != null && selects.size() > 0){
            for(OrganItemBean select : selects) {
                orgIds.add(select.getId());
            }
        }
    }

    /**
     * The accessor pair is named typeCode while the field is orgTypeCode, so JavaBeans
     * introspection reports a property called typeCode.
     */
    public String getTypeCode() {
        return orgTypeCode;
    }

    public void setTypeCode(String typeCode) {
        this.orgTypeCode = typeCode;
    }

    public String getBranchOrg() {
        return branchOrg;
    }

    public void setBranchOrg(String branchOrg) {
        this.branchOrg = branchOrg;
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

    /**
     * Stored as a free string. No set of allowed values is checked here.
     */
    public void setDirection(String direction) {
        this.direction = direction;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public List<String> getAmountType() {
        return amountType;
    }

    public void setAmountType(List<String> amountType) {
        this.amountType = amountType;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public void setOutTradeNo(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }
}
