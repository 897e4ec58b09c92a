/*
 * Builds the request map for the stock statistics detail query from a page number, an
 * EntrepotStatisticsFiltrateBean and a stock type. getRequestMap sends the same keys under the
 * same rules as EntrepotStatisticsCmd. Org id lists and codes go out only when set, while branch
 * codes, date ranges and take channels are always sent. stockType comes from the constructor, and
 * pagingConfig asks for 25 rows per page. The same filter bean can therefore drive both the
 * summary and the detail request.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.EntrepotStatisticsFiltrateBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

/**
 * Description: 库存统计接口查询的详情
 *
 */
public class EntrepotStatisticsDetailCmd extends BaseCmd{
    private int size = 25;
    private int page;
    private EntrepotStatisticsFiltrateBean bean;
    /**
     * Stock type, passed through unchanged as stockType.
     */
    private String mType;

    public EntrepotStatisticsDetailCmd(int page, EntrepotStatisticsFiltrateBean bean,String type) {
        this.page = page;
        this.bean = bean;
        this.mType=type;
    }

    @Override
    protected Object getRequestMap() {
        Map map = getRequest();
        // arriveOrgIds and takeOrgIds go out under the singular keys arriveOrgId and takeOrgId.
        // Either one is left out when its list is null or empty.
        if (bean.getArriveOrgIds() != null && bean.getArriveOrgIds().size() > 0) {
            map.put("arriveOrgId", bean.getArriveOrgIds());
        }
        if (!TextUtils.isEmpty(bean.getArriveTypeCode())) {
            map.put("arriveTypeCode", bean.getArriveTypeCode());
        }
        if (bean.getTakeOrgIds() != null && bean.getTakeOrgIds().size() > 0) {
            map.put("takeOrgId", bean.getTakeOrgIds());
        }
        // takeOrgTypeCode is sent under the key takeTypeCode, and only when it is non-empty.
        if (!TextUtils.isEmpty(bean.getTakeOrgTypeCode())) {
            map.put("takeTypeCode", bean.getTakeOrgTypeCode());
        }
        //当前站点
        if (!TextUtils.isEmpty(bean.getCurrentTypeCode())){
            map.put("currentTypeCode",bean.getCurrentTypeCode());
        }
        if (bean.getCurrentOrgIds()!=null && bean.getCurrentOrgIds().size()>0){
            map.put("currentOrgId", bean.getCurrentOrgIds());
        }

        // Put without a check, so a null code becomes a null-valued entry, unlike the guarded
        // filters above.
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
        // The date bounds and takeChannels are also unconditional, so an unset bound is sent as
        // null instead of being omitted.
        map.put("startBillingDate",bean.getStartTime());
        map.put("endBillingDate",bean.getEndTime());
        map.put("startArrivedDate",bean.getArriveStartTime());
        map.put("endArrivedDate",bean.getArriveEndTime());
        map.put("takeChannels",bean.getTakeChannels());
        map.put("stockType",mType);

        // pagingConfig holds the page, size 25, summation true, and the bean's sort property and
        // direction.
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
