package com.vallania.yjwl_inside.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One meeting of the sign-in screens (meeting/pageList, meetingDetail, create, update,
 * updateStatus, sign): what it is, where and when, its status (CREATED, BEGINNING, END, CANCEL)
 * and how many have signed in. Passed between the screens as the "bean" extra.
 */
public class MeetingSignBean implements Serializable {
    private int id;
    /** Sent as "title" by the create and update requests (MeetingSignCreateCmd). */
    @SerializedName(value = "name", alternate = {"title"})
    private String name;
    private String address;
    private String beginTime;
    private String endTime;
    private String content;
    private String status;
    private String orgName;
    private int signTotal;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getContent() {
        return content;
    }

    public String getStatus() {
        return status;
    }

    public String getOrgName() {
        return orgName;
    }

    public int getSignTotal() {
        return signTotal;
    }

    public void setSignTotal(int signTotal) {
        this.signTotal = signTotal;
    }
}
