/*
 * Wraps a list of order identifiers, stored by reference exactly as passed to the constructor,
 * with no setter.
 */
package com.vallania.yjwl_inside.bean.event;

import java.util.List;

public class RefreshUnpaidEvent {
    private List<String> orderList;

    public RefreshUnpaidEvent(List<String> orderList) {
        this.orderList = orderList;
    }

    public List<String> getOrderList() {
        return orderList;
    }
}
