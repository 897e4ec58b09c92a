/*
 * Sends a single int id, boxed to Integer, under the key id in the map from getRequest().
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class DepartSureCmd extends BaseCmd{

    private int id;

    public DepartSureCmd(int id) {
        this.id = id;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        requestMap.put("id",id);
        return requestMap;
    }

}
