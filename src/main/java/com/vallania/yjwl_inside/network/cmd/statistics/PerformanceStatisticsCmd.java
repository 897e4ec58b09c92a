/*
 * Builds the request body for a paged performance statistics query. The constructor turns the
 * isSign flag into an operationType of "SIGN" or "TAKE". getRequestMap writes that value and each
 * PerformanceBean filter without any empty check, so null fields are passed through as they are.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import com.vallania.yjwl_inside.bean.PerformanceBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

/**
 * 业绩统计
 */
public class PerformanceStatisticsCmd extends BaseCmd {

    private int size = 25;

    private int page;
    private PerformanceBean bean;

    /**
     * Set only in the constructor, so it always holds one of the two literals.
     */
    private String operationType;

    public PerformanceStatisticsCmd(int page, PerformanceBean bean, boolean isSign) {
        this.page = page;
        this.bean = bean;
        // isSign true gives "SIGN"; false gives "TAKE".
        if (isSign){
            operationType="SIGN";
        }else{
            operationType="TAKE";
        }
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> request = getRequest();
        request.put("operationType",operationType);
        // None of the bean values below is checked for null or empty; each is put as returned.
        request.put("fgsCode",bean.getFgsCode());

        //业绩等级
        request.put("achievementsLevel",bean.getAchievementsLevel());
        //部门类型
        request.put("orgType",bean.getOrgType());
        //月份
        request.put("month",bean.getMonth());

        request.put("orderStatus",bean.getOrderStatus());

        request.put("orderType",bean.getOrderType());

        //票数等级
        request.put("ticketNumLevel",bean.getTicketNumLevel());

        request.put("orgIds",bean.getOrgIds());

        // Paging uses a fixed size of 25 with summation true, plus the bean's sort property and
        // direction.
        Map<String, Object> pagingConfig=new HashMap<>();
        pagingConfig.put("page", page);
        pagingConfig.put("size", size);
        pagingConfig.put("summation", true);
        pagingConfig.put("property", bean.getProperty());
        pagingConfig.put("direction", bean.getDirection());
        request.put("pagingConfig", pagingConfig);

        return request;
    }


}
