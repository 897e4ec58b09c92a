/*
 * Sends one number under the key no in the map from getRequest(); getRequestMap() narrows its
 * return type to a raw Map.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class FindByBigCmd extends BaseCmd {
    //'单号',
    private String no;

    public FindByBigCmd(String no) {
        this.no = no;
    }

    @Override
    protected Map getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        requestMap.put("no", no);
        return requestMap;
    }


}
