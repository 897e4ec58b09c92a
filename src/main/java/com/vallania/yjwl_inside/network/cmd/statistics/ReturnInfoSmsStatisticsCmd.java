/*
 * Builds the request body for a paged query keyed by the bean's id. getRequestMap takes the map
 * from getRequest, always puts the id, and adds the order number, sort fields and take/arrive
 * branch codes only when non-empty. It finishes with a pagingConfig of 25 rows per page and
 * summation turned on.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import android.text.TextUtils;

import com.vallania.yjwl_inside.bean.StatisticsReturnSmsInfoBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class ReturnInfoSmsStatisticsCmd extends BaseCmd {
    /**
     * Fixed page size of 25, because no constructor or setter in this class replaces it.
     */
    private int size = 25;
    private int page;
    private StatisticsReturnSmsInfoBean bean;

    public ReturnInfoSmsStatisticsCmd(int page,  StatisticsReturnSmsInfoBean bean){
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

        // sortType rides along only when sortName is present; an empty property drops both keys,
        // whatever the direction holds.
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
