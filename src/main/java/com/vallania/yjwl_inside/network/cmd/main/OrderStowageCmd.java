/*
 * Builds a stowage request that links a list of order numbers to the record with the given id. The
 * list is put into the map as the same object the constructor received.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.List;
import java.util.Map;

/**
 * 已到集包
 */
public class OrderStowageCmd extends BaseCmd {
    private int id;
    private List<String> orderNoList;

    public OrderStowageCmd(int id, List<String> orderNoList) {
        this.id = id;
        this.orderNoList = orderNoList;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("id", id);
        map.put("orderNoList", orderNoList);
        return map;
    }
}
