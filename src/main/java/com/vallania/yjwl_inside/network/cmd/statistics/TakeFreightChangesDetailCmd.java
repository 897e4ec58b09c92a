/*
 * Builds the request body for a paged detail query filtered by the taking organisation. A non-zero
 * takeOrgId is sent under takeOrgId, and freeModify is sent only when true. String filters pass
 * through setValue, so blank text becomes null while the key stays. Payment types use a stricter
 * rule: empty values and the literal text "null" both become an explicit null. The paging block
 * carries 25 rows per page, the bean's sort fields and summation on.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.TakeGoodsBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class TakeFreightChangesDetailCmd extends BaseCmd {
    private int size = 25;
    private int page;
    private TakeGoodsBean bean;
    /**
     * 0 stands for no organisation chosen; the primitive type cannot hold null.
     */
    private long takeOrgId;
    private boolean freeModify;

    public TakeFreightChangesDetailCmd(TakeGoodsBean statisticsFiltrateBean , int page,long takeOrgId ,boolean freeModify) {
        this.page = page;
        this.takeOrgId = takeOrgId;
        this.bean = statisticsFiltrateBean;
        this.freeModify = freeModify;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> request = getRequest();
        // This unbraced if guards only the following put, so a takeOrgId of 0 omits just that key
        // and every later put still runs.
        if (takeOrgId != 0)
        request.put("takeOrgId", takeOrgId);
        // Sent unchecked, so a null list still produces the key.
        request.put("arriveOrgIds", bean.getArriveOrgId());//到件网点
        // Not passed through setValue, so an empty start date is sent as empty text, while an
        // empty end date below becomes null.
        request.put("billingStartDate", bean.getStartBillingDate());
        request.put("billingEndTime", setValue(bean.getEndBillingDate()));
        request.put("orderNo", setValue(bean.getOrderNo()));
        request.put("receiveName", setValue(bean.getReceiveName()));
        request.put("receivePhone", setValue(bean.getReceivePhone()));
        request.put("shipName", setValue(bean.getShipName()));
        request.put("shipPhone", setValue(bean.getShipPhone()));
        request.put("arriveOrgTypeCode", setValue(bean.getArriveTypeCode()));
        request.put("takeOrgTypeCode", setValue(bean.getTakeTypeCode()));
        request.put("takeOrArrive", true);//按寄件网点
        // A false flag is omitted, never sent as false.
        if (freeModify){
            request.put("freeModify", freeModify);//免费改单
        }
        if (bean.getRouterTypeCodes()!=null&&bean.getRouterTypeCodes().size()>0){
            request.put("routerTypeCodes",bean.getRouterTypeCodes());//条线类型
        }
        // For example, a payment type of "" or "null" is sent as paymentType=null, and any other
        // text is sent unchanged; the key is always present.
        if (TextUtils.isEmpty(bean.getPaymentType()) || "null".equals(bean.getPaymentType())){
            request.put("paymentType",null);//开单付款方式
        }else {
            request.put("paymentType",bean.getPaymentType());//开单付款方式
        }
        if (TextUtils.isEmpty(bean.getSignPaymentType()) || "null".equals(bean.getSignPaymentType())){
            request.put("signPaymentType",null);//签收付款方式
        }else {
            request.put("signPaymentType",bean.getSignPaymentType());//签收付款方式
        }
        // Same normalisation for the big-customer payment type, so all three payment keys always
        // appear in the request.
        if (TextUtils.isEmpty(bean.getBigCustomPaymentType()) || "null".equals(bean.getBigCustomPaymentType())){
            request.put("bigCustomPaymentType",null);//大客户付款方式
        }else {
            request.put("bigCustomPaymentType",bean.getBigCustomPaymentType());//大客户付款方式
        }


        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("size", size);
        param.put("property", bean.getProperty());
        param.put("direction", bean.getDirection());
        param.put("summation", true);
        request.put("pagingConfig", param);
        return request;
    }

    /**
     * Maps null and "" to null and returns any other string unchanged, letting callers put every
     * key while sending no empty text.
     */
    public String setValue(String name) {
        if (!TextUtils.isEmpty(name)) {
            return name;
        } else {
            return null;
        }
    }
}
