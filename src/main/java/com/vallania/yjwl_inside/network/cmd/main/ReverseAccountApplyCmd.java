/*
 * Builds a request that moves a receipt application to a new status, sending the order number
 * together with a ReverseStatus value.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.bean.ReverseStatus;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

/**
 * 回单列表。开始处理和取消申请
 */
public class ReverseAccountApplyCmd extends BaseCmd {
    private String orderNo;
    private ReverseStatus status;

    public ReverseAccountApplyCmd(String orderNo, ReverseStatus status) {
        this.orderNo = orderNo;
        this.status = status;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("orderNo", orderNo);
        // The enum value is put in as an object, not as a string, so how it is written out depends
        // on the serializer.
        map.put("status", status);
        return map;
    }
}
