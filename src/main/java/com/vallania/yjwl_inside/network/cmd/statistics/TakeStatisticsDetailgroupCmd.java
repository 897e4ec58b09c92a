/*
 * Builds the parameter map for a paged, grouped take statistics detail query from a TakeGoodsBean
 * filter plus a separately passed take organization id. The flow matches the detail request: the
 * optional id first, then the nested paging settings, then the bean fields. The keys differ in two
 * places: the arrive org id goes under "arriveOrgIdIns" and the main payment type under
 * "paymentType". The branch codes are put last, unconditionally.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.TakeGoodsBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class TakeStatisticsDetailgroupCmd extends BaseCmd {


    /************************** POST 参数 ********************************/
    //接单网点的组织id 0:不限
    private long takeOrgId;
    //页码
    private int page;
    //每页大小
    private int size = 25;
    private TakeGoodsBean bean;

    /**
     * The bean must be non-null, because getRequestMap reads every filter from it without a check.
     */
    public TakeStatisticsDetailgroupCmd(TakeGoodsBean statisticsFiltrateBean, int page, long takeOrgId) {
        this.page = page;
        this.takeOrgId = takeOrgId;
        this.bean = statisticsFiltrateBean;
    }

    /** 获取请求的map */
    @Override
    protected Object getRequestMap() {
        Map<String, Object> request = getRequest();

        // A zero id omits the key entirely and does not send 0.
        if (takeOrgId != 0) {
            request.put("takeOrgId", takeOrgId);
        }

        // summation is always true. The sort property and direction are passed through from the
        // bean unchecked.
        Map<String, Object> pagingConfig = new HashMap<>();
        pagingConfig.put("page", page);
        pagingConfig.put("size", size);
        pagingConfig.put("summation", true);

        pagingConfig.put("property", bean.getProperty());
        pagingConfig.put("direction", bean.getDirection());

        request.put("pagingConfig", pagingConfig);

        request.put("currentOrgId", bean.getCurrentOrgId());
        request.put("currentTypeCode", bean.getCurrentTypeCode());
        request.put("currentOrg", bean.getCurrentOrg());
        request.put("arriveTypeCode", bean.getArriveTypeCode());
        // The bean's arrive org id is sent under "arriveOrgIdIns" in this request.
        request.put("arriveOrgIdIns", bean.getArriveOrgId());
        request.put("takeTypeCode", bean.getTakeTypeCode());
        request.put("orderType", bean.getOrderType());
        request.put("orderStatus", bean.getOrderStatus());
        request.put("startBillingDate", bean.getStartBillingDate());
        request.put("endBillingDate", bean.getEndBillingDate());
        request.put("bigCustomerNo", bean.getBigCustomerNo());

        request.put("endSignForDate", bean.getEndSignForDate());
        request.put("startSignForDate", bean.getStartSignForDate());
        request.put("orderSignStatus", bean.isOrderSignStatus());
        request.put("deliverFeeType", bean.getDeliverFeeType());

        // A null or empty list leaves "routerTypeCodes" out rather than sending [].
        if(bean.getRouterTypeCodes()!=null&&bean.getRouterTypeCodes().size()>0){
            request.put("routerTypeCodes", bean.getRouterTypeCodes());
        }

        request.put("takeChannels", bean.getTakeChannels());

        // Names and phones are put without checks, so null or empty values are still sent with
        // their keys.
        request.put("receiveName", bean.getReceiveName());
        request.put("receivePhone", bean.getReceivePhone());

        request.put("shipName", bean.getShipName());
        request.put("shipPhone", bean.getShipPhone());


        // The payment type goes under "paymentType" here, not "takePaymentType" as in the other
        // take requests. Null, empty or the literal "null" become a null value, so the key is
        // always present.
        if(!TextUtils.isEmpty(bean.getPaymentType())&& !"null".equals(bean.getPaymentType())){
            request.put("paymentType", bean.getPaymentType());
        }else{
            request.put("paymentType", null);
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


        // Each flag is sent only when true. A false flag leaves its key absent.
        if(bean.isTakeOrgIsOut()){
            request.put("takeOrgIsOut", bean.isTakeOrgIsOut());
        }
        if(bean.isArriveOrgIsOut()){
            request.put("arriveOrgIsOut", bean.isArriveOrgIsOut());
        }


        // Both branch codes are put even when null, because there is no emptiness check here.
        request.put("takeBranchCode", bean.getTakeBranchCode());
        request.put("arriveBranchCode", bean.getArriveBranchCode());


        return request;
    }

}
