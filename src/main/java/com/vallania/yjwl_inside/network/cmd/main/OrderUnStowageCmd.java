/*
 * Builds an unstowage request for one order. The type argument picks which key the number goes
 * under and whether the handwork flag is sent.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

/**
 * 已到集包
 */
public class OrderUnStowageCmd extends BaseCmd {
    private int id;
    private int type;
    private String orderNo;
    private boolean handwork;

    /**
     * Leaves handwork at its default of false, which is what gets sent whenever type is not 0.
     */
    public OrderUnStowageCmd(int id, String orderNo, int type) {
        this.id = id;
        this.type = type;
        this.orderNo = orderNo;
    }

    public OrderUnStowageCmd(int id, String orderNo, int type, boolean handwork) {
        this.id = id;
        this.type = type;
        this.orderNo = orderNo;
        this.handwork=handwork;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        map.put("id", id);
        // With type 0 the number is sent as orderNo alone. Any other value, for example 1, sends
        // it as subOrderNo together with handwork.
        if (type == 0){
            map.put("orderNo", orderNo);
        } else {
            map.put("subOrderNo", orderNo);
            map.put("handwork",handwork);
        }
        return map;
    }
}
