/*
 * Builds a request that assigns a deliverer to an order. It reads the deliverer's id and the order
 * number from one OrderDelivererBean.
 */
package com.vallania.yjwl_inside.network.cmd.main;

import com.vallania.yjwl_inside.bean.OrderDelivererBean;
import com.vallania.yjwl_inside.network.cmd.BaseCmd;

import java.util.Map;

public class SignAssignDelivererCmd extends BaseCmd {
    private OrderDelivererBean orderDelivererBean;

    public SignAssignDelivererCmd(OrderDelivererBean orderDelivererBean) {
        this.orderDelivererBean = orderDelivererBean;
    }

    @Override
    protected Object getRequestMap() {
        Map<String, Object> map = getRequest();
        // The bean's own id is sent as deliverymanId, and the bean must be non-null by the time
        // this runs.
        map.put("deliverymanId", orderDelivererBean.getId());
        map.put("orderNo", orderDelivererBean.getOrderNo());
        return map;
    }
}
