/*
 * Builds the request body for a paged query keyed by the bean's id. getRequestMap starts from the
 * map that getRequest supplies and always adds the id. It copies the order number, the sort fields
 * and the two branch codes only when they are non-empty. It then nests a pagingConfig block asking
 * for 25 rows per page with summation on.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.StatisticsReturnSmsInfoBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class ReturnInfoRebateStatisticsCmd extends BaseCmd {
    /**
     * Page size sent in pagingConfig. It stays at 25 because nothing in this class changes it.
     */
    private int size = 25;
    private int page;
    private StatisticsReturnSmsInfoBean bean;

    public ReturnInfoRebateStatisticsCmd(int page,  StatisticsReturnSmsInfoBean bean){
        this.page = page;
        this.bean = bean;
    }


    @Override
    protected Object getRequestMap() {
        Map<String, Object> request = getRequest();
        request.put("id",bean.getId());
        if (!TextUtils.isEmpty(bean.getOrderNo())){
            request.put("orderNo", bean.getOrderNo());
        }

        // The direction is sent only together with a non-empty sort property, and it is copied as
        // is, even when it is null or empty.
        if (!TextUtils.isEmpty(bean.getProperty())){
            request.put("sortName", bean.getProperty());
            request.put("sortType", bean.getDirection());
        }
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
        request.put("pagingConfig", param);
        return request;
    }
}
