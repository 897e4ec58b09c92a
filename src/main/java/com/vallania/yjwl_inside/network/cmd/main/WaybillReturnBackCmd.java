/*
 * Sends the id of a return application together with an approval comment. Both are fixed in the
 * constructor and put unchanged into the base request map.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class WaybillReturnBackCmd extends BaseCmd {

    private long id;//审核id
    private String approveComment;
    public WaybillReturnBackCmd(long id,String approveComment) {
        this.id=id;
        this.approveComment=approveComment;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("id",id);
        map.put("approveComment",approveComment);
        return map;
    }
}
