/*
 * Builds the request map for a paged collection statistics query from a CollectionQuaryBean. A
 * shared set of text filters is sent whenever they are non-empty. The isBatch flag decides whether
 * a longer list of per-order filters is added as well: phone, date ranges, statuses, organisation
 * ids and types. Sorting goes out both at the top level and inside pagingConfig, which always
 * carries the page, a size of 25 and summation on.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.CollectionQuaryBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class CollectionStatisticsCmd extends BaseCmd {

    private CollectionQuaryBean bean;
    private int size = 25;
    private int page;
    /**
     * False when built with the two-argument constructor, so that form always includes the
     * per-order filters.
     */
    private boolean isBatch;

    public CollectionStatisticsCmd(CollectionQuaryBean keyValue, int page) {
        this.page = page;
        this.bean = keyValue;
    }

    public CollectionStatisticsCmd(CollectionQuaryBean collectionQuaryBean, int page, boolean isBatch) {
        this.page = page;
        this.isBatch = isBatch;
        this.bean = collectionQuaryBean;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        // Each text filter is skipped when TextUtils.isEmpty reports it null or zero length, and
        // the big-customer number is sent under the key account.
        if (!TextUtils.isEmpty(bean.getBigCustomerNo()))
            map.put("account", bean.getBigCustomerNo());
        // A bank name of 全部 is treated like an empty one and left out, so choosing it applies no
        // bank filter.
        if (!TextUtils.isEmpty(bean.getBankName()) && !"全部".equals(bean.getBankName())){
            map.put("bankName", bean.getBankName());
        }
        if (!TextUtils.isEmpty(bean.getBatchNo()))
            map.put("batchNo", bean.getBatchNo());
        if (!TextUtils.isEmpty(bean.getIssueType()))
            map.put("issueType", bean.getIssueType());
        if (!TextUtils.isEmpty(bean.getOrderNo()))
            map.put("orderNo", bean.getOrderNo());
        if (!TextUtils.isEmpty(bean.getPayStartTime()))
            map.put("payStartTime", bean.getPayStartTime());
        if (!TextUtils.isEmpty(bean.getPayEndTime()))
            map.put("payEndTime", bean.getPayEndTime());
        if (!TextUtils.isEmpty(bean.getPayee())) {
            map.put("payee", bean.getPayee());
        }
        // The top-level sort key is named sortName1 and, like sortType, is put even when null; the
        // same values are repeated inside pagingConfig.
        map.put("sortName1",bean.getProperty());
        map.put("sortType",bean.getDirection());
        // The take-side branch code goes under branchCode in both modes, and outside batch mode it
        // is sent again as takeBranchOrgCode below.
        if(!TextUtils.isEmpty(bean.getTakeBranchOrgCode())){
            map.put("branchCode", bean.getTakeBranchOrgCode());
        }
        // Batch queries send only the shared filters above. For example, isBatch true with both
        // shipPhone and orderNo set sends orderNo but not shipPhone.
        if(!isBatch){
            if (!TextUtils.isEmpty(bean.getShipPhone()))
                map.put("shipPhone", bean.getShipPhone());
            if (!TextUtils.isEmpty(bean.getOrderStartTime()))
                map.put("orderStartTime", bean.getOrderStartTime());
            if (!TextUtils.isEmpty(bean.getOrderEndTime()))
                map.put("orderEndTime", bean.getOrderEndTime());
            if (!TextUtils.isEmpty(bean.getSignForEndTime()))
                map.put("signForEndTime", bean.getSignForEndTime());
            if (!TextUtils.isEmpty(bean.getSignForStartTime()))
                map.put("signForStartTime", bean.getSignForStartTime());
            if (!TextUtils.isEmpty(bean.getReturnStartTime()))
                map.put("returnStartTime", bean.getReturnStartTime());
            if (!TextUtils.isEmpty(bean.getReturnEndTime()))
                map.put("returnEndTime", bean.getReturnEndTime());
            if (!TextUtils.isEmpty(bean.getCollectAmountStatus()))
                map.put("collectAmountStatus", bean.getCollectAmountStatus());
            if (!TextUtils.isEmpty(bean.getTakeBranchOrgCode()))
                map.put("takeBranchOrgCode", bean.getTakeBranchOrgCode());
            if (!TextUtils.isEmpty(bean.getArriveBranchOrgCode()))
                map.put("arriveBranchOrgCode", bean.getArriveBranchOrgCode());
            if (!TextUtils.isEmpty(bean.getIssueStatus()))
                map.put("issueStatus", bean.getIssueStatus());
            // Organisation id lists are sent only when non-null and non-empty, so an empty
            // selection behaves the same as no selection.
            if (bean.getTakeOrgIds() != null && bean.getTakeOrgIds().size() > 0) {
                map.put("takeOrgIds", bean.getTakeOrgIds());
            }
            if (bean.getArriveOrgIds() != null && bean.getArriveOrgIds().size() > 0) {
                map.put("arriveOrgIds", bean.getArriveOrgIds());
            }
            if (!TextUtils.isEmpty(bean.getArriveOrgTypeCode()))
                map.put("arriveOrgTypeCode", bean.getArriveOrgTypeCode());
            if (!TextUtils.isEmpty(bean.getTakeOrgTypeCode()))
                map.put("takeOrgTypeCode", bean.getTakeOrgTypeCode());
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
