/*
 * Builds the request body for a receiver lookup by putting the receiver name and phone onto the
 * base map that getRequest() supplies.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

//收货人联想
public class FindHistoryReceiveListCmd extends BaseCmd {
    private String receiveName;
    private String receivePhone;

    public FindHistoryReceiveListCmd(String receiveName, String receivePhone) {
        this.receiveName = receiveName;
        this.receivePhone = receivePhone;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        // Both keys are put without a null check.
        map.put("name", receiveName);
        map.put("phone", receivePhone);
        return map;
    }
}
