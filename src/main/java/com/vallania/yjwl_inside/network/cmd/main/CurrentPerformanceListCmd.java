/*
 * Requests a performance list for one operation type, added under operationType to the map from
 * getRequest(); a null type is put as null.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class CurrentPerformanceListCmd extends BaseCmd {
    private String operationType;

    public CurrentPerformanceListCmd(String operationType) {
        this.operationType = operationType;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        requestMap.put("operationType", operationType);
        return requestMap;
    }
}
