/*
 * Builds the request body for a paged balance statistics query from a
 * BalanceStatisticsFiltrateBean. Each filter is added only when set, so a bean with no filters
 * yields just the map from getRequest() plus pagingConfig. The nested pagingConfig carries the
 * page, a size of 25, the bean's sort property and direction, and summation true.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.BalanceStatisticsFiltrateBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class BalanceStatisticsCmd extends BaseCmd{
    private int page;
    private int size = 25;//默认一页显示的条目为25
    private BalanceStatisticsFiltrateBean bean;

    public BalanceStatisticsCmd(int page, BalanceStatisticsFiltrateBean bean) {
        this.page = page;
        this.bean = bean;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        if (!TextUtils.isEmpty(bean.getBranchOrg())) {
            requestMap.put("branchOrg", bean.getBranchOrg());
        }
        if (!TextUtils.isEmpty(bean.getTypeCode())) {
            requestMap.put("typeCode", bean.getTypeCode());
        }
        // The org id list is sent only with at least one entry; null or empty leaves orgIds out.
        if (bean.getOrgIds() != null && bean.getOrgIds().size() > 0) {
            requestMap.put("orgIds", bean.getOrgIds());
        }
        // orgId must be positive to be sent; null, 0 or a negative id leaves the key out.
        if (bean.getOrgId() != null && bean.getOrgId() > 0) {
            requestMap.put("orgId", bean.getOrgId());
        }
        // The flag arrives as text and is sent as a Boolean: Boolean.valueOf gives true only for
        // "true" in any letter case, so "TRUE" sends true and "yes" sends false.
        if (!TextUtils.isEmpty(bean.getCanWithdraw())) {
            requestMap.put("canWithdraw", Boolean.valueOf(bean.getCanWithdraw()));
        }
        if (!TextUtils.isEmpty(bean.getStartDate())) {
            requestMap.put("startDate", bean.getStartDate());
        }
        if (!TextUtils.isEmpty(bean.getEndDate())) {
            requestMap.put("endDate", bean.getEndDate());
        }
        if (!TextUtils.isEmpty(bean.getAmountType())) {
            requestMap.put("amountType", bean.getAmountType());
        }
        if (!TextUtils.isEmpty(bean.getOutTradeNo())) {
            requestMap.put("outTradeNo", bean.getOutTradeNo());
        }
        // Sort property and direction are copied without a check, so nulls there are sent as null.
        Map<String, Object> pagingConfig = new HashMap<String, Object>();
        pagingConfig.put("page", page);
        pagingConfig.put("size", size);
        pagingConfig.put("property", bean.getProperty());
        pagingConfig.put("direction", bean.getDirection());
        pagingConfig.put("summation", true);
        requestMap.put("pagingConfig", pagingConfig);
        return requestMap;
    }
}
