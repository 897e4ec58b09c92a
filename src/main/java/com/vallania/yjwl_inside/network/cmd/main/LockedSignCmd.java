/*
 * Sends a lock request for a single id, wrapped in a list under "id".
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

//锁定体积
public class LockedSignCmd extends BaseCmd {

    private Long id;

    public LockedSignCmd(Long id) {
        this.id = id;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        // A null id yields an empty list rather than a null entry, so the "id" key always holds a
        // list of zero or one element.
        List<Long> ids=new ArrayList<>();
        if(id!=null)
            ids.add(id);
        map.put("id", ids);
        return map;
    }
}
