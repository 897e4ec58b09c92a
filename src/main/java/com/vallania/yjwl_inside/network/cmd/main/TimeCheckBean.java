package com.vallania.yjwl_inside.network.cmd.main;

/**
 * A named date range of a filter, checked by Utils.checkTime(Context, List, int) before a query.
 */
public class TimeCheckBean {
    private String name;
    private String startTime;
    private String endTime;

    public TimeCheckBean(String name, String startTime, String endTime) {
        this.name = name;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getName() {
        return name;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
