/*
 * Builds the parameters for a route query between a start organisation and an arrival
 * organisation. It sends the arrival id, the arrival number, the start id and a
 * destination-refresh flag.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class TestRouterCmd extends BaseCmd {
    private String arriveOrgId;
    private String arriveOrgNo;
    private String startOrgId;
    private boolean refreshDestination;

    public TestRouterCmd(String arriveOrgId, String arriveOrgNo, String startOrgId, boolean refreshDestination) {
        this.arriveOrgId = arriveOrgId;
        this.arriveOrgNo = arriveOrgNo;
        this.startOrgId = startOrgId;
        this.refreshDestination = refreshDestination;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        requestMap.put("arriveOrgId", arriveOrgId);
        requestMap.put("arriveOrgNo", arriveOrgNo);
        requestMap.put("startOrgId", startOrgId);
        // The flag is a primitive, so it is always sent as true or false and never left out.
        requestMap.put("refreshDestination", refreshDestination);
        return requestMap;
    }
}
