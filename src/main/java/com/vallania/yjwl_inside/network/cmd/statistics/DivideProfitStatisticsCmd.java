/*
 * Builds the request map for a divide-profit statistics query from a DivideProfitQuaryBean filter
 * and a page number. getRequestMap starts from the map returned by the inherited getRequest and
 * copies each filter field into it only when that field is set. It then nests a pagingConfig map
 * inside. The isBatch flag chosen at construction decides whether only the shared fields are sent
 * or the full filter set. Only a reference to the bean is stored, so changes made to it before
 * getRequestMap runs are reflected in the request.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.DivideProfitQuaryBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class DivideProfitStatisticsCmd extends BaseCmd {
    /**
     * Fixed page size of 25 rows; callers choose only the page number.
     */
    private int size = 25;
    private int page;
    private DivideProfitQuaryBean bean;
    /**
     * When true, getRequestMap sends only the fields outside the !isBatch block; the two-argument
     * constructor leaves it false.
     */
    private boolean isBatch = false;

    public DivideProfitStatisticsCmd(DivideProfitQuaryBean bean, int page) {
        this.page = page;
        this.bean = bean;
    }
    public DivideProfitStatisticsCmd(DivideProfitQuaryBean bean, int page,boolean isBatch) {
        this.page = page;
        this.isBatch = isBatch;
        this.bean = bean;
    }

    /**
     * Each optional string is added only when TextUtils.isEmpty is false, so both null and empty
     * strings leave the key out. Each list is added only when it is non-null and has at least one
     * element. The bean must be non-null, since the first check already calls one of its getters.
     */
    @Override
    protected Object getRequestMap() {
        Map map = getRequest();

        if (!TextUtils.isEmpty(bean.getBatchNo())) {
            map.put("batchNo", bean.getBatchNo());
        }
        if (!TextUtils.isEmpty(bean.getBranchCode())) {
            map.put("branchCode", bean.getBranchCode());
        }
        if (!TextUtils.isEmpty(bean.getEndGrantTime())) {
            map.put("endGrantTime", bean.getEndGrantTime());
        }

        if (bean.getNodeOrgIds() != null && bean.getNodeOrgIds().size() > 0) {
            map.put("nodeOrgIds", bean.getNodeOrgIds());
        }
        if (!TextUtils.isEmpty(bean.getOrderNo())) {
            map.put("orderNo", bean.getOrderNo());
        }
        if (!TextUtils.isEmpty( bean.getStartGrantTime())) {
            map.put("startGrantTime", bean.getStartGrantTime());
        }
        if (!TextUtils.isEmpty( bean.getType())) {
            map.put("type", bean.getType());
        }


        // Full-query fields. Here bigCustomerOrder and rebateFee are always written as booleans,
        // while every other key keeps the send-only-when-set rule.
        if (!isBatch){
            if (bean.getArriveOrgIds() != null && bean.getArriveOrgIds().size() > 0) {
                map.put("arriveOrgIds", bean.getArriveOrgIds());
            }
            if (bean.getTakeOrgIds() != null && bean.getTakeOrgIds().size() > 0) {
                map.put("takeOrgIds", bean.getTakeOrgIds());
            }
            if (!TextUtils.isEmpty(bean.getEndBigCustomTime())) {
                map.put("endBigCustomTime", bean.getEndBigCustomTime());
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


            if (!TextUtils.isEmpty(bean.getStartBigCustomTime())) {
                map.put("startBigCustomTime", bean.getStartBigCustomTime());
            }

            if (!TextUtils.isEmpty(bean.getStartSignTime())) {
                map.put("startSignTime", bean.getStartSignTime());
            }
            if (!TextUtils.isEmpty(bean.getStartTakeTime())) {
                map.put("startTakeTime", bean.getStartTakeTime());
            }

            if (!TextUtils.isEmpty(bean.getPaymentType())) {
                map.put("paymentType", bean.getPaymentType());
            }
            if (!TextUtils.isEmpty(bean.getStartProportionTime())) {
                map.put("startProportionTime", bean.getStartProportionTime());
            }
            if (!TextUtils.isEmpty(bean.getEndProportionTime())) {
                map.put("endProportionTime", bean.getEndProportionTime());
            }

            if (bean.getTakeChannels()!=null&&bean.getTakeChannels().size()>0){
                map.put("takeChannels", bean.getTakeChannels());
            }

            map.put("bigCustomerOrder", bean.isBigCustomerOrder());
            map.put("rebateFee", bean.isRebateFee());
            // bigCustomerNo goes out only when the big-customer flag is on. For example, a flag of
            // false with a non-empty number sends bigCustomerOrder=false and no bigCustomerNo, so
            // a number left in the bean after the flag is cleared is dropped.
            if (!TextUtils.isEmpty(bean.getBigCustomerNo())&&bean.isBigCustomerOrder())
            {
                map.put("bigCustomerNo", bean.getBigCustomerNo());
            }
            if (!TextUtils.isEmpty(bean.getTakeOrgTypeCode()))
            {
                map.put("takeOrgTypeCode", bean.getTakeOrgTypeCode());
            }

            if (!TextUtils.isEmpty(bean.getArriveOrgTypeCode()))
            {
                map.put("arriveOrgTypeCode", bean.getArriveOrgTypeCode());
            }

            if (!TextUtils.isEmpty(bean.getTakeBranchCode()))
            {
                map.put("takeBranchCode", bean.getTakeBranchCode());
            }

            if (!TextUtils.isEmpty(bean.getArriveBranchCode()))
            {
                map.put("arriveBranchCode", bean.getArriveBranchCode());
            }

            if (bean.getTakeChannels()!=null&&bean.getTakeChannels().size()>0){
                map.put("takeChannels", bean.getTakeChannels());
            }

            map.put("bigCustomerOrder", bean.isBigCustomerOrder());
            if (!TextUtils.isEmpty(bean.getBigCustomerNo())&&bean.isBigCustomerOrder())
            {
                map.put("bigCustomerNo", bean.getBigCustomerNo());
            }

        }

        // Paging settings travel as a nested map under pagingConfig. It holds the caller's page,
        // the fixed size, summation always true, and the sort property and direction copied from
        // the bean as they are, even when null.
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
