/*
 * Requests the details of one question order by id.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class GetQuestionOrderDetailCmd extends BaseCmd {
    private int id;

    public GetQuestionOrderDetailCmd(int id) {
        this.id = id;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        // An id of 0 is treated as unset and leaves the "id" key out, so new
        // GetQuestionOrderDetailCmd(0) sends only the base map.
        if (id != 0)
            map.put("id", id);
        return map;
    }
}
