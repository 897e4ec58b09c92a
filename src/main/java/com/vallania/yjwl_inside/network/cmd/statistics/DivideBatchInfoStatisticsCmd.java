/*
 * Builds the request map for one page of rows in a batch identified by batchId, with a fixed page
 * size of 25 and summation on.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class DivideBatchInfoStatisticsCmd extends BaseCmd {
    private int size = 25;
    private int page;
    private Long batchId;
    private String property;
    private String direction;
    public DivideBatchInfoStatisticsCmd(Long batchId,int page,String field,String direction) {
        this.page = page;
        this.batchId = batchId;
        this.property = field;
        this.direction = direction;
    }



    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        // batchId is put even when null. The sort field and direction go only inside pagingConfig,
        // with no top-level sort keys.
        map.put("batchId", batchId);
        Map<String, Object> pagingConfig = new HashMap<>();
        pagingConfig.put("page", page);
        pagingConfig.put("size", size);
        pagingConfig.put("summation", true);
        pagingConfig.put("property", property);
        pagingConfig.put("direction", direction);
        map.put("pagingConfig", pagingConfig);
        return map;
    }
}
