/*
 * Builds the request map for a waybill flow report from a FreightChangesBean, a page number and a
 * view type. getRequestMap always sends pagingConfig and the billing date range. It then uses the
 * type to choose the key prefix under which the bean's org ids, branch code and org type code are
 * sent. The same three bean values thus serve the take, arrive and change views.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.FreightChangesBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

/**
 * 运单流向报表
 */
public class FreightChangesStatisticsCmd extends BaseCmd {
    private int size = 25;
    private int page;
    private FreightChangesBean bean;
    private String mType;


    public FreightChangesStatisticsCmd(FreightChangesBean statisticsFiltrateBean, int page ,String type) {
        this.page = page;
        this.bean = statisticsFiltrateBean;
        this.mType = type;
    }

    @Override
    protected Object getRequestMap() {
        Map map = getRequest();
        // pagingConfig holds the page, a fixed size of 25, summation true, and the bean's sort
        // settings; the billing dates below are sent even when null.
        Map pagingConfig = new HashMap();
        pagingConfig.put("page", page);
        pagingConfig.put("size", size);
        pagingConfig.put("summation", true);

        pagingConfig.put("property", bean.getProperty());
        pagingConfig.put("direction", bean.getDirection());
        map.put("pagingConfig", pagingConfig);


        map.put("billingEndTime",bean.getBillingEndTime());
        map.put("billingStartDate",bean.getBillingStartDate());

        // mType must be non-null, since a switch on a null String throws NullPointerException.
        // "take" sets takeOrArrive to true and uses take keys, "arrive" sets it to false and uses
        // arrive keys, and "change" uses change keys with no takeOrArrive. Any other value adds
        // nothing beyond paging and dates.
        switch (mType) {
            case "take":

                map.put("takeOrArrive",true);
                map.put("takeOrgIds",bean.getOrgIds());
                map.put("takeFgsCode",bean.getTakeFgsCode());
                // The org type code is the only field checked for emptiness; the org ids and
                // branch code are put even when null.
                if (!TextUtils.isEmpty(bean.getOrgTypeCode())){
                    map.put("takeOrgTypeCode",bean.getOrgTypeCode());
                }


                break;

            case "arrive":

                map.put("takeOrArrive",false);
                map.put("arriveOrgIds",bean.getOrgIds());
                // In this branch the branch code still comes from getTakeFgsCode, under the key
                // arrvieFgsCode.
                map.put("arrvieFgsCode",bean.getTakeFgsCode());
                if (!TextUtils.isEmpty(bean.getOrgTypeCode())){
                    map.put("arriveOrgTypeCode",bean.getOrgTypeCode());
                }

                break;
            case "change":

                map.put("changeOrgIds",bean.getOrgIds());
                map.put("changeFgsCode",bean.getTakeFgsCode());
                if (!TextUtils.isEmpty(bean.getOrgTypeCode())){
                    map.put("changeOrgTypeCode",bean.getOrgTypeCode());
                }

                break;
            default:
                break;

        }


        return map;
    }
}
