/*
 * Builds the parameter map for a paged take statistics query from a TakeGoodsBean filter.
 * getRequestMap copies most bean fields as-is onto the map from getRequest(). Three payment-type
 * strings are normalized so that blanks become null. Two boolean flags are added only when true.
 * The paging and sort settings are nested under "pagingConfig".
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.TakeGoodsBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class TakeStatisticsCmd extends BaseCmd{



    /** 请求参数*/
    private TakeGoodsBean bean;
    private int page;
    /**
     * Page size is fixed at 25, because no shown code changes it.
     */
    private int size = 25;


    public TakeStatisticsCmd(int page, TakeGoodsBean bean) {
        this.page = page;
        this.bean = bean;
    }

    /** 获取请求的map */
    @Override
    protected Object getRequestMap() {
        Map<String, Object> request = getRequest();

        // These fields are put without checks, so a null getter result still creates the key with
        // a null value.
        request.put("currentOrgId", bean.getCurrentOrgId());
        request.put("currentTypeCode", bean.getCurrentTypeCode());
        request.put("arriveOrgId", bean.getArriveOrgId());
        request.put("arriveTypeCode", bean.getArriveTypeCode());
        request.put("takeOrgId", bean.getTakeOrgId());
        request.put("takeTypeCode", bean.getTakeTypeCode());
        request.put("orderType", bean.getOrderType());
        // A null or empty router type list leaves the key out, so the request never sends an empty
        // list here.
        if(bean.getRouterTypeCodes()!=null&&bean.getRouterTypeCodes().size()>0){
            request.put("routerTypeCodes", bean.getRouterTypeCodes());
        }
        request.put("orderStatus", bean.getOrderStatus());
        request.put("takeBranchCode", bean.getTakeBranchCode());
        request.put("arriveBranchCode", bean.getArriveBranchCode());
        request.put("startBillingDate", bean.getStartBillingDate());
        request.put("endBillingDate", bean.getEndBillingDate());
        request.put("bigCustomerNo", bean.getBigCustomerNo());


        request.put("endSignForDate", bean.getEndSignForDate());
        request.put("startSignForDate", bean.getStartSignForDate());
        request.put("orderSignStatus", bean.isOrderSignStatus());
        request.put("deliverFeeType", bean.getDeliverFeeType());
        request.put("takeChannels", bean.getTakeChannels());


        // Each payment type is normalized. A null, an empty string, or the literal text "null" all
        // become a null value, and any other value passes through. The key is therefore present
        // either way. The bean's paymentType is sent under the key "takePaymentType".
        if(!TextUtils.isEmpty(bean.getPaymentType())&& !"null".equals(bean.getPaymentType())){
            request.put("takePaymentType", bean.getPaymentType());
        }else{
            request.put("takePaymentType", null);
        }
        if(!TextUtils.isEmpty(bean.getSignPaymentType())&& !"null".equals(bean.getSignPaymentType())){
            request.put("signPaymentType", bean.getSignPaymentType());
        }else{
            request.put("signPaymentType", null);
        }
        if(!TextUtils.isEmpty(bean.getBigCustomPaymentType())&& !"null".equals(bean.getBigCustomPaymentType())){
            request.put("bigCustomPaymentType", bean.getBigCustomPaymentType());
        }else{
            request.put("bigCustomPaymentType", null);
        }


        // Each flag is added only when true. A false flag leaves its key absent and is never sent
        // as false.
        if(bean.isTakeOrgIsOut()){
            request.put("takeOrgIsOut", bean.isTakeOrgIsOut());
        }
        if(bean.isArriveOrgIsOut()){
            request.put("arriveOrgIsOut", bean.isArriveOrgIsOut());
        }


        // summation is always true. property and direction come straight from the bean.
        Map<String, Object> pagingConfig = new HashMap<>();
        pagingConfig.put("page", page);
        pagingConfig.put("size", size);
        pagingConfig.put("summation", true);

        pagingConfig.put("property", bean.getProperty());
        pagingConfig.put("direction", bean.getDirection());

        request.put("pagingConfig", pagingConfig);


        return request;
    }

}
