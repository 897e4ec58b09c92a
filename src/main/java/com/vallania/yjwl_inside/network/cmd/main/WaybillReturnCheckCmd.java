/*
 * Wraps one application id, set in the constructor and sent under the key "applyId" in the base
 * request map.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class WaybillReturnCheckCmd extends BaseCmd {

    private long applyId;//审核id
    public WaybillReturnCheckCmd(long applyId) {
        this.applyId=applyId;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("applyId",applyId);
        return map;
    }
}
