package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

/**
 * An arrival org proposed for a pick-up order (logisticsOrderItem/matchItemArriveOrg).
 * last is the text shown under the name (e.g. when the org was last used).
 */
public class MatchItemArriveOrgBean implements Serializable {
    private String orgName;
    private String orgCode;
    private String orgAddress;
    private String last;
    /**
     * Ticked in the choice dialog; one at a time.
     */
    private boolean check;

    public String getOrgName() {
        return orgName;
    }

    public String getOrgCode() {
        return orgCode;
    }

    public String getOrgAddress() {
        return orgAddress;
    }

    public String getLast() {
        return last;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
