/*
 * Builds the parameter map for a paged take-grow statistics request from a TakeGrowBean filter and
 * a page number. The constructor only stores the two values. getRequestMap reads them each time it
 * is called: it adds the filter fields to the map from getRequest(), then nests the paging and
 * sort settings under "pagingConfig".
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.TakeGrowBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class TakeGrowStatisticsCmd extends BaseCmd{



    /*************************** POST 参数***********************************/
    //筛选条件
    private TakeGrowBean bean;
    //页码
    private int page;
    //每页大小
    private int size = 25;


    /**
     * The bean is not checked here, but getRequestMap dereferences it for every field, so it must
     * be non-null before the map is built.
     */
    public TakeGrowStatisticsCmd(int page, TakeGrowBean bean) {
        this.page = page;
        this.bean = bean;
    }

    /** 获取请求的map */
    @Override
    protected Object getRequestMap() {
        Map<String, Object> request = getRequest();

        // The day strings are widened to whole-day bounds. A start day D is sent as "D 00:00:00"
        // and an end day as "D 23:59:59", so both end days are fully included. TextUtils.isEmpty
        // is true for null or "", so a missing day leaves its key out.
        if(!TextUtils.isEmpty(bean.getStartBillingTime())){
            request.put("startBillingTime", bean.getStartBillingTime() + " 00:00:00");
        }
        if(!TextUtils.isEmpty(bean.getEndBillingTime())){
            request.put("endBillingTime", bean.getEndBillingTime() + " 23:59:59");
        }
        // channel, orgId and routerTypeCode are put unconditionally, so their keys exist even when
        // the values are null. The guarded string filters are omitted instead.
        request.put("channel", bean.getChannel());
        if(!TextUtils.isEmpty(bean.getTakeChannel())){
            request.put("takeChannel", bean.getTakeChannel());
        }
        request.put("orgId", bean.getOrgId());
        if(!TextUtils.isEmpty(bean.getOrgTypeCode())){
            request.put("orgTypeCode", bean.getOrgTypeCode());
        }
        if(!TextUtils.isEmpty(bean.getOrderType())){
            request.put("orderType", bean.getOrderType());
        }
        if(!TextUtils.isEmpty(bean.getOrderStatus())){
            request.put("orderStatus", bean.getOrderStatus());
        }
        if(!TextUtils.isEmpty(bean.getTakeBranchCode())){
            request.put("takeBranchCode", bean.getTakeBranchCode());
        }
        if(!TextUtils.isEmpty(bean.getArriveBranchCode())){
            request.put("arriveBranchCode", bean.getArriveBranchCode());
        }

        request.put("routerTypeCode", bean.getRouterTypeCode());

        // property and direction are copied from the bean unchecked. summation is always true.
        Map<String, Object> pagingConfig = new HashMap<>();
        pagingConfig.put("page", page);
        pagingConfig.put("size", size);
        pagingConfig.put("property", bean.getProperty());
        pagingConfig.put("direction", bean.getDirection());
        pagingConfig.put("summation", true);
        request.put("pagingConfig", pagingConfig);


        return request;
    }



}
