/*
 * Builds the request body for a paged statistics query over billing and sign-for date ranges,
 * always tagged with type SIGN. The arriveOrgId key comes from one of two sources: in detail mode
 * the single Long passed to the four-argument constructor, otherwise the bean's list when it is
 * non-empty. Type codes, date bounds and takeChannels are sent as they are, even when null. The
 * three payment types are normalised so that an empty value or the literal text "null" becomes an
 * explicit null entry.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.TakeDeliveryStatisticsFiltrateBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class TakeDeliveryStatisticsCmd extends BaseCmd {
    private int size = 25;
    private int page;
    private TakeDeliveryStatisticsFiltrateBean bean;
    /**
     * Both detail fields keep their defaults (false and null) when the two-argument constructor is
     * used.
     */
    private boolean isDetail;
    /**
     * Single organisation id used only in detail mode, in place of the bean's list.
     */
    private Long arriveOrgId;

    public TakeDeliveryStatisticsCmd(int page, TakeDeliveryStatisticsFiltrateBean bean) {
        this.page = page;
        this.bean = bean;
    }



    public TakeDeliveryStatisticsCmd(int page, TakeDeliveryStatisticsFiltrateBean bean,boolean isDetail,Long arriveOrgId) {
        this.page = page;
        this.bean = bean;
        this.isDetail = isDetail;
        this.arriveOrgId = arriveOrgId;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> request = getRequest();

        // Detail mode wins: the single id is put under arriveOrgId even if it is null, and the
        // bean's list is then ignored.
        if (isDetail){
            request.put("arriveOrgId",arriveOrgId );
        }else if (bean.getArriveOrgId() != null && bean.getArriveOrgId().size() > 0){
            request.put("arriveOrgId",bean.getArriveOrgId() );
        }
        // Type codes are put without any check, so null values still create keys.
        request.put("arriveTypeCode",bean.getArriveTypeCode());
        if (bean.getTakeOrgId() != null && bean.getTakeOrgId().size() > 0){
            request.put("takeOrgId",bean.getTakeOrgId());
        }
        request.put("takeTypeCode",bean.getTakeTypeCode());

        if (!TextUtils.isEmpty(bean.getOrderType())){
            request.put("orderType",bean.getOrderType());
        }

        if (!TextUtils.isEmpty(bean.getArriveBranchCode())){
            request.put("arriveBranchCode",bean.getArriveBranchCode());
        }

        if (!TextUtils.isEmpty(bean.getTakeBranchCode())){
            request.put("takeBranchCode",bean.getTakeBranchCode());
        }

        // The four date bounds are copied unchecked; an unset bound is sent as a null value, not
        // omitted.
        request.put("startBillingDate",bean.getStartBillingDate());
        request.put("endBillingDate",bean.getEndBillingDate());
        request.put("startSignForDate",bean.getStartSignForDate());
        request.put("endSignForDate",bean.getEndSignForDate());
        // Every request from this class carries type SIGN.
        request.put("type","SIGN");


        // Empty text and the four-character string "null" both become an explicit null entry, and
        // any other value passes through. The key is present either way.
        if (TextUtils.isEmpty(bean.getPaymentType()) || "null".equals(bean.getPaymentType())){
            request.put("takePaymentType",null);
        }else {
            request.put("takePaymentType",bean.getPaymentType());
        }
        // Same rule for the sign-for payment type: the key is always sent, null when unset or
        // "null".
        if (TextUtils.isEmpty(bean.getSignPaymentType()) || "null".equals(bean.getSignPaymentType())){
            request.put("signPaymentType",null);
        }else {
            request.put("signPaymentType",bean.getSignPaymentType());
        }
        if (TextUtils.isEmpty(bean.getBigCustomPaymentType()) || "null".equals(bean.getBigCustomPaymentType())){
            request.put("bigCustomPaymentType",null);
        }else {
            request.put("bigCustomPaymentType",bean.getBigCustomPaymentType());
        }

        // Sent as is, null included.
        request.put("takeChannels",bean.getTakeChannels());
        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("size", size);
        param.put("summation", true);
        param.put("property", bean.getProperty());
        param.put("direction", bean.getDirection());
        request.put("pagingConfig", param);
        return request;
    }

}
