/*
 * Builds the request body for a paged query over the bean's filters. The isDriver flag chosen at
 * construction decides how the bean's id is sent: as driverId together with start and end time, or
 * as a plain id with no time range. String filters go in only when non-empty, while returnMoney
 * and operationTypes are always sent. The paging block asks for 25 rows per page, summation on and
 * a fixed ascending direction.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.StatisticsReturnSmsInfoBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class ReturnInfoStatisticsCmd extends BaseCmd {
    private int size = 25;
    private int page;
    private StatisticsReturnSmsInfoBean bean;
    private boolean isDriver;


    public ReturnInfoStatisticsCmd(int page,  StatisticsReturnSmsInfoBean bean,boolean isDriver){
        this.page = page;
        this.bean = bean;
        this.isDriver = isDriver;
    }


    @Override
    protected Object getRequestMap() {
        Map<String, Object> request = getRequest();
        // Example: with isDriver true and id 7, the request gets driverId 7 plus startTime and
        // endTime and no id key. The times are copied even if they are null.
        if (isDriver){
            request.put("driverId",bean.getId());
            request.put("startTime",bean.getStartTime());
            request.put("endTime",bean.getEndTime());
        }else {
            request.put("id",bean.getId());
        }

        if (!TextUtils.isEmpty(bean.getOrderNo())){
            request.put("orderNo", bean.getOrderNo());
        }

        if (!TextUtils.isEmpty(bean.getPaymentType())) {
            request.put("paymentType", bean.getPaymentType());
        }

        if (!TextUtils.isEmpty(bean.getReturnType())) {
            request.put("returnType", bean.getReturnType());
        }

        if (!TextUtils.isEmpty(bean.getProperty())){
            request.put("sortName", bean.getProperty());
            request.put("sortType", bean.getDirection());
        }

        // Sent unconditionally, so this flag and the operationTypes value below always produce
        // keys, even when they hold null.
        request.put("returnMoney",bean.isReturnMoney());

        request.put("operationTypes",bean.getOperationTypes());

        if (!TextUtils.isEmpty(bean.getTakeBranchOrgCode())){
            request.put("takeBranchOrgCode",bean.getTakeBranchOrgCode());
        }
        if (!TextUtils.isEmpty(bean.getArriveBranchOrgCode())){
            request.put("arriveBranchOrgCode",bean.getArriveBranchOrgCode());
        }
        Map<String, Object> param = new HashMap<>();
        param.put("page", page);
        param.put("size", size);
        param.put("summation", true);
        // The paging direction is always ASC, independent of the sortType taken from the bean
        // above.
        param.put("direction", "ASC");
        request.put("pagingConfig", param);
        return request;
    }
}
