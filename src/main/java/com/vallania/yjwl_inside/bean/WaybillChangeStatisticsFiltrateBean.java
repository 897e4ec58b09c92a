/*
 * Collects the filter criteria for the waybill edit statistics query: names, branch codes,
 * organization lists and type codes for the taking, destination and editing sides, billing and
 * creation time ranges, creator, channels, edit type, change amount bounds, and property and
 * direction strings. Most setters store their argument unchanged. The three organization setters
 * instead reduce the chosen OrganItemBean objects to lists of ids. Unlike
 * WaybillChangeListQuaryBean, the time setters here add no time of day, so callers must pass
 * complete values. The organization lists stay null until their setter has run once.
 */
package com.vallania.yjwl_inside.bean;

import com.vallania.yjwl_inside.base.OrganItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WaybillChangeStatisticsFiltrateBean implements Serializable {
    private String shipName;
    private String receiveName;
    private String arriveBranchCode;
    /**
     * Filled only by setArriveOrgIds and read by getDestinationOrgs. The setter's name differs
     * from the field's, so search for both names when tracing this value.
     */
    private List<Long> destinationOrgs;
    private String destinationOrgTypeCode;
    private String direction;
    /**
     * The billing and creation time bounds are stored exactly as passed; nothing here checks their
     * format or that the start comes before the end.
     */
    private String billingEndTime;
    private String billingStartTime;
    private String takeOrgTypeCode;
    private String editBranchCode;
    /**
     * Null until setEditOrgIds runs, and an empty list after that setter receives no selections;
     * code building the request may need to treat these two states differently.
     */
    private List<Long> editOrgIds;
    private String editOrgTypeCode;
    private String createEndTime;
    private String createStartTime;
    private String creator;
    /**
     * setTakeChannels stores the caller's list by reference, so later changes to that list show up
     * in this filter.
     */
    private List<String> takeChannels;
    private String orderNo;
    private String editTypeCode;
    private String takeBranchCode;
    /**
     * Filled only by setTakeOrgIds and read by getTakeOrgs, whose name again differs from the
     * setter's.
     */
    private List<Long> takeOrgs;
    /**
     * Both change amount bounds are strings with no checks: neither is parsed here, and nothing
     * ensures the minimum is not above the maximum.
     */
    private String minChangeAmount;
    private String maxChangeAmount;
    /**
     * Stored as given along with direction; this class places no restriction on either value.
     */
    private String property;
    public String getShipName() {
        return shipName;
    }

    public void setShipName(String shipName) {
        this.shipName = shipName;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public void setReceiveName(String receiveName) {
        this.receiveName = receiveName;
    }

    public String getBillingEndTime() {
        return billingEndTime;
    }

    public void setBillingEndTime(String billingEndTime) {
        this.billingEndTime = billingEndTime;
    }

    public String getBillingStartTime() {
        return billingStartTime;
    }

    public void setBillingStartTime(String billingStartTime) {
        this.billingStartTime = billingStartTime;
    }

    public String getTakeBranchCode() {
        return takeBranchCode;
    }

    public void setTakeBranchCode(String takeBranchCode) {
        this.takeBranchCode = takeBranchCode;
    }

    public String getArriveBranchCode() {
        return arriveBranchCode;
    }

    public void setArriveBranchCode(String arriveBranchCode) {
        this.arriveBranchCode = arriveBranchCode;
    }

    public String getEditBranchCode() {
        return editBranchCode;
    }

    public void setEditBranchCode(String editBranchCode) {
        this.editBranchCode = editBranchCode;
    }


    public String getEditOrgTypeCode() {
        return editOrgTypeCode;
    }

    public void setEditOrgTypeCode(String editOrgTypeCode) {
        this.editOrgTypeCode = editOrgTypeCode;
    }

    public String getCreateEndTime() {
        return createEndTime;
    }

    public void setCreateEndTime(String createEndTime) {
        this.createEndTime = createEndTime;
    }

    public String getCreateStartTime() {
        return createStartTime;
    }

    public void setCreateStartTime(String createStartTime) {
        this.createStartTime = createStartTime;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public List<Long> getEditOrgIds() {
        return editOrgIds;
    }

    /**
     * Replaces the id list on every call. Null or empty input gives an empty list, which differs
     * from the null held before the first call. For example, selections with ids 5 and 9 give [5,
     * 9], in that order.
     */
    public void setEditOrgIds(List<OrganItemBean> selects) {
        editOrgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                editOrgIds.add(select.getId());
            }
        }
    }

    /**
     * Follows the same rebuild pattern as setEditOrgIds but writes takeOrgs, replacing any earlier
     * selection.
     */
    public void setTakeOrgIds(List<OrganItemBean> selects) {
        takeOrgs = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                takeOrgs.add(select.getId());
            }
        }
    }

    /**
     * Follows the same pattern and writes destinationOrgs; a null element in selects throws
     * NullPointerException when getId is called.
     */
    public void setArriveOrgIds(List<OrganItemBean> selects) {
        destinationOrgs = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                destinationOrgs.add(select.getId());
            }
        }
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getEditTypeCode() {
        return editTypeCode;
    }

    public void setEditTypeCode(String editTypeCode) {
        this.editTypeCode = editTypeCode;
    }

    public String getTakeOrgTypeCode() {
        return takeOrgTypeCode;
    }

    public void setTakeOrgTypeCode(String takeOrgTypeCode) {
        this.takeOrgTypeCode = takeOrgTypeCode;
    }

    public List<Long> getTakeOrgs() {
        return takeOrgs;
    }

    public String getDestinationOrgTypeCode() {
        return destinationOrgTypeCode;
    }

    public void setDestinationOrgTypeCode(String destinationOrgTypeCode) {
        this.destinationOrgTypeCode = destinationOrgTypeCode;
    }

    public List<Long> getDestinationOrgs() {
        return destinationOrgs;
    }

    public List<String> getTakeChannels() {
        return takeChannels;
    }

    public void setTakeChannels(List<String> takeChannels) {
        this.takeChannels = takeChannels;
    }

    public String getMinChangeAmount() {
        return minChangeAmount;
    }

    public void setMinChangeAmount(String minChangeAmount) {
        this.minChangeAmount = minChangeAmount;
    }

    public String getMaxChangeAmount() {
        return maxChangeAmount;
    }

    public void setMaxChangeAmount(String maxChangeAmount) {
        this.maxChangeAmount = maxChangeAmount;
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
