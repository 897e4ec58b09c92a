/*
 * Holds unread counters for administration, claims and notices. Only administration, claims and
 * noticeNum have getters, administrationNum and claimsNum have no accessor in this class, and
 * noticeNum is the only counter that can be changed.
 */
package com.vallania.yjwl_inside.bean;

public class UnreadNumBean {

    /**
     * administration : 7
     * administrationNum : 3
     * claims : 3
     * claimsNum : 2
     * noticeNum : 3
     */

    private int administration;
    private int administrationNum;
    private int claims;
    private int claimsNum;
    private int noticeNum;



    public int getAdministration() {
        return administration;
    }



    public int getClaims() {
        return claims;
    }

    public int getNoticeNum() {
        return noticeNum;
    }

    public void setNoticeNum(int noticeNum) {
        this.noticeNum = noticeNum;
    }
}
