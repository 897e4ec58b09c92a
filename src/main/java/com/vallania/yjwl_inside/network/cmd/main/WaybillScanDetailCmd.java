/*
 * Looks up one waybill by its number. The constructor stores the number and a flag, and
 * getRequestMap adds the number under the key "orderNumber".
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class WaybillScanDetailCmd extends BaseCmd {

    private String orderNumber;
    private boolean appApplyOrder;

    public WaybillScanDetailCmd(String orderNumber, boolean appApplyOrder) {
        this.orderNumber = orderNumber;
        this.appApplyOrder = appApplyOrder;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("orderNumber", orderNumber);
        return map;
    }
}
