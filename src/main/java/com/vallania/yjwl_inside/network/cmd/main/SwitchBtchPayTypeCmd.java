/*
 * Builds the parameters for switching the pay type of several orders at once, sending the order
 * number list together with the chosen pay type.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.List;
import java.util.Map;

public class SwitchBtchPayTypeCmd extends BaseCmd {
    private List<String> orderNoList;
    private String payType;

    public SwitchBtchPayTypeCmd(List<String> orderNoList, String payType) {
        this.orderNoList = orderNoList;
        this.payType = payType;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> requestMap = getRequest();
        requestMap.put("orderNoList", orderNoList);
        requestMap.put("payType",payType);
        // The fee type is fixed to "CASH" for every request from this command, whatever pay type
        // is chosen.
        requestMap.put("feeType","CASH");

        return requestMap;
    }
}
