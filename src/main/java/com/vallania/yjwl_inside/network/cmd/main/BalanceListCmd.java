/*
 * Builds the paged balance-change query for one organization over a date range. The constructor
 * takes everything, and getRequestMap adds the values to the map from getRequest().
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

/**
 * 查询余额变动队列
 * */

public class BalanceListCmd extends BaseCmd{
    private int page;
    private int size = 10;
    private int id;
    private String startDate;
    private String endDate;
    private String amountType;

    /**
     * orgId is stored in the id field and sent under the key "id".
     */
    public BalanceListCmd(int page, int orgId, String startDate, String endDate, String amountType) {
        this.page = page;
        this.id = orgId;
        this.startDate = startDate;
        this.endDate = endDate;
        this.amountType = amountType;
    }

    @Override
    protected Object getRequestMap() {
        Map map = getRequest();
        map.put("id",id);
        // Time-of-day suffixes widen the plain dates so the range runs from the start of startDate
        // to the end of endDate.
        map.put("startDate",startDate+" 00:00:00");
        map.put("endDate", endDate+" 23:59:59");
        map.put("amountType", amountType);

        // Only page and a size of 10 are sent here; no summation flag is set.
        Map pagingConfig = new HashMap();
        pagingConfig.put("page",page);
        pagingConfig.put("size",size);
        map.put("pagingConfig",pagingConfig);
        return map;
    }
}
