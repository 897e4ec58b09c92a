package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

/**
 * One hub exception of the tracking list (exceptionTracking/pageList, and the row that
 * exceptionTracking/process answers): the sub-waybill, who scanned it where, where it should have
 * arrived and who received it, and whether (and by whom) it was dealt with (dealStatus DEAL).
 */
public class AbnormalTrackingItemBean implements Serializable {
    private int id;
    private String orderNoStr;
    private String exceptionOrderSubNo;
    private String dealStatus;
    private String statusStr;
    private String createTimeStr;
    private String deal;
    private String dealOrg;
    private String scan;
    private String scanOrg;
    private String scanDepotNo;
    private String receiveName;
    private String arriveOrg;
    private String arriveBranch;
    private String arriveDepotNo;

    public int getId() {
        return id;
    }

    public String getOrderNoStr() {
        return orderNoStr;
    }

    public String getExceptionOrderSubNo() {
        return exceptionOrderSubNo;
    }

    public String getDealStatus() {
        return dealStatus;
    }

    public String getStatusStr() {
        return statusStr;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getDeal() {
        return deal;
    }

    public String getDealOrg() {
        return dealOrg;
    }

    public String getScan() {
        return scan;
    }

    public String getScanOrg() {
        return scanOrg;
    }

    public String getScanDepotNo() {
        return scanDepotNo;
    }

    public String getReceiveName() {
        return receiveName;
    }

    public String getArriveOrg() {
        return arriveOrg;
    }

    public String getArriveBranch() {
        return arriveBranch;
    }

    public String getArriveDepotNo() {
        return arriveDepotNo;
    }
}
