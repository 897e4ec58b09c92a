/*
 * Fetches one record by its long id, placed under "id" in the base map. Unlike
 * GetQuestionOrderDetailCmd, a zero id is still sent.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

//special-one
public class GetSpecialOneCmd extends BaseCmd {
    private long id;


    public GetSpecialOneCmd(long id) {
        this.id = id;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("id", id);
        return map;
    }
}
