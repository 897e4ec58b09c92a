/*
 * Builds a notice list request with no inputs: each call adds appPop set to true and a fixed size
 * of 20.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

/**
 * @comment 公告列表
 */
public class NoticeListCmd extends BaseCmd {
    @Override
    protected Object getRequestMap() {
        Map map = getRequest();
        map.put("appPop", true);
        map.put("size", 20);
        return map;
    }
}
