/*
 * Builds a paged request for the people signed in to one meeting. getRequestMap nests page and
 * size in a pagingConfig map and puts the meeting id beside it at the top level, so the body has
 * the shape {pagingConfig: {page, size}, meetingId}.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.HashMap;
import java.util.Map;

public class MeetingSignPersonCmd extends BaseCmd {
    /**
     * No constructor or setter changes this, so every page holds 10 rows.
     */
    private int size = 10;
    private int page;
    private int meetingId;
    public MeetingSignPersonCmd(int page, int meetingId) {
        this.page = page;
        this.meetingId = meetingId;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();

        Map mPage = new HashMap();

        mPage.put("page", page);
        mPage.put("size", size);
        map.put("pagingConfig", mPage);
        map.put("meetingId", meetingId);
        return map;
    }
}
