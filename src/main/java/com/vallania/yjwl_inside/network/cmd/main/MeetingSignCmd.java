/*
 * Signs in to a meeting by sending the meeting id and a sign code.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class MeetingSignCmd extends BaseCmd {

    int meetingId;
    String code;

    /**
     * The constructor's id becomes meetingId, and code is sent under "signCode", so the map keys
     * differ from the parameter names.
     */
    public MeetingSignCmd(int id, String code) {
        this.meetingId = id;
        this.code = code;
    }

    @Override
    protected Object getRequestMap() {

        Map<String,Object> map = getRequest();
        map.put("meetingId", meetingId);
        map.put("signCode", code);

        return map;
    }

}
