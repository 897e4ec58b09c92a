/*
 * Builds the paged query for dispatch items waiting to depart, filtered by arrival organization
 * name and status code. The page number and a size of 10 are nested under pagingConfig.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

/**
 * 调度待发队列
 * */

public class CarListDepartCmd extends BaseCmd{

    private String arriveOrgName;
    private String statusCode;
    private int page;
    private int size = 10;

    public CarListDepartCmd(String arriveOrgName, String statusCode, int page) {
        this.page = page;
        this.arriveOrgName = arriveOrgName;
        this.statusCode = statusCode;
    }

    @Override
    protected Object getRequestMap() {
        // The paging map is built first and then nested under pagingConfig on the request map. It
        // carries no summation or sort keys.
        Map map = new HashMap();
        map.put("page",page);
        map.put("size",size);

        Map<String,Object> requestMap = getRequest();
        requestMap.put("arriveOrgName",arriveOrgName);
        requestMap.put("statusCode",statusCode);
        requestMap.put("pagingConfig",map);
        return requestMap;
    }
}
