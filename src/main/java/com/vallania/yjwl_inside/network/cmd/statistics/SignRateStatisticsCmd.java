/*
 * Builds the request body for a paged statistics query from a filter bean. List filters and string
 * filters each go in only when non-empty. filterInventory is sent on every request. pagingConfig
 * carries 25 rows per page, the bean's sort fields and summation on.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.SignRateStatisticsFiltrateBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class SignRateStatisticsCmd extends BaseCmd {
    /**
     * Fixed at 25 rows; the constructor sets only the page and the bean.
     */
    private int size = 25;
    private int page;
    private SignRateStatisticsFiltrateBean bean;

    public SignRateStatisticsCmd(int page,  SignRateStatisticsFiltrateBean bean){
        this.page = page;
        this.bean = bean;
    }


    @Override
    protected Object getRequestMap() {
        Map<String, Object> request = getRequest();
        if (bean.getOrgIds() != null && bean.getOrgIds().size() > 0){
            request.put("orgIds",bean.getOrgIds());
        }
        // routerTypeCode is sent as a list and omitted when null or empty.
        if (bean.getRouterTypeCode() != null && bean.getRouterTypeCode().size() > 0){
            request.put("routerTypeCode",bean.getRouterTypeCode());
        }
        if (!TextUtils.isEmpty(bean.getTypeCode())){
            request.put("typeCode",bean.getTypeCode());
        }
        if (!TextUtils.isEmpty(bean.getBillingDate())){
            request.put("billingDate",bean.getBillingDate());
        }
        if (!TextUtils.isEmpty(bean.getSignEndTime())){
            request.put("signEndTime",bean.getSignEndTime());
        }
        if (!TextUtils.isEmpty(bean.getBranchOrg())){
            request.put("branchOrg",bean.getBranchOrg());
        }
        // Added unconditionally, unlike every other filter in this method.
        request.put("filterInventory",bean.isFilterInventory());
        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("size", size);
        // Sort property and direction are copied as is, including null.
        param.put("property", bean.getProperty());
        param.put("direction", bean.getDirection());
        param.put("summation", true);
        request.put("pagingConfig", param);
        return request;
    }
}
