/*
 * Builds the request body for a paged statistics query from a filter bean. Time range, login name,
 * organisation ids, type code and employee id are added only when set. It then adds a pagingConfig
 * with 25 rows per page, the bean's sort property and direction, and summation on.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.SalesmanStatisticsFiltrateBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class SalesmanStatisticsCmd extends BaseCmd {
    private int size = 25;
    private int page;
    private SalesmanStatisticsFiltrateBean bean;

    public SalesmanStatisticsCmd(int page, SalesmanStatisticsFiltrateBean statisticsFiltrateBean) {
        this.page = page;
        this.bean = statisticsFiltrateBean;
    }
    @Override
    protected Object getRequestMap() {
        Map<String, Object> request = getRequest();


        if (!TextUtils.isEmpty(bean.getStartTime())) {
            request.put("startTime", bean.getStartTime());
        }
        if (!TextUtils.isEmpty(bean.getEndTime())) {
            request.put("endTime", bean.getEndTime());
        }
        if (!TextUtils.isEmpty(bean.getLoginName())){
            request.put("loginName", bean.getLoginName());
        }
        // An empty organisation list is left out just like null.
        if (bean.getOrgIds() != null && bean.getOrgIds().size() > 0){
            request.put("orgIds", bean.getOrgIds());
        }
        if (!TextUtils.isEmpty(bean.getTypeCode())){
            request.put("typeCode", bean.getTypeCode());
        }
        // The null check comes first, so unboxing in the > 0 comparison cannot throw. An empId of
        // 0 or below is treated as no employee and omitted.
        if (bean.getEmpId() != null && bean.getEmpId() > 0) {
            request.put("empId", bean.getEmpId());
        }

        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("size", size);
        // Sort fields are copied even when null, so these keys are always present in pagingConfig.
        param.put("property", bean.getProperty());
        param.put("direction", bean.getDirection());
        param.put("summation", true);
        request.put("pagingConfig", param);
        return request;
    }
}
