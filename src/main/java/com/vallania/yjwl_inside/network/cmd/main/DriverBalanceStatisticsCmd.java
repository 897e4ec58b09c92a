/*
 * Builds a paged statistics query from a filter bean. Only filters that hold a value are copied
 * into the map from getRequest(), and paging and sort settings are nested under pagingConfig. The
 * page number and the bean come from the constructor, and the page size is 25.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.DriverBalanceStatisticsFiltrateBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class DriverBalanceStatisticsCmd extends BaseCmd {

    private int page;
    private int size = 25;
    private DriverBalanceStatisticsFiltrateBean bean;

    public DriverBalanceStatisticsCmd(int page,DriverBalanceStatisticsFiltrateBean bean){
        this.page = page;
        this.bean = bean;
    }


    /**
     * bean must not be null, because every filter is read from it. String filters are added only
     * when not empty, and orgIds only when it holds at least one id, so blank filters are absent
     * rather than null.
     */
    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        if (!TextUtils.isEmpty(bean.getBranchOrgNo())) {
            requestMap.put("branchOrgNo", bean.getBranchOrgNo());
        }
        if (!TextUtils.isEmpty(bean.getOrgTypeCode())) {
            requestMap.put("orgTypeCode", bean.getOrgTypeCode());
        }
        if (!TextUtils.isEmpty(bean.getDriverAccount())) {
            requestMap.put("driverAccount", bean.getDriverAccount());
        }

        if (!TextUtils.isEmpty(bean.getDriverName())) {
            requestMap.put("driverName", bean.getDriverName());
        }

        if (!TextUtils.isEmpty(bean.getStatus())) {
            requestMap.put("status", bean.getStatus());
        }

        if(bean.getOrgIds() != null && bean.getOrgIds().size() > 0){
            requestMap.put("orgIds", bean.getOrgIds());
        }

        // The bean's start and end dates are sent under beginTime and endTime as they are, with no
        // time suffix added here.
        if (!TextUtils.isEmpty(bean.getStartDate())) {
            requestMap.put("beginTime", bean.getStartDate());
        }
        if (!TextUtils.isEmpty(bean.getEndDate())) {
            requestMap.put("endTime", bean.getEndDate());
        }
        if (!TextUtils.isEmpty(bean.getBusinessType())) {
            requestMap.put("businessType", bean.getBusinessType());
        }
        if (!TextUtils.isEmpty(bean.getTradeNo())) {
            requestMap.put("tradeNo", bean.getTradeNo());
        }

        // A driverId of 0 or below counts as unset and is left out.
        if(bean.getDriverId()>0){
            requestMap.put("driverId", bean.getDriverId());
        }

        // Sort property and direction come straight from the bean and may be null; summation is
        // always on.
        Map<String, Object> pagingConfig = new HashMap<>();
        pagingConfig.put("page", page);
        pagingConfig.put("size", size);
        pagingConfig.put("property", bean.getProperty());
        pagingConfig.put("direction", bean.getDirection());
        pagingConfig.put("summation", true);
        requestMap.put("pagingConfig", pagingConfig);
        return requestMap;
    }
}
