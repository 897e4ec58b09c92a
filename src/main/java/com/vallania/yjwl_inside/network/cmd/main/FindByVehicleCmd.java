/*
 * Looks up by plate number, sent as given under licenseNo in the map from getRequest(), with no
 * check for empty or null.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class FindByVehicleCmd extends BaseCmd {
    // '车牌号',
    private String licenseNo;

    public FindByVehicleCmd(String licenseNo) {
        this.licenseNo = licenseNo;
    }

    @Override
    protected Map getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        requestMap.put("licenseNo", licenseNo);
        return requestMap;
    }
}
