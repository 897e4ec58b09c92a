/*
 * Asks for the payment details of unpaid billed orders by sending the given order-number list
 * under "orderNoList".
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.List;
import java.util.Map;

//已开单未缴款 - 查看缴款
public class GetUnpaidViewCmd extends BaseCmd {

    private List<String> orderNoList;

    public GetUnpaidViewCmd(List<String> orderNoList) {
        this.orderNoList = orderNoList;
    }

    @Override
    protected Object getRequestMap() {
        Map<String,Object> map = getRequest();
        // The list reference is stored, not copied, so any changes the caller makes before the
        // request is built are sent.
        map.put("orderNoList", orderNoList);
        return map;
    }
}
