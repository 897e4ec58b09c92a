/*
 * Builds the request map for a paged delivery address rate statistics query, adding only the
 * filters the bean has set plus a pagingConfig with size 25 and summation on.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.DeliveryAddressRateStatisticsFiltrateBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class DeliveryAddressRateStatisticsCmd extends BaseCmd {

    private DeliveryAddressRateStatisticsFiltrateBean bean;
    private int size = 25;
    private int page;


    public DeliveryAddressRateStatisticsCmd(int page, DeliveryAddressRateStatisticsFiltrateBean bean) {
        this.page = page;
        this.bean = bean;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        if (bean.getOrgIds() != null && bean.getOrgIds().size() > 0) {
            map.put("orgIds", bean.getOrgIds());
        }
        // The bean's typeCode goes out as orgTypeCode, its date as time and its branchOrg as
        // branchOrgCode, and each is dropped when null or empty.
        if (!TextUtils.isEmpty(bean.getTypeCode())){
            map.put("orgTypeCode", bean.getTypeCode());
        }

        if (!TextUtils.isEmpty(bean.getDate()))
            map.put("time", bean.getDate());
        if (!TextUtils.isEmpty(bean.getBranchOrg())) {
            map.put("branchOrgCode", bean.getBranchOrg());
        }
        Map<String, Object> pagingConfig = new HashMap<>();
        pagingConfig.put("page", page);
        pagingConfig.put("size", size);
        // Sort fields are put without a check, so a null property or direction is sent as null.
        pagingConfig.put("property", bean.getProperty());
        pagingConfig.put("direction", bean.getDirection());
        pagingConfig.put("summation", true);
        map.put("pagingConfig", pagingConfig);
        return map;
    }
}
