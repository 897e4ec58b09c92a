/*
 * Builds the request map for a paged distribution in/out warehouse statistics query. Filters that
 * apply in both directions are copied from the bean first. The isArrive flag then adds either the
 * arrival organisation filters with an arriveOrg marker, or the router type filter. In both modes
 * the map ends with the same pagingConfig: size 25, summation on, and the bean's sort field and
 * direction.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.DistributionWarehouseStatisticsFiltrateBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

/**
 * 配送出入库统计
 */
public class DistributionWarehouseStatisticsCmd extends BaseCmd {
    private int size = 25;
    private int page;
    private DistributionWarehouseStatisticsFiltrateBean bean;
    private boolean isArrive;///true为到达

    public DistributionWarehouseStatisticsCmd(int page, DistributionWarehouseStatisticsFiltrateBean bean, boolean isArrive) {
        this.page = page;
        this.bean = bean;
        this.isArrive = isArrive;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        // Lists go in only when non-null and non-empty, and text values only when
        // TextUtils.isEmpty is false.
        if (bean.getIntoOrgIds() != null && bean.getIntoOrgIds().size() > 0)
            map.put("intoOrgIds", bean.getIntoOrgIds());
        if (bean.getIntoOrgTypes() != null && bean.getIntoOrgTypes().size() > 0)
            map.put("intoOrgTypes", bean.getIntoOrgTypes());
        if (bean.getOutOrgIds() != null && bean.getOutOrgIds().size() > 0)
            map.put("outOrgIds", bean.getOutOrgIds());
        // A null, zero or negative intoOrgId is left out, so 0 means no single into-organisation
        // filter.
        if (bean.getIntoOrgId() != null && bean.getIntoOrgId() > 0)
            map.put("intoOrgId", bean.getIntoOrgId());
        if (!TextUtils.isEmpty(bean.getIntoTime()))
            map.put("intoTime", bean.getIntoTime());
        if (!TextUtils.isEmpty(bean.getSelTime()))
            map.put("selTime", bean.getSelTime());
        if (!TextUtils.isEmpty(bean.getStartTime()))
            map.put("startTime", bean.getStartTime());
        if (!TextUtils.isEmpty(bean.getEndTime()))
            map.put("endTime", bean.getEndTime());
        if (!TextUtils.isEmpty(bean.getEndInfoTime()))
            map.put("endInfoTime", bean.getEndInfoTime());


        if (!TextUtils.isEmpty(bean.getIntoFgsCode()))
            map.put("intoFgsCode", bean.getIntoFgsCode());

        if (!TextUtils.isEmpty(bean.getScanTypeCode())) {
            map.put("scanTypeCode", bean.getScanTypeCode());
        }
        // receipt is only ever sent as true; when the bean says false the key is absent rather
        // than false.
        if (bean.isReceipt()) {
            map.put("receipt", bean.isReceipt());
        }
        if (isArrive) {

            if (bean.getArriveOrgIds() != null && bean.getArriveOrgIds().size() > 0)
                map.put("arriveOrgIds", bean.getArriveOrgIds());
            if (!TextUtils.isEmpty(bean.getArriveOrgTypeCode()))
                map.put("arriveOrgTypeCode", bean.getArriveOrgTypeCode());

            // Unlike intoOrgId, the single arrival organisation id is checked only for null, so a
            // 0 is still sent.
            if (bean.getArriveOrgId() != null)
                map.put("arriveOrgId", bean.getArriveOrgId());

            // arriveOrg: true marks an arrival query and is never sent in the other mode.
            map.put("arriveOrg", true);
        } else {
            if (bean.getRouterTypeCode() != null && bean.getRouterTypeCode().size() > 0) {
                map.put("routerTypeCode",bean.getRouterTypeCode());
            }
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
