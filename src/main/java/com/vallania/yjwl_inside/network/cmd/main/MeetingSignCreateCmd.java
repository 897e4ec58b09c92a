/*
 * Sends the details of a meeting: name, address, begin and end times, and content are always put.
 * The six-argument constructor also sets an id, which getRequestMap() adds only when it is not -1.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class MeetingSignCreateCmd extends BaseCmd {

    /**
     * -1 marks that no id was given, and the five-argument constructor keeps that value.
     */
    int id = -1;
    String name;
    String address;
    String beginTime;
    String endTime;
    String content;

    public MeetingSignCreateCmd(String name, String address, String beginTime, String endTime, String content) {
        this.name = name;
        this.address = address;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.content = content;

    }

    /**
     * Passing -1 here gives the same request as the five-argument constructor.
     */
    public MeetingSignCreateCmd(String name, String address, String beginTime, String endTime, String content , int id ) {
        this.name = name;
        this.address = address;
        this.beginTime = beginTime;
        this.endTime = endTime;
        this.content = content;
        this.id = id;
    }


    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        // The name field is sent under "title".
        map.put("title", name);
        map.put("address", address);
        map.put("beginTime", beginTime);
        map.put("endTime", endTime);
        map.put("content", content);

        if (id!=-1)
            map.put("id", id);

        return map;
    }
}
