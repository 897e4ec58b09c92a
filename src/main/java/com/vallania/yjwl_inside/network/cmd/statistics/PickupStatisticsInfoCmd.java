/*
 * Builds the request body for a paged pickup detail query from a PickupStatisticsFiltrateBean plus
 * the beforeEvaluation flag given to the constructor. Every field is written unconditionally. Both
 * startTime/endTime and startTimeStm/endTimeStm are sent. The request carries no sort keys.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import com.vallania.yjwl_inside.bean.PickupStatisticsFiltrateBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class PickupStatisticsInfoCmd extends BaseCmd {

    private int size = 25;

    private int page;
    private PickupStatisticsFiltrateBean bean;
    private boolean beforeEvaluation;

    public PickupStatisticsInfoCmd(int page, PickupStatisticsFiltrateBean bean, boolean beforeEvaluation) {
        this.page = page;
        this.bean = bean;
        // A primitive boolean, so the request always carries true or false, never null.
        this.beforeEvaluation=beforeEvaluation;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> request = getRequest();
        request.put("startTime",bean.getStartTime());
        request.put("endTime",bean.getEndTime());

        // Sent alongside startTime/endTime; neither pair replaces the other.
        request.put("startTimeStm",bean.getStartTimeStm());
        request.put("endTimeStm",bean.getEndTimeStm());
        request.put("orgIds",bean.getOrgIds());

        request.put("orgCode",bean.getOrgCode());
        request.put("departmentOrgTypeCode",bean.getDepartmentOrgTypeCode());
        request.put("beforeEvaluation",beforeEvaluation);

        // Paging holds only page, the fixed size of 25 and summation, with no sort fields anywhere
        // in this request.
        Map<String, Object> pagingConfig=new HashMap<>();
        pagingConfig.put("page", page);
        pagingConfig.put("size", size);
        pagingConfig.put("summation", true);
        request.put("pagingConfig",pagingConfig);

        return request;
    }

}
