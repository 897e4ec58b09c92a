/*
 * Builds the request body for a paged check arrival statistics query from a
 * CheckArrivalStatisticsPopBean. The check org id, type code and org name are put as the bean
 * holds them, even when null, while the check date, billing range and branch code are optional.
 * Paging uses 15 rows per page with summation and no sort settings.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.CheckArrivalStatisticsPopBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class CheckArrivalStatisticsCmd extends BaseCmd {
    private int page;
    private int size = 15;
    private CheckArrivalStatisticsPopBean bean;

    public CheckArrivalStatisticsCmd(int page, CheckArrivalStatisticsPopBean bean) {
        this.page = page;
        this.bean = bean;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        // Put without a check, so a missing org id or type code is sent as null.
        requestMap.put("checkOrgId", bean.getCheckArrivalOrgId());
        requestMap.put("typeCode", bean.getCheckArrivalTypeCode());

        if (!TextUtils.isEmpty(bean.getCheckDate())) {
            requestMap.put("checkDate", bean.getCheckDate());
        }
        if (!TextUtils.isEmpty(bean.getBillingDateStart())) {
            // A day d is sent as "d 00:00:00", and the end day as "d 23:59:59", covering both days
            // whole.
            requestMap.put("billingDateStart", bean.getBillingDateStart()+" 00:00:00");
        }
        if (!TextUtils.isEmpty(bean.getBillingDateEnd())) {
            requestMap.put("billingDateEnd", bean.getBillingDateEnd()+" 23:59:59");
        }
        // The org name is sent as is, null included.
        requestMap.put("checkOrgName", bean.getCheckArrivalOrg());
        if (!TextUtils.isEmpty(bean.getBranchCode())) {
            requestMap.put("branchCode", bean.getBranchCode());
        }

        // Only page, size and summation are set; no property or direction entries are put.
        Map<String, Object> pagingConfig = new HashMap<String, Object>();
        pagingConfig.put("page", page);
        pagingConfig.put("size", size);
        pagingConfig.put("summation", true);
        requestMap.put("pagingConfig", pagingConfig);
        return requestMap;
    }
}
