/*
 * Builds a menu-button permission request by adding the identification string from the constructor
 * to the map from getRequest.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class MenuButtonAuthCmd extends BaseCmd {
    private String identification;

    public MenuButtonAuthCmd(String identification) {
        this.identification = identification;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("identification", identification);
        return map;
    }
}
