/*
 * Builds a shipper lookup request from a phone number and a big-customer id, both added to the
 * base request map from getRequest().
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

//寄件人联想
public class FindHistoryShipperListCmd extends BaseCmd {
    private String shipperPhone;
    private long bigCusId = -1;

    public FindHistoryShipperListCmd(String shipperPhone, long bigCusId) {
        this.shipperPhone = shipperPhone;
        this.bigCusId = bigCusId;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("phone", shipperPhone);
        // bigCusId is sent unchanged with no check, so a negative id such as -1 reaches the
        // request as it is.
        map.put("bigCusId", bigCusId);
        return map;
    }
}
