/*
 * Sends only the given id under the key "id", alongside BaseCmd's publicField.
 */
package com.vallania.yjwl_inside.network.cmd;

import java.util.Map;

public class BaseIdCmd extends BaseCmd {
    private long id;

    public BaseIdCmd(long id) {
        this.id = id;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("id", id);
        return map;
    }
}
