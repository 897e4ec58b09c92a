/*
 * Requests waybill details for an update, sending the order number and update type given to the
 * constructor.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class WaybillUpdateDetailCmd extends BaseCmd {

    private String orderNo;
    private String updateType;
    private boolean appApplyOrder;


    public WaybillUpdateDetailCmd(String orderNo, String type, boolean appApplyOrder) {
        this.orderNo = orderNo;
        this.updateType = type;
        this.appApplyOrder = appApplyOrder;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        // The orderNo field is sent under "orderNumber", the same key that WaybillScanDetailCmd
        // uses.
        map.put("orderNumber", orderNo);
        map.put("updateType", updateType);
        return map;
    }


}
