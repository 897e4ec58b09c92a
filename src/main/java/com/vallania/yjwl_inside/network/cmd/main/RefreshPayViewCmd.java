/*
 * Builds a request that carries one batch number under batchNo, for refreshing the pay view.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class RefreshPayViewCmd extends BaseCmd{
    private String batchNo;
    public RefreshPayViewCmd(String batchNo){
        this.batchNo = batchNo;
    }

    @Override
    protected Object getRequestMap() {
        Map map = getRequest();
        map.put("batchNo", batchNo);
        return map;
    }
}
