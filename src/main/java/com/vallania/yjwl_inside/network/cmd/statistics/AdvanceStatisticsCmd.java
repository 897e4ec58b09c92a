/*
 * Turns an AdvanceStatisticsFiltrateBean into a paged statistics query of 25 rows. Each filter is
 * added only when it has content: text must be non-empty, and lists must be non-null and
 * non-empty, so blank filters are left out. Paging, sort property, direction and summation are
 * nested under pagingConfig.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.AdvanceStatisticsFiltrateBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class AdvanceStatisticsCmd extends BaseCmd {

    private int size = 25;
    private int page;
    private AdvanceStatisticsFiltrateBean bean;

    public AdvanceStatisticsCmd(int page, AdvanceStatisticsFiltrateBean bean){
        this.page = page;
        this.bean = bean;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> request = getRequest();

        if (!TextUtils.isEmpty(bean.getBranchOrg())) {
            request.put("branchOrg", bean.getBranchOrg()); //营业部
        }

        // Some request keys differ from the bean's field names: typeCode is sent as orgTypeCode,
        // and below amountType goes out as advanceType and outTradeNo as tradeNo.
        if (!TextUtils.isEmpty(bean.getTypeCode())) {
            request.put("orgTypeCode", bean.getTypeCode()); // 机构类型
        }

        // The && short-circuits, so size is never called on a null list.
        if (bean.getOrgIds() != null && bean.getOrgIds().size() > 0) {
            request.put("orgIds", bean.getOrgIds()); //执行营业部
        }

        if (!TextUtils.isEmpty(bean.getStartDate())) {
            request.put("startDate", bean.getStartDate()); //开始时间
        }

        if (!TextUtils.isEmpty(bean.getEndDate())) {
            request.put("endDate", bean.getEndDate()); //结束时间
        }

        if (bean.getAmountType() != null && bean.getAmountType().size() > 0) {
            request.put("advanceType", bean.getAmountType()); //金额类型
        }

        if (!TextUtils.isEmpty(bean.getOutTradeNo())) {
            request.put("tradeNo", bean.getOutTradeNo()); //交易流水号
        }

        if (!TextUtils.isEmpty(bean.getCreator())) {
            request.put("creator", bean.getCreator()); //操作人
        }

        Map<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("size", size);
        // Sort fields are copied without a check, so a null property or direction is sent as a
        // null value.
        map.put("property", bean.getProperty());
        map.put("direction", bean.getDirection());
        map.put("summation", true);
        request.put("pagingConfig", map);
        return request;
    }
}
