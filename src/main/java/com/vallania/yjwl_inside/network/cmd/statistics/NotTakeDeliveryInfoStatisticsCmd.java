/*
 * Builds the request body for a paged detail query filtered by organisations, status codes,
 * channels, billing dates and payment types, scoped to one arrival organisation. The filters come
 * from a NotTakeDeliveryStatisticsFiltrateBean. List filters and string filters are added only
 * when non-empty, so unset filters add no key. The three payment-type keys are always present,
 * holding either the chosen value or null. The nested pagingConfig carries the page, a fixed size
 * of 25, the sort property and direction, and summation set to true.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.NotTakeDeliveryStatisticsFiltrateBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotTakeDeliveryInfoStatisticsCmd extends BaseCmd {

    private int size = 25;

    private int page;
    private NotTakeDeliveryStatisticsFiltrateBean bean;
    /**
     * Boxed so callers can pass null; a null arriveOrgId adds no arriveOrgId key.
     */
    private Long arriveOrgId;

    public NotTakeDeliveryInfoStatisticsCmd(int page, NotTakeDeliveryStatisticsFiltrateBean bean, Long arriveOrgId) {
        this.page = page;
        this.bean = bean;
        this.arriveOrgId = arriveOrgId;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> request = getRequest();
        //多选
        if (bean.getCurrentOrgIds()!=null&&bean.getCurrentOrgIds().size()>0) {
            // The list from getCurrentOrgIds is sent under the singular key currentOrgId.
            request.put("currentOrgId", bean.getCurrentOrgIds());
        }
        if (arriveOrgId!=null){
            request.put("arriveOrgId", arriveOrgId);
        }
        //多选
        if (bean.getTakeOrgIds()!=null&&bean.getTakeOrgIds().size()>0) {
            // Null and empty lists are skipped alike, so a cleared multi-select behaves the same
            // as one never set.
            request.put("takeOrgIds", bean.getTakeOrgIds());
        }
        //多选
        if (bean.getStatusCodes()!=null&&bean.getStatusCodes().size()>0) {
            request.put("statusCodes", bean.getStatusCodes());
        }

        //收货渠道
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
        // The payment type is read twice. It is sent here as paymentType when non-empty, and below
        // as takePaymentType with an extra check against the text "null".
        if (!TextUtils.isEmpty(bean.getPaymentType())) {
            request.put("paymentType", bean.getPaymentType());
        }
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
        //订单状态以列表形式传递
        if (!TextUtils.isEmpty(bean.getOrderStatus())) {
            // The single selected status is wrapped in a one-element list. For example, a status
            // "A" is sent as ["A"], while null or "" adds no orderStatus key.
            List<String> orderStatusList=new ArrayList<>();
            orderStatusList.add(bean.getOrderStatus());
            request.put("orderStatus", orderStatusList);
        }
        //字符串"null"视为未选择
        if (!TextUtils.isEmpty(bean.getPaymentType())&&!"null".equals(bean.getPaymentType())) {
            // Unlike the filters above, an empty value does not drop the key. null, "" and the
            // literal text "null" all end up as takePaymentType = null, while "A" is sent as "A".
            request.put("takePaymentType", bean.getPaymentType());
        }else{
            request.put("takePaymentType",null);
        }

        // Same rule as takePaymentType: the key is always put, with either the value or null.
        if (!TextUtils.isEmpty(bean.getSignPaymentType())&&!"null".equals(bean.getSignPaymentType())) {
            request.put("signPaymentType", bean.getSignPaymentType());
        }else{
            request.put("signPaymentType",null);
        }
        // Same rule again for the big-customer payment type.
        if (!TextUtils.isEmpty(bean.getBigCustomPaymentType())&&!"null".equals(bean.getBigCustomPaymentType())) {
            request.put("bigCustomPaymentType", bean.getBigCustomPaymentType());
        }else{
            request.put("bigCustomPaymentType",null);
        }

        // Paging is built last and nested under pagingConfig, so its keys never mix with the
        // filter keys at the top level.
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
