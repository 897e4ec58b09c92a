/*
 * Requests one page of notices, optionally filtered by type, with the page size fixed at 10.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

//获取公告
public class GetNoticeCmd extends BaseCmd {

    private int page;
    /**
     * No constructor or setter changes size, so every request asks for 10 notices.
     */
    private int size = 10;
    private String type;

    /**
     * Leaves type null, and the "type" key is still put with a null value.
     */
    public GetNoticeCmd(int page) {
        this.page = page;
    }

    public GetNoticeCmd(int page, String type) {
        this.page = page;
        this.type = type;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("page", page);
        map.put("size", size);
        map.put("type", type);
        return map;
    }
}
