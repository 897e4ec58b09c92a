/*
 * Builds the request map for a stock statistics query from a page number, an
 * EntrepotStatisticsFiltrateBean and a stock type string. getRequestMap adds the arrive, take and
 * current organisation filters, then the order type and status, the billing and arrival date
 * ranges and the take channels. It then tags the request with the stock type and nests the paging
 * settings. Some server keys differ from the bean getters: the org id lists go under singular
 * keys, takeOrgTypeCode goes under takeTypeCode, and order type goes under orderType.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.EntrepotStatisticsFiltrateBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 库存统计接口
 */
public class EntrepotStatisticsCmd extends BaseCmd{
    private int size = 25;
    private int page;
    private EntrepotStatisticsFiltrateBean bean;
    /**
     * Sent unchanged as stockType on every request; fixed at construction.
     */
    private String type;

    public EntrepotStatisticsCmd(int page, EntrepotStatisticsFiltrateBean bean,String type) {
        this.page = page;
        this.bean = bean;
        this.type=type;
    }

    @Override
    protected Object getRequestMap() {
        Map map = getRequest();
        // A list filter is added only when it is non-null and non-empty, and a string code only
        // when TextUtils.isEmpty is false.
        if (bean.getArriveOrgIds() != null && bean.getArriveOrgIds().size() > 0) {
            map.put("arriveOrgId", bean.getArriveOrgIds());
        }
        if (!TextUtils.isEmpty(bean.getArriveTypeCode())) {
            map.put("arriveTypeCode", bean.getArriveTypeCode());
        }
        if (bean.getTakeOrgIds() != null && bean.getTakeOrgIds().size() > 0) {
            map.put("takeOrgId", bean.getTakeOrgIds());
        }
        if (!TextUtils.isEmpty(bean.getTakeOrgTypeCode())) {
            map.put("takeTypeCode", bean.getTakeOrgTypeCode());
        }
        //当前站点
        if (bean.getCurrentOrgIds()!=null && bean.getCurrentOrgIds().size()>0){
            map.put("currentOrgId", bean.getCurrentOrgIds());
        }
        if (!TextUtils.isEmpty(bean.getCurrentTypeCode())){
            map.put("currentTypeCode",bean.getCurrentTypeCode());
        }

        // Branch codes are put without a check, so a null from the bean becomes an explicit
        // null-valued entry rather than a missing key.
        map.put("arriveBranchCode",bean.getArriveBranchCode());
        map.put("takeBranchCode",bean.getTakeBranchCode());
        //当前公司
        map.put("currentBranchCode",bean.getCurrentBranchCode());

        if (!TextUtils.isEmpty(bean.getOrderTypeCode())) {
            map.put("orderType", bean.getOrderTypeCode());
        }
        if (!TextUtils.isEmpty(bean.getOrderStatus())) {
            map.put("orderStatus", bean.getOrderStatus());
        }
        // Both date ranges and takeChannels are also put unconditionally, with null values
        // included.
        map.put("startBillingDate",bean.getStartTime());
        map.put("endBillingDate",bean.getEndTime());
        map.put("startArrivedDate",bean.getArriveStartTime());
        map.put("endArrivedDate",bean.getArriveEndTime());

        map.put("takeChannels",bean.getTakeChannels());

        map.put("stockType",type);

        // pagingConfig holds the page, a fixed size of 25, summation true, and the bean's sort
        // property and direction.
        Map pagingConfig = new HashMap();
        pagingConfig.put("page", page);
        pagingConfig.put("size", size);
        pagingConfig.put("summation", true);

        pagingConfig.put("property", bean.getProperty());
        pagingConfig.put("direction", bean.getDirection());

        map.put("pagingConfig", pagingConfig);
        return map;
    }
}
