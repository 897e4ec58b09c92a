/*
 * Builds the paged batch-sign history query, optionally filtered by a date range and one
 * organization. getRequestMap adds each filter only when it is present, then nests a descending,
 * summed paging block.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import android.text.TextUtils;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 批量签收历史列表
 * */

public class BatchSignHistoryCmd extends BaseCmd{
    private Long orgId;
    private String beginTime;
    private String endTime;
    private int page;

    public BatchSignHistoryCmd(int page, Long orgId, String beginTime, String endTime) {
        this.page = page;
        this.orgId = orgId;
        this.beginTime = beginTime;
        this.endTime = endTime;
    }

    @Override
    protected Object getRequestMap() {
        Map map = getRequest();
        // Each date key is added only for non-empty input, with " 00:00:00" or " 23:59:59"
        // appended so whole days are covered.
        if( !TextUtils.isEmpty(beginTime))
             map.put("beginTime",beginTime+" 00:00:00");
        if(!TextUtils.isEmpty(endTime))
             map.put("endTime",endTime+" 23:59:59");
        // The single orgId is wrapped in a one-element orgIds list. A null orgId leaves the key
        // out.
        if(orgId != null){
            List<Long> orgIds = new ArrayList<>();
            orgIds.add(orgId);
            map.put("orgIds",orgIds);
        }

        // Requests descending order with an empty sort property, totals turned on and a fixed page
        // size of 10.
        Map pagingConfig = new HashMap();
        pagingConfig.put("direction","DESC");
        pagingConfig.put("property","");
        pagingConfig.put("summation",true);
        pagingConfig.put("page",page);
        pagingConfig.put("size",10);
        map.put("pagingConfig",pagingConfig);
        return map;
    }
}
