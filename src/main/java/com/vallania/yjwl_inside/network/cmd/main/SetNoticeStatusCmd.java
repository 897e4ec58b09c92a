/*
 * Builds a request that marks one notice as notified. The single id is wrapped in a list and sent
 * under the key id.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @comment 公告列表设置为已通知
 */
public class SetNoticeStatusCmd extends BaseCmd {
    private List<Long> id = new ArrayList<>();

    public SetNoticeStatusCmd(long id) {
        // The list starts empty, so after construction it always holds exactly this one id.
        this.id.add(id);
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("id", id);
        return map;
    }
}
