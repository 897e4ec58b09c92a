/*
 * Builds the parameters for fetching one waybill change record by its numeric id.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class WaybillChangeDetailCmd extends BaseCmd
{
    private long id;

    public WaybillChangeDetailCmd(long id)
    {
        this.id = id;
    }

    @Override
    protected Object getRequestMap()
    {
        Map<String,Object> map = getRequest();
        // The primitive long is autoboxed to Long when it is put into the map.
        map.put("id",id);
        return map;
    }
}
