/*
 * Builds a paged statistics query for one grant: grantId goes at the top level, and a pagingConfig
 * map holds page, a fixed size of 25, summation set to true, and the caller's sort property and
 * direction.
 */
package com.vallania.yjwl_inside.network.cmd.statistics;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class AdvacneBatchInfoStatisticsCmd extends BaseCmd {

    /**
     * A boxed Long, so a null grant id is passed straight through as a null value under grantId.
     */
    private Long grantId;
    private int size = 25;
    private int page;

    private String property;
    private String direction;

    public AdvacneBatchInfoStatisticsCmd(Long grantId,int page,String property,String direction){
        this.page = page;
        this.grantId = grantId;
        this.property = property;
        this.direction = direction;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> request = getRequest();

        request.put("grantId",grantId);

        // This local named page shadows the int field, so the next line uses this.page to read the
        // field.
        Map<String, Object> page = new HashMap<>();
        page.put("page", this.page);
        page.put("size", size);
        page.put("summation", true);
        page.put("property", property);
        page.put("direction", direction);
        request.put("pagingConfig", page);

        return request;
    }
}
