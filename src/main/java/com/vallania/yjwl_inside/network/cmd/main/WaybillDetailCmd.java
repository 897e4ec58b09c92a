/*
 * Builds the parameters for fetching a waybill's details by order number, along with search and
 * unpaid flags.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class WaybillDetailCmd extends BaseCmd {
    private String orderNumber;
    private boolean search;
    private boolean isUnpaid;

    /**
     * Both flags keep their default of false, and they are still sent as false.
     */
    public WaybillDetailCmd(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public WaybillDetailCmd(String orderNumber,boolean search,boolean isUnpaid){
        this.orderNumber=orderNumber;
        this.search=search;
        this.isUnpaid=isUnpaid;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("orderNumber", orderNumber);
        map.put("search", search);
        // The unpaid flag is sent under the key "tempOrder".
        map.put("tempOrder", isUnpaid);
        return map;
    }
}
