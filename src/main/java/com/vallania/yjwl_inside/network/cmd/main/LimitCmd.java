/*
 * Sends a close-prompt request for one int id, put into the base map under "id".
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

//关闭提示
public class LimitCmd extends BaseCmd {
    private int id;

    public LimitCmd(int id) {
        this.id = id;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("id", id);
        return map;
    }
}
