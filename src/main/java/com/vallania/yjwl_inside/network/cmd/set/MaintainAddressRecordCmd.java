/*
 * Builds a paged list request for one organisation: page, a fixed size of 50, sort property and
 * direction, and a summation flag are nested under pagingConfig, with orgId beside it at the top
 * level.
 */
package com.vallania.yjwl_inside.network.cmd.set;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class MaintainAddressRecordCmd extends BaseCmd {

    private int page;
    /**
     * Fixed at 50 rows per page; the constructor takes only the page number.
     */
    private int size = 50;
    private String property;
    private String direction;

    private int orgId;

    public MaintainAddressRecordCmd(int page,int orgId,String property,String direction){
        this.page = page;
        this.property = property;
        this.direction = direction;
        this.orgId = orgId;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> request = getRequest();

        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("page", page);
        requestMap.put("size", size);
        requestMap.put("property", property);
        requestMap.put("direction", direction);
        // Hard-coded to true on every request built by this class.
        requestMap.put("summation", true);

        request.put("pagingConfig", requestMap);
        request.put("orgId", orgId);

        return  request;
    }
}
