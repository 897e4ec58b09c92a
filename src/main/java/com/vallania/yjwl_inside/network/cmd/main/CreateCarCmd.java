/*
 * Sends an arrival organisation id and a plate number through the map from getRequest().
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class CreateCarCmd extends BaseCmd {
    //到达机构ID
    private long arriveOrgId;
    //车牌号
    private String plateNo;

    public CreateCarCmd(long arriveOrgId, String plateNo) {
        this.arriveOrgId = arriveOrgId;
        this.plateNo = plateNo;
    }

    /**
     * arriveOrgId is a primitive long, so it is always sent and is boxed to Long in the map.
     */
    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        requestMap.put("arriveOrgId", this.arriveOrgId);
        requestMap.put("plateNo", plateNo);
        return requestMap;
    }
}
