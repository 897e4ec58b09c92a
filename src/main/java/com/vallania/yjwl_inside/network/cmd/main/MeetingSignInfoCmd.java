/*
 * Builds the request body for a meeting sign-in info query by adding the meeting id, under the key
 * id, to the map from getRequest.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

/**
 * @Comment 签到信息
 */
public class MeetingSignInfoCmd extends BaseCmd{

    int meetingId;
    public MeetingSignInfoCmd(int meetingId) {
        this.meetingId = meetingId;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("id", meetingId);
        return map;
    }
}
