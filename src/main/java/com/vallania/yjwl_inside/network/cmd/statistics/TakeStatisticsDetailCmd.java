/*
 * Builds the parameter map for a paged take statistics detail query. It combines a TakeGoodsBean
 * filter with a take organization id that is passed in separately. getRequestMap first adds that
 * id when it is nonzero, then the nested paging settings, then the bean's filter fields. Besides
 * the fields sent by TakeStatisticsCmd, it adds the current org and the receiver and shipper names
 * and phones. It sends the arrive org id under a different key.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.TakeGoodsBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class TakeStatisticsDetailCmd extends BaseCmd {



   /************************** POST 参数 ********************************/
    //页码
    private int page;
    //每页大小
    private int size = 25;
    private TakeGoodsBean bean;
    /**
     * A value of 0 means no take organization filter: getRequestMap then omits the key.
     */
    private long takeOrgId;

    /**
     * The parameter order is bean, page, id, which differs from TakeStatisticsCmd's page, bean.
     */
    public TakeStatisticsDetailCmd(TakeGoodsBean statisticsFiltrateBean, int page, long takeOrgId) {
        this.page = page;
        this.takeOrgId = takeOrgId;
        this.bean = statisticsFiltrateBean;
    }

    /** 获取请求的map */
    @Override
    protected Object getRequestMap() {
        Map<String, Object> request = getRequest();
        // For example, takeOrgId 0 leaves "takeOrgId" out, while 15 puts the boxed long 15.
        if (takeOrgId != 0) {
            request.put("takeOrgId", takeOrgId);
        }

        // None of the later puts reuse this key, so building pagingConfig before the filters
        // changes no entry in the result.
        Map<String, Object> pagingConfig = new HashMap<>();
        pagingConfig.put("page", page);
        pagingConfig.put("size", size);
        pagingConfig.put("property", bean.getProperty());
        pagingConfig.put("direction", bean.getDirection());
        pagingConfig.put("summation", true);
        request.put("pagingConfig", pagingConfig);


        // Like the other unguarded puts below, these create keys even when the getter returns
        // null.
        request.put("currentOrgId", bean.getCurrentOrgId());
        request.put("currentTypeCode", bean.getCurrentTypeCode());
        request.put("currentOrg", bean.getCurrentOrg());
        request.put("arriveTypeCode", bean.getArriveTypeCode());
        // The bean's arrive org id is sent under "arriveOrgDetailId", not "arriveOrgId". The
        // server reads this key name.
        request.put("arriveOrgDetailId", bean.getArriveOrgId());
        request.put("takeTypeCode", bean.getTakeTypeCode());
        request.put("orderType", bean.getOrderType());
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

        // The receiver and shipper names and phones are sent as stored, without an emptiness
        // check, so blank values reach the server as-is.
        request.put("receiveName", bean.getReceiveName());
        request.put("receivePhone", bean.getReceivePhone());

        request.put("shipName", bean.getShipName());
        request.put("shipPhone", bean.getShipPhone());
        
        request.put("takeChannels", bean.getTakeChannels());

        // A null or empty router type list omits the key instead of sending an empty list.
        if(bean.getRouterTypeCodes()!=null&&bean.getRouterTypeCodes().size()>0){
            request.put("routerTypeCodes", bean.getRouterTypeCodes());
        }


        // A null, empty or literal "null" payment type is sent as a null value, so the key is
        // always present. The bean's paymentType goes under "takePaymentType".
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


        // The two flags are added only when true. When false, the key is absent rather than false.
        if(bean.isTakeOrgIsOut()){
            request.put("takeOrgIsOut", bean.isTakeOrgIsOut());
        }
        if(bean.isArriveOrgIsOut()){
            request.put("arriveOrgIsOut", bean.isArriveOrgIsOut());
        }

        return request;
    }

}
