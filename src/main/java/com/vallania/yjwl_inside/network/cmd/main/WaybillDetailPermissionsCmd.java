/*
 * Builds the parameters for a per-waybill permission check, putting the order number onto the map
 * from getRequest().
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

/**
 * 查询运单详情权限
 */
public class WaybillDetailPermissionsCmd extends BaseCmd {
    private String orderNo;

    public WaybillDetailPermissionsCmd(String orderNo) {
        this.orderNo = orderNo;
    }

    @Override
    protected Object getRequestMap() {
        // The variable holds the request map from getRequest(), despite its name.
        Map<String, Object> responseMap = getRequest();
        responseMap.put("orderNo", orderNo);
        return responseMap;
    }
}
