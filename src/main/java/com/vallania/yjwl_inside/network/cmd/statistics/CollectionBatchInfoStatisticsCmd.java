/*
 * Builds the request map for one page of statistics rows tied to a collectAmountGrantId, sorted by
 * a field and direction the caller chooses.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class CollectionBatchInfoStatisticsCmd extends BaseCmd {
    /**
     * Page size is fixed at 25, and nothing here changes it.
     */
    private int size = 25;
    private int page;
    private Long collectAmountGrantId;
    private String property;
    private String direction;

    public CollectionBatchInfoStatisticsCmd(Long collectAmountGrantId, int page, String field, String direction) {
        this.page = page;
        this.collectAmountGrantId = collectAmountGrantId;
        this.property = field;
        this.direction = direction;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("collectAmountGrantId", collectAmountGrantId);
        // The sort field and direction go out twice: here as sortName and sortType, and again as
        // property and direction inside pagingConfig.
        map.put("sortName", property);
        map.put("sortType",direction);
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
