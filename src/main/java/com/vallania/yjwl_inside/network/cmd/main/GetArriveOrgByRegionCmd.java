/*
 * Puts one adcode region value into the base request map to ask for the delivery outlets in that
 * region.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

//配送网点
public class GetArriveOrgByRegionCmd extends BaseCmd {

    private String adcode;

    public GetArriveOrgByRegionCmd(String adcode) {
        this.adcode = adcode;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        // The adcode is passed through unchanged, even when it is null.
        map.put("adcode", adcode);
        return map;
    }
}
