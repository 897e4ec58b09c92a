/*
 * Sends a single waybill id, stored by the constructor, under the key "id" in the base request
 * map.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class WaybillRouterCmd extends BaseCmd {

    private long id;

    public WaybillRouterCmd(long id) {

        this.id = id;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("id", id);
        return map;
    }
}
