/*
 * Collects filters for a paged and sorted list through setters and writes them into the map from
 * getRequest(), with paging and sort settings nested under pagingConfig. The date setters widen
 * day text to full-day bounds, and string filters that were never set go out as null.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import android.text.TextUtils;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class DepositMoneyInfoListCmd extends BaseCmd implements Serializable{


    //流水号
    private String orderNo;
    //机构id
    private int orgId;
    //开始时间
    private String startTime;
    //结束时间
    private String endTime;
    //分页
    private int page;
    private String property;

    private String direction;


    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    /**
     * Day text d becomes d followed by 23:59:59, so the whole end day is included. Null or empty
     * input leaves the earlier value in place.
     */
    public void setEndTime(String endTime) {
        if (!TextUtils.isEmpty(endTime)) {
            this.endTime = endTime + " 23:59:59";
        }

    }

    public String getEndTime() {
        return endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    /**
     * Works like setEndTime but appends 00:00:00 for the start of the day.
     */
    public void setStartTime(String startTime) {
        if (!TextUtils.isEmpty(startTime)) {
            this.startTime = startTime + " 00:00:00";
        }

    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public void setDirection(String direction) {
        this.direction = direction;
    }


    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        // orgId is a primitive int, so it is always sent, as 0 when setOrgId was never called.
        requestMap.put("orgId", orgId);
        requestMap.put("endTime", endTime);
        requestMap.put("startTime", startTime);
        requestMap.put("orderNo", orderNo);
        // Pages hold 25 rows with summation on. Property and direction go in as set, or as null
        // when their setters were not called.
        Map<String, Object> pagingConfig = new HashMap<>();
        pagingConfig.put("page", page);
        pagingConfig.put("size", 25);
        pagingConfig.put("summation", true);
        pagingConfig.put("property", property);
        pagingConfig.put("direction", direction);
        requestMap.put("pagingConfig", pagingConfig);
        return requestMap;
    }
}
