/*
 * Builds the parameters for a request keyed by an order number and a vehicle number id, putting
 * both onto the map from getRequest().
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class SubInfoCmd extends BaseCmd {
    private String orderNo;

    private String vehicleNumId;

    public SubInfoCmd(String orderNo, String vehicleNumId) {
        this.orderNo = orderNo;
        this.vehicleNumId = vehicleNumId;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        requestMap.put("orderNo", orderNo);
        requestMap.put("vehicleNumId", vehicleNumId);
        return requestMap;
    }
}
