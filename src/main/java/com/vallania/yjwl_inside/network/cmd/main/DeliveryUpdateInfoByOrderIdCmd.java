/*
 * Sends only an order number, under orderNo in the map from getRequest(), to address one order's
 * delivery information.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class DeliveryUpdateInfoByOrderIdCmd extends BaseCmd{
    private String orderNo;

    public DeliveryUpdateInfoByOrderIdCmd(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        requestMap.put("orderNo", this.orderNo);
        return requestMap;
    }
}
