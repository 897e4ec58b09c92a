/*
 * Read-only record of one person's sign entry: sign time, staff number, position, organization
 * name and name. All are strings, and none has a setter.
 */
package com.vallania.yjwl_inside.bean;

public class MeetingSignPersonBean {

    private String signTime;
    private String staffNo;
    private String position;
    private String orgName;
    private String name;


    public String getSignTime() {
        return signTime;
    }

    public String getStaffNo() {
        return staffNo;
    }

    public String getPosition() {
        return position;
    }

    public String getOrgName() {
        return orgName;
    }

    public String getName() {
        return name;
    }
}
