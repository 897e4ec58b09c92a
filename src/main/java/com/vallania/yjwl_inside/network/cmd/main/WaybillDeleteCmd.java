/*
 * Builds the parameters for voiding a waybill, sending a void reason, the waybill id and an
 * optional warning flag.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class WaybillDeleteCmd extends BaseCmd
{
    private String voidReason;
    private Long id;
    private boolean warning;

    /**
     * warning stays false here, so no "warning" key is sent.
     */
    public WaybillDeleteCmd(String voidReason, Long id)
    {
        this.voidReason = voidReason;
        this.id = id;
    }

    public WaybillDeleteCmd(String voidReason, Long id, boolean warning)
    {
        this.voidReason = voidReason;
        this.id = id;
        this.warning = warning;
    }

    @Override
    protected Object getRequestMap()
    {
        Map<String,Object> map = getRequest();
        map.put("voidReason",voidReason);
        map.put("id",id);
        // The key is sent only when the flag is true; false and absent mean the same to this
        // command.
        if (warning)
        {
            map.put("warning",warning);
        }
        return map;
    }
}
