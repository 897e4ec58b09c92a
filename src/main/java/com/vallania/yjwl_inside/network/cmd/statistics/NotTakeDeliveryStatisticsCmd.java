/*
 * Builds the request body for the paged summary form of the same filters, from a
 * NotTakeDeliveryStatisticsFiltrateBean and a page number. Arrival organisations come from the
 * bean as a multi-select list rather than from a single constructor argument. Each list or string
 * filter is added only when non-empty, and the three payment-type keys are always written as the
 * value or null. A nested pagingConfig map with a fixed size and summation is added last.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.NotTakeDeliveryStatisticsFiltrateBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

/**
 * 未提货统计查询
 */
public class NotTakeDeliveryStatisticsCmd extends BaseCmd {

    /**
     * Fixed at 25 rows per page; nothing in the class changes it.
     */
    private int size = 25;

    private int page;
    private NotTakeDeliveryStatisticsFiltrateBean bean;

    public NotTakeDeliveryStatisticsCmd(int page, NotTakeDeliveryStatisticsFiltrateBean bean) {
        this.page = page;
        this.bean = bean;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> request = getRequest();
        //多选
        if (bean.getArriveOrgIds()!=null&&bean.getArriveOrgIds().size()>0) {
            // A null or empty arrival list adds no arriveOrgIds key, leaving that filter unset.
            request.put("arriveOrgIds", bean.getArriveOrgIds());
        }
        //多选
        if (bean.getTakeOrgIds()!=null&&bean.getTakeOrgIds().size()>0) {
            request.put("takeOrgIds", bean.getTakeOrgIds());
        }
        //多选
        if (bean.getCurrentOrgIds()!=null&&bean.getCurrentOrgIds().size()>0) {
            // The list from getCurrentOrgIds goes under the singular key currentOrgId.
            request.put("currentOrgId", bean.getCurrentOrgIds());
        }
        if (bean.getStatusCodes()!=null&&bean.getStatusCodes().size()>0) {
            request.put("statusCodes", bean.getStatusCodes());
        }

        if (bean.getTakeChannels()!=null&&bean.getTakeChannels().size()>0){
            request.put("takeChannels",bean.getTakeChannels());
        }

        if (!TextUtils.isEmpty(bean.getCurrentTypeCode())) {
            request.put("currentTypeCode", bean.getCurrentTypeCode());
        }
        if (!TextUtils.isEmpty(bean.getArriveTypeCode())) {
            request.put("arriveTypeCode", bean.getArriveTypeCode());
        }
        if (!TextUtils.isEmpty(bean.getCollectionStatusCode())) {
            request.put("collectionStatusCode", bean.getCollectionStatusCode());
        }
        //开票开始时间
        if (!TextUtils.isEmpty(bean.getStartBillingDate())) {
            request.put("startBillingDate", bean.getStartBillingDate());
        }
        //开票结束时间
        if (!TextUtils.isEmpty(bean.getEndBillingDate())) {
            request.put("endBillingDate", bean.getEndBillingDate());
        }
        if (!TextUtils.isEmpty(bean.getOrderType())) {
            request.put("orderType", bean.getOrderType());
        }
        // Each string filter from here on is skipped when TextUtils.isEmpty is true, which covers
        // both null and "".
        if (!TextUtils.isEmpty(bean.getTakeTypeCode())) {
            request.put("takeTypeCode", bean.getTakeTypeCode());
        }

        //到达网点编码
        if (!TextUtils.isEmpty(bean.getArriveBranchCode())) {
            request.put("arriveBranchCode", bean.getArriveBranchCode());
        }
        //收货网点编码
        if (!TextUtils.isEmpty(bean.getTakeBranchCode())) {
            request.put("takeBranchCode", bean.getTakeBranchCode());
        }
        if (!TextUtils.isEmpty(bean.getOrderStatus())) {
            // Here the order status is sent as a bare string, not wrapped in a list.
            request.put("orderStatus", bean.getOrderStatus());
        }
        //字符串"null"视为未选择
        if (!TextUtils.isEmpty(bean.getPaymentType())&&!"null".equals(bean.getPaymentType())) {
            // The literal text "null" is treated like an empty value. For example, "null" or ""
            // gives takePaymentType = null, while "A" is sent as "A".
            request.put("takePaymentType", bean.getPaymentType());
        }else{
            // The key is put with a null value instead of being left out, as it is for the two
            // payment types that follow.
            request.put("takePaymentType",null);
        }
        if (!TextUtils.isEmpty(bean.getSignPaymentType())&&!"null".equals(bean.getSignPaymentType())) {
            request.put("signPaymentType", bean.getSignPaymentType());
        }else{
            request.put("signPaymentType",null);
        }
        if (!TextUtils.isEmpty(bean.getBigCustomPaymentType())&&!"null".equals(bean.getBigCustomPaymentType())) {
            request.put("bigCustomPaymentType", bean.getBigCustomPaymentType());
        }else{
            request.put("bigCustomPaymentType",null);
        }
        // Page, the fixed size, summation and the bean's sort property and direction are nested
        // under pagingConfig.
        Map<String, Object> pagingConfig=new HashMap<>();
        pagingConfig.put("page", page);
        pagingConfig.put("size", size);
        pagingConfig.put("property", bean.getProperty());
        pagingConfig.put("direction", bean.getDirection());
        pagingConfig.put("summation", true);
        request.put("pagingConfig",pagingConfig);

        return request;
    }
}
