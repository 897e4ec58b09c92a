/*
 * Builds the parameters for an approval operation on one waybill change record, sending its id and
 * the approver's comment.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class WaybillChangeInfoOperationCmd extends BaseCmd
{
    private long id;
    private String approveComment;

    public WaybillChangeInfoOperationCmd(long id, String approveComment)
    {
        this.id = id;
        this.approveComment = approveComment;
    }

    @Override
    protected Object getRequestMap()
    {
        Map<String,Object> map = getRequest();
        map.put("id",id);
        // A null comment is put into the map as a null value rather than being left out.
        map.put("approveComment",approveComment);
        return map;
    }
}
