/*
 * Builds a receipt-application request from an order number, a reason and the applying
 * organisation's id.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

/**
 * 回单列表。发起回单申请
 */
public class ReverseAccountApplyAddCmd extends BaseCmd {
    private String orderNo;
    private String reason;
    /**
     * Primitive long, so it is always sent as a number and never as null.
     */
    private long orgId;

    public ReverseAccountApplyAddCmd(String orderNo, String reason, long orgId) {
        this.orderNo = orderNo;
        this.reason = reason;
        this.orgId = orgId;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("orderNo", orderNo);
        map.put("reason", reason);
        map.put("orgId", orgId);
        return map;
    }
}
