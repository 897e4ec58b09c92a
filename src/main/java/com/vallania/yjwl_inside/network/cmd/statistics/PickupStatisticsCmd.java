/*
 * Builds the request body for a paged pickup statistics query from a PickupStatisticsFiltrateBean.
 * Time range, org code, org IDs and department type are written unconditionally. The nested
 * pagingConfig holds only page, size and summation, and sorting is added at the top level of the
 * request.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.PickupStatisticsFiltrateBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

/**
 * 用户提货查询
 */
public class PickupStatisticsCmd extends BaseCmd {

    private int size = 25;

    private int page;
    private PickupStatisticsFiltrateBean bean;

    public PickupStatisticsCmd(int page, PickupStatisticsFiltrateBean bean) {
        this.page = page;
        this.bean = bean;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> request = getRequest();
        request.put("startTime",bean.getStartTime());
        request.put("endTime",bean.getEndTime());
        request.put("orgCode",bean.getOrgCode());
        request.put("orgIds",bean.getOrgIds());
        request.put("departmentOrgTypeCode",bean.getDepartmentOrgTypeCode());

        // Unlike the other queries, pagingConfig carries no property or direction; sorting is sent
        // separately below.
        Map<String, Object> pagingConfig=new HashMap<>();
        pagingConfig.put("page", page);
        pagingConfig.put("size", size);
        pagingConfig.put("summation", true);
        request.put("pagingConfig",pagingConfig);

        //排序字段和方向放在请求顶层
        if (!TextUtils.isEmpty(bean.getProperty())){
            // Sort keys are added only when the property is non-empty. Property is renamed to
            // sortName and direction to sortType, and the direction is sent even if null. With an
            // empty property, neither key is sent.
            request.put("sortName",bean.getProperty());
            request.put("sortType",bean.getDirection());
        }

        return request;
    }

}
