/*
 * Sends the logged-in device IMEI, a location string and an organisation id by adding all three
 * unchanged to the map from getRequest().
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class CheckInFencingCmd extends BaseCmd {
    //'当前登陆人IMEI码',
    private String imei;
    // '人员位置'
    private String locations;
    // '选择的机构ID'
    private String orgId;

    public CheckInFencingCmd(String imei,String locations,String orgId) {
        this.imei = imei;
        this.locations = locations;
        this.orgId = orgId;
    }

    /**
     * The location stays a single string and is passed on as given, with no parsing here.
     */
    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        requestMap.put("imei", imei);
        requestMap.put("locations", locations);
        requestMap.put("orgId", orgId);
        return requestMap;
    }
}
