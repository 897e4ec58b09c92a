/*
 * Builds the request body for a paged statistics query from a filter bean. Organisation ids,
 * organisation type, branch and sort are added only when present, but the time range is always
 * sent. A missing start or end falls back to the current day, taken from Utils.getTime_t with a
 * fixed time of day appended. The sort property and direction appear twice: as sortName and
 * sortType only when property is non-empty, and inside pagingConfig in every case.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.ReturnFiltrateBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;
import com.vallania.yjwl_inside.utils.Utils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ReturnStatisticsCmd extends BaseCmd {
    private int size = 25;
    private int page;
    private ReturnFiltrateBean bean;

    public ReturnStatisticsCmd(int page, ReturnFiltrateBean bean) {
        this.page = page;

        this.bean = bean;
    }
    @Override
    protected Object getRequestMap() {
        Map<String, Object> request = getRequest();
        if (bean.getOrgIds() != null && bean.getOrgIds().size() > 0) {
            request.put("orgIds", bean.getOrgIds());
        }
        if (!TextUtils.isEmpty(bean.getOrgTypeCode())) {
            request.put("orgType", bean.getOrgTypeCode());
        }
        if (!TextUtils.isEmpty(bean.getStartTime())) {
            request.put("startTime",  bean.getStartTime());
        } else {
            // An empty start falls back to today's date string from Utils.getTime_t for the
            // current moment, followed by " 00:00:00".
            request.put("startTime", Utils.getTime_t(new Date()) + " 00:00:00");
        }

        if (!TextUtils.isEmpty(bean.getEndTime())) {
            request.put("endTime", bean.getEndTime());
        } else {
            // An empty end falls back to " 23:59:59" on the same date, so a bean with no times
            // queries exactly the current day.
            request.put("endTime", Utils.getTime_t(new Date()) + " 23:59:59");
        }

        if (!TextUtils.isEmpty(bean.getTakeBranchCode())) {
            request.put("branchOrg", bean.getTakeBranchCode());
        }

        if (!TextUtils.isEmpty(bean.getProperty())) {
            request.put("sortName", bean.getProperty());
            request.put("sortType", bean.getDirection());
        }

        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("size", size);
        param.put("summation", true);
        // Copied even when null, unlike the sortName entry, which is only added for a non-empty
        // property.
        param.put("property", bean.getProperty());
        param.put("direction", bean.getDirection());
        request.put("pagingConfig", param);
        return request;
    }
}
