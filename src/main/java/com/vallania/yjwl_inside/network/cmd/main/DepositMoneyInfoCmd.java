/*
 * Builds the request for one organisation's deposit credit line. Call setOrgId first, then
 * getRequestMap adds the id to the map from getRequest.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

/** The credit line of one organisation's deposit account (cashDeposit/getCreditLineByOrgId). */
public class DepositMoneyInfoCmd extends BaseCmd {

    //机构id
    private int orgId;

    public void setOrgId(int orgId) {
        this.orgId = orgId;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        // An org id that was never set goes in as 0.
        requestMap.put("orgId", this.orgId);
        return requestMap;
    }
}
