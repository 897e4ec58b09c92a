/*
 * Builds a print-creation request for an order. It carries the order number, a print type code and
 * a list of sub-order numbers.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.ArrayList;
import java.util.Map;

public class PrintCreateCmd extends BaseCmd{
    private String orderNo;
    private String printTypeCode;
    private ArrayList<String> orderSubNo;

    /**
     * The parameter order (order number, list, print type) differs from the field order, so
     * callers must pass the list second.
     */
    public PrintCreateCmd(String orderNo, ArrayList<String> orderNoList,String printTypeCode) {
        this.orderNo = orderNo;
        this.printTypeCode = printTypeCode;
        this.orderSubNo = orderNoList;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("orderNo", orderNo);
        map.put("printTypeCode", printTypeCode);
        // The list is sent under the key orderSubNo, not orderNoList.
        map.put("orderSubNo", orderSubNo);
        return map;
    }
}
