/*
 * Collects filter criteria for the abnormal-item tracking list and turns them into a request map
 * with a nested paging block. Callers fill the fields through setters. The three org-id setters
 * turn selected OrganItemBean items into id lists, and the two date setters add a seconds suffix.
 * getRequestMap then copies every field onto the map from getRequest() and nests the paging
 * settings under "pagingConfig". Setters therefore have to run before getRequestMap for their
 * values to be sent.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import android.text.TextUtils;

import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 异常件跟踪
 **/

public class AbnormalTrackingListCmd extends BaseCmd implements Serializable {
    private String startTime;
    private String endTime;
    private List<Long> scanOrgIds;
    private String scanTypeCode;
    private String scanBranchCode;
    private String scan;
    private List<Long> arriveOrgIds;
    private String arriveTypeCode;
    private String arriveBranchCode;
    private String exceptionOrderSubNo;
    private String status;
    private String deal;
    private String dealTypeCode;
    private List<Long> dealOrgIds;
    /**
     * Page number passed through to pagingConfig unchanged.
     */
    private int page;

    /**
     * Replaces any earlier list with a new one holding each selected item's id, in selection
     * order. Null or empty input gives an empty list rather than null, while a setter that is
     * never called leaves the field null.
     */
    public void setScanOrgIds(List<OrganItemBean> selects) {
        scanOrgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                scanOrgIds.add((select.getId()));
            }
        }
    }

    public void setScanTypeCode(String scanTypeCode) {
        this.scanTypeCode = scanTypeCode;
    }

    public void setScanBranchCode(String scanBranchCode) {
        this.scanBranchCode = scanBranchCode;
    }

    public void setScan(String scan) {
        this.scan = scan;
    }

    /**
     * Same conversion as setScanOrgIds, for the arrival side.
     */
    public void setArriveOrgIds(List<OrganItemBean> selects) {
        arriveOrgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                arriveOrgIds.add((select.getId()));
            }
        }
    }

    public void setArriveTypeCode(String arriveTypeCode) {
        this.arriveTypeCode = arriveTypeCode;
    }

    public void setArriveBranchCode(String arriveBranchCode) {
        this.arriveBranchCode = arriveBranchCode;
    }

    public void setExceptionOrderSubNo(String exceptionOrderSubNo) {
        this.exceptionOrderSubNo = exceptionOrderSubNo;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDeal(String deal) {
        this.deal = deal;
    }

    public void setDealTypeCode(String dealTypeCode) {
        this.dealTypeCode = dealTypeCode;
    }

    /**
     * Same conversion as setScanOrgIds, for the handling side.
     */
    public void setDealOrgIds(List<OrganItemBean> selects) {
        dealOrgIds = new ArrayList<>();
        if (selects != null && selects.size() > 0) {
            for (OrganItemBean select : selects) {
                dealOrgIds.add((select.getId()));
            }
        }
    }

    public void setPage(int page) {
        this.page = page;
    }

    /**
     * Returns the stored value with its ":00" suffix, not the raw string given to setDateBegin,
     * and null until a non-empty value is set.
     */
    public String getDateBegin() {
        return startTime;
    }

    /**
     * Null or empty input is ignored and keeps any earlier value, so a start time once set cannot
     * be cleared through this setter.
     */
    public void setDateBegin(String dateBegin) {
        if (!TextUtils.isEmpty(dateBegin)) {
            this.startTime = dateBegin + ":00";
        }
    }

    public String getDateEnd() {
        return endTime;
    }

    /**
     * Appends ":59" so the end bound takes in the whole last minute; for example, a value ending
     * in "10:30" is stored ending in "10:30:59". Empty input is ignored, as in setDateBegin.
     */
    public void setDateEnd(String dateEnd) {
        if (!TextUtils.isEmpty(dateEnd)) {
            this.endTime = dateEnd + ":59";
        }
    }

    @Override
    protected Object getRequestMap() {
        // Every key is put even when its value is null, so the map always holds all fourteen
        // filter keys plus pagingConfig.
        Map<String, Object> map = getRequest();
        map.put("startTime", startTime);
        map.put("endTime", endTime);
        map.put("scanOrgIds", scanOrgIds);
        map.put("scanTypeCode", scanTypeCode);
        map.put("scanBranchCode", scanBranchCode);

        map.put("scan", scan);
        map.put("arriveOrgIds", arriveOrgIds);
        map.put("arriveTypeCode", arriveTypeCode);
        map.put("arriveBranchCode", arriveBranchCode);
        map.put("exceptionOrderSubNo", exceptionOrderSubNo);
        map.put("status", status);
        map.put("deal", deal);
        map.put("dealTypeCode", dealTypeCode);
        map.put("dealOrgIds", dealOrgIds);


        // Page size is fixed at 10 and summation is off; only the page number comes from the
        // caller.
        Map pagingConfig = new HashMap();
        pagingConfig.put("page", page);
        pagingConfig.put("size", 10);
        pagingConfig.put("summation", false);
        map.put("pagingConfig", pagingConfig);
        return map;
    }
}
