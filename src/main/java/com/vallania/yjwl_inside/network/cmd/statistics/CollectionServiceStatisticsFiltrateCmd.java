/*
 * Turns a filter bean into the request map for a paged collection statistics query. The bean's
 * takeOrArrive flag picks which side's organisation and branch filters are sent. The isDetail flag
 * picks between two forms: a single organisation id plus an order number, or a list of
 * organisation ids. Text filters are sent only when non-empty, and pagingConfig is always added
 * with a fixed size of 25 and summation on.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.CollectionServiceStatisticsFiltrateBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class CollectionServiceStatisticsFiltrateCmd extends BaseCmd {
    private int size = 25;
    private CollectionServiceStatisticsFiltrateBean bean;
    private int page;
    /**
     * Left false by the two-argument constructor, which gives the list form of the organisation
     * filter.
     */
    private boolean isDetail;

    public CollectionServiceStatisticsFiltrateCmd(int page, CollectionServiceStatisticsFiltrateBean bean) {
        this.bean = bean;
        this.page = page;
    }

    public CollectionServiceStatisticsFiltrateCmd(int page, CollectionServiceStatisticsFiltrateBean bean, boolean isDetail) {
        this.bean = bean;
        this.page = page;
        this.isDetail = isDetail;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        // Detail mode checks only for null, so an empty orderNo string is still sent. List mode
        // also drops an empty list; for example, takeOrArrive true, isDetail false and takeOrgIds
        // [3, 7] give "takeOrgIds": [3, 7] and no arrive keys.
        if (isDetail) {

            if (bean.isTakeOrArrive()) {
                if (bean.getTakeOrgId() != null)
                    map.put("takeOrgId", bean.getTakeOrgId());
            } else {
                if (bean.getArriveOrgId() != null)
                    map.put("arriveOrgId", bean.getArriveOrgId());
            }
            if (bean.getOrderNo() != null)
                map.put("orderNo", bean.getOrderNo());
        } else {
            if (bean.isTakeOrArrive()) {
                if (bean.getTakeOrgIds() != null && bean.getTakeOrgIds().size() > 0)
                    map.put("takeOrgIds", bean.getTakeOrgIds());
            } else {
                if (bean.getArriveOrgIds() != null && bean.getArriveOrgIds().size() > 0)
                    map.put("arriveOrgIds", bean.getArriveOrgIds());
            }
        }


        // Only the chosen side's branch code is sent, and the other side's code is ignored even
        // when set.
        if (bean.isTakeOrArrive()) {
            if (!TextUtils.isEmpty(bean.getTakeBranchCode())) {
                map.put("takeBranchCode", bean.getTakeBranchCode());
            }
        } else {
            if (!TextUtils.isEmpty(bean.getArriveBranchCode())) {
                map.put("arriveBranchCode", bean.getArriveBranchCode());
            }
        }


        // takeOrArrive is sent as a boolean in every request, unlike the optional filters below,
        // which are dropped when TextUtils.isEmpty reports them null or zero length.
        map.put("takeOrArrive", bean.isTakeOrArrive());
        if (!TextUtils.isEmpty(bean.getPaymentType())) {
            map.put("paymentType", bean.getPaymentType());
        }
        if (!TextUtils.isEmpty(bean.getTypeCode())) {
            map.put("typeCode", bean.getTypeCode());
        }
        if (!TextUtils.isEmpty(bean.getStartCollectAmountPayDate())) {
            map.put("startCollectAmountPayDate", bean.getStartCollectAmountPayDate());
        }
        if (!TextUtils.isEmpty(bean.getEndCollectAmountPayDate())) {
            map.put("endCollectAmountPayDate", bean.getEndCollectAmountPayDate());
        }
        if (!TextUtils.isEmpty(bean.getStartBillingDate())) {
            map.put("startBillingDate", bean.getStartBillingDate());
        }
        if (!TextUtils.isEmpty(bean.getEndBillingDate())) {
            map.put("endBillingDate", bean.getEndBillingDate());
        }

        Map<String, Object> pagingConfig = new HashMap<>();
        pagingConfig.put("page", page);
        pagingConfig.put("size", size);
        pagingConfig.put("summation", true);
        // Sort property and direction are put without a check, so null values go out as null.
        pagingConfig.put("property", bean.getProperty());
        pagingConfig.put("direction", bean.getDirection());
        map.put("pagingConfig", pagingConfig);

        return map;
    }
}
