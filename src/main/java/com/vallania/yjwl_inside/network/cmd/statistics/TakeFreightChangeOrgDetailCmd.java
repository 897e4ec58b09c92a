/*
 * Builds the request body for a paged detail query filtered by take and arrive organisations. A
 * non-zero takeOrgId from the constructor is sent as editOrgId. The organisation lists and
 * takeOrArrive=true are always sent. String filters pass through setValue, which turns empty text
 * into null, so every key is present but blank fields arrive as null.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.TakeGoodsBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class TakeFreightChangeOrgDetailCmd extends BaseCmd {
    private int size = 25;
    private int page;
    private TakeGoodsBean bean;
    /**
     * Primitive long, so "not chosen" is signalled by 0 rather than null.
     */
    private long takeOrgId;

    public TakeFreightChangeOrgDetailCmd(TakeGoodsBean statisticsFiltrateBean , int page,long takeOrgId) {
        this.page = page;
        this.takeOrgId = takeOrgId;
        this.bean = statisticsFiltrateBean;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> request = getRequest();
        // 0 leaves editOrgId out. Any other value, for example 12, is sent as editOrgId 12.
        if (takeOrgId != 0){
            request.put("editOrgId", takeOrgId);//改单网点
        }
        // The organisation lists are put without checks, so null or empty lists are still sent.
        request.put("takeOrgIds", bean.getTakeOrgId());//寄件网点
        request.put("arriveOrgIds", bean.getArriveOrgId());//到件网点
        // Each string goes through setValue, so "" is sent as null while the key stays in the map.
        request.put("billingStartDate", setValue(bean.getStartBillingDate()));
        request.put("billingEndTime", setValue(bean.getEndBillingDate()));
        request.put("orderNo", setValue(bean.getOrderNo()));
        request.put("modifier", setValue(bean.getChangeName()));
        request.put("receiveName", setValue(bean.getReceiveName()));
        request.put("receivePhone", setValue(bean.getReceivePhone()));
        request.put("shipName", setValue(bean.getShipName()));
        request.put("shipPhone", setValue(bean.getShipPhone()));
        request.put("takeOrArrive", true);//按寄件网点
        request.put("arriveOrgTypeCode", setValue(bean.getArriveTypeCode()));
        request.put("takeOrgTypeCode", setValue(bean.getTakeTypeCode()));
        // Line type codes are added only as a non-empty list; otherwise the key is absent.
        if (bean.getRouterTypeCodes()!=null&&bean.getRouterTypeCodes().size()>0){
            request.put("routerTypeCodes",bean.getRouterTypeCodes());//条线类型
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
     * Returns null for null or "" and the input unchanged otherwise; the caller always puts the
     * key, so this decides only the value sent.
     */
    public String setValue(String name) {
        if (!TextUtils.isEmpty(name)) {
            return name;
        } else {
            return null;
        }
    }
}
