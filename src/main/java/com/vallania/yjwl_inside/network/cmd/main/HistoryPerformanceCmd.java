/*
 * Requests historical performance for a month, a list of organization ids and an operation type.
 * The page, a fixed size of 10 and summation off are nested in "pagingConfig".
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryPerformanceCmd extends BaseCmd {
    private int page;
    private List<Long> orgIds;
    private String month;
    private String operationType;

    /**
     * The constructor order is page, month, orgIds, operationType, which differs from the field
     * order. Month and operationType are both strings, so swapping them still compiles.
     */
    public HistoryPerformanceCmd(int page, String month, List<Long> orgIds, String operationType) {
        this.page = page;
        this.orgIds = orgIds;
        this.month = month;
        this.operationType = operationType;

    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("orgIds", orgIds);
        map.put("month", month);
        map.put("operationType", operationType);
        Map<String, Object> pageinconfig = new HashMap<>();
        pageinconfig.put("page", page);
        pageinconfig.put("size", 10);
        // Summation is false here but true in GetRouterOrgListCmd, so the flag is set per command.
        pageinconfig.put("summation", false);
        map.put("pagingConfig", pageinconfig);
        return map;
    }
}
