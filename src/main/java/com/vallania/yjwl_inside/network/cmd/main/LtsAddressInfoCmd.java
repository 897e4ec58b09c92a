/*
 * Looks up self-pickup address info for a region adcode and a pickup organization id.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

//自提 - 省市区街道
public class LtsAddressInfoCmd extends BaseCmd {

    private String adcode;
    private long takeOrgId;

    public LtsAddressInfoCmd(String adcode, long takeOrgId) {
        this.adcode = adcode;
        this.takeOrgId = takeOrgId;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("adcode", adcode);
        // takeOrgId is a primitive long, so it is always sent, as 0 when a caller passes 0.
        map.put("takeOrgId", takeOrgId);
        return map;
    }
}
