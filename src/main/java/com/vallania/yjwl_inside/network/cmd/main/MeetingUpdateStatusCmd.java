/*
 * Builds a request that sets a meeting's status: getRequestMap adds the meeting id under id and
 * the status string, unchanged, under status.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

/**
 * @Comment 签到信息
 */
public class MeetingUpdateStatusCmd extends BaseCmd{


    int meetingId;
    String status;
    public MeetingUpdateStatusCmd(int meetingId, String status) {
        this.meetingId = meetingId;
        this.status = status;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("id", meetingId);
        map.put("status", status);
        return map;
    }
}
