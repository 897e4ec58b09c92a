/*
 * Builds the request map for a paged distribution warehousing statistics query from a filter bean.
 * Each filter is added only when set. The result always carries a pagingConfig with the page, a
 * fixed size of 25, the bean's sort field and direction, and summation on.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.DistributionWarehousingStatisticsFiltrateBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 配送入库统计
 *
 */
public class DistributionWarehousingStatisticsCmd extends BaseCmd {
    private int size = 25;
    private int page;
    private DistributionWarehousingStatisticsFiltrateBean bean;

    public DistributionWarehousingStatisticsCmd(int page, DistributionWarehousingStatisticsFiltrateBean bean) {
        this.page = page;
        this.bean = bean;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        // Id lists and router type lists must be non-null and non-empty to be sent, so an empty
        // list means no filter.
        if (bean.getIntoOrgIds() != null && bean.getIntoOrgIds().size() > 0)
            map.put("intoOrgIds", bean.getIntoOrgIds());
        if (bean.getOutOrgIds() != null && bean.getOutOrgIds().size() > 0)
            map.put("outOrgIds", bean.getOutOrgIds());
        if (bean.getRouterTypeCode() != null && bean.getRouterTypeCode().size()>0)
            map.put("routerTypeCode", bean.getRouterTypeCode());
        // outOrgId is sent only when positive, so null, 0 or a negative id means no single
        // out-organisation filter.
        if (bean.getOutOrgId() != null && bean.getOutOrgId() > 0)
            map.put("outOrgId", bean.getOutOrgId());
        if (!TextUtils.isEmpty(bean.getEndInfoTime()))
            map.put("endInfoTime", bean.getEndInfoTime());
        if (!TextUtils.isEmpty(bean.getSelTime()))
            map.put("selTime", bean.getSelTime());
        if (!TextUtils.isEmpty(bean.getStartTime()))
            map.put("startTime", bean.getStartTime());
        if (!TextUtils.isEmpty(bean.getEndTime()))
            map.put("endTime", bean.getEndTime());
        if (!TextUtils.isEmpty(bean.getScanTypeCode()))
            map.put("scanTypeCode", bean.getScanTypeCode());
        // The single outOrgType string is wrapped into a one-element list under outOrgTypes, so a
        // type X goes out as [X]. An empty or null type sends no key.
        if (!TextUtils.isEmpty(bean.getOutOrgType())) {
            List<String> list = new ArrayList<>();
            list.add(bean.getOutOrgType());
            map.put("outOrgTypes",list);
        }
        // receipt appears only as true, and a false flag leaves the key out.
        if (bean.isReceipt()) {
            map.put("receipt", bean.isReceipt());
        }

        Map<String, Object> pagingConfig = new HashMap<>();
        pagingConfig.put("page", page);
        pagingConfig.put("size", size);
        pagingConfig.put("property", bean.getProperty());
        pagingConfig.put("direction", bean.getDirection());
        pagingConfig.put("summation", true);
        map.put("pagingConfig", pagingConfig);
        return map;
    }
}
