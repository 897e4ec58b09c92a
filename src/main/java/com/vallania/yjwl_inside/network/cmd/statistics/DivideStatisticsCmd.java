/*
 * Builds the request map for a divide statistics query from a DivideQuaryBean and a page number.
 * getRequestMap takes the inherited getRequest map and adds each filter field of the bean only
 * when it is set. It then nests a pagingConfig map with the page, a fixed size of 25 and the
 * bean's sort settings. Every filter field is considered on each call, including takeOrgCode and
 * arriveOrgCode, which the profit query does not send.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.DivideQuaryBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class DivideStatisticsCmd extends BaseCmd {
    /**
     * Rows per page; fixed, so callers set only the page.
     */
    private int size = 25;
    private int page;
    private DivideQuaryBean bean;
    private boolean isBatch = false;

    public DivideStatisticsCmd(DivideQuaryBean bean, int page) {
        this.page = page;
        this.bean = bean;
    }


    /**
     * Strings are added only when TextUtils.isEmpty is false, and lists only when they are
     * non-null with at least one element, so an unset filter sends no key at all. The bean must be
     * non-null.
     */
    @Override
    protected Object getRequestMap() {
        Map map = getRequest();

        if (!TextUtils.isEmpty(bean.getArriveOrgCode())) {
            map.put("arriveOrgCode", bean.getArriveOrgCode());
        }
        if (bean.getArriveOrgIds() != null && bean.getArriveOrgIds().size() > 0) {
            map.put("arriveOrgIds", bean.getArriveOrgIds());
        }
        if (!TextUtils.isEmpty(bean.getArriveOrgTypeCode())) {
            map.put("arriveOrgTypeCode", bean.getArriveOrgTypeCode());
        }
        if (!TextUtils.isEmpty(bean.getBranchCode())) {
            map.put("branchCode", bean.getBranchCode());
        }
        // The start and end of the proportion-time range are checked separately, so either bound
        // can be sent alone.
        if (!TextUtils.isEmpty(bean.getStartProportionTime())) {
            map.put("startProportionTime", bean.getStartProportionTime());
        }if (!TextUtils.isEmpty(bean.getEndProportionTime())) {
            map.put("endProportionTime", bean.getEndProportionTime());
        }
        if (!TextUtils.isEmpty(bean.getEndBigCustomTime())) {
            map.put("endBigCustomTime", bean.getEndBigCustomTime());
        }
        if (!TextUtils.isEmpty(bean.getEndGrantTime())) {
            map.put("endGrantTime", bean.getEndGrantTime());
        }
        if (!TextUtils.isEmpty(bean.getEndSignTime())) {
            map.put("endSignTime", bean.getEndSignTime());
        }
        if (!TextUtils.isEmpty(bean.getEndTaketTime())) {
            map.put("endTaketTime", bean.getEndTaketTime());
        }
        if (!TextUtils.isEmpty(bean.getProportionStatus())) {
            map.put("proportionStatus", bean.getProportionStatus());
        }

        if (bean.getNodeOrgIds() != null && bean.getNodeOrgIds().size() > 0) {
            map.put("nodeOrgIds", bean.getNodeOrgIds());
        }
        if (!TextUtils.isEmpty(bean.getPaymentType())) {
            map.put("paymentType", bean.getPaymentType());
        }

        if (!TextUtils.isEmpty(bean.getStartBigCustomTime())) {
            map.put("startBigCustomTime", bean.getStartBigCustomTime());
        }

        if (!TextUtils.isEmpty(bean.getStartGrantTime())) {
            map.put("startGrantTime", bean.getStartGrantTime());
        }
        if (!TextUtils.isEmpty(bean.getStartSignTime())) {
            map.put("startSignTime", bean.getStartSignTime());
        }
        if (!TextUtils.isEmpty(bean.getStartTakeTime())) {
            map.put("startTakeTime", bean.getStartTakeTime());
        }
        if (!TextUtils.isEmpty(bean.getTakeOrgCode())) {
            map.put("takeOrgCode", bean.getTakeOrgCode());
        }

        if (bean.getTakeOrgIds() != null && bean.getTakeOrgIds().size() > 0) {
            map.put("takeOrgIds", bean.getTakeOrgIds());
        }

        if (!TextUtils.isEmpty(bean.getTakeOrgTypeCode())) {
            map.put("takeOrgTypeCode", bean.getTakeOrgTypeCode());
        }

        if (!TextUtils.isEmpty(bean.getType())) {
            map.put("type", bean.getType());
        }
        if (!TextUtils.isEmpty(bean.getOrderNo())) {
            map.put("orderNo", bean.getOrderNo());
        }

        if (bean.getTakeChannels()!=null&&bean.getTakeChannels().size()>0){
            map.put("takeChannels", bean.getTakeChannels());
        }

        // bigCustomerOrder is always sent as a boolean. bigCustomerNo is added only when that flag
        // is true and the number is non-empty, so a leftover number with the flag false is not
        // sent.
        map.put("bigCustomerOrder", bean.isBigCustomerOrder());
        if (!TextUtils.isEmpty(bean.getBigCustomerNo())&&bean.isBigCustomerOrder())
        {
            map.put("bigCustomerNo", bean.getBigCustomerNo());
        }

        // pagingConfig holds the constructor's page, size 25, summation always true, and the
        // property and direction copied from the bean even when they are null.
        Map pagingConfig = new HashMap();
        pagingConfig.put("page", page);
        pagingConfig.put("size", size);
        pagingConfig.put("property", bean.getProperty());
        pagingConfig.put("direction", bean.getDirection());
        pagingConfig.put("summation", true);
        map.put("pagingConfig", pagingConfig);
        return map;
    }
}
