/*
 * Builds the parameters for a transport request on a single sub-order number.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class TakeTransportCmd extends BaseCmd {
    String orderSubNo;

    public TakeTransportCmd(String orderSubNo) {
        this.orderSubNo = orderSubNo;
    }

    @Override
    protected Map getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        requestMap.put("orderSubNo", orderSubNo);
        return requestMap;
    }
}
