/*
 * Top-level route result for a query: an order number, a permission flag, and a list of
 * WaybillRoutersBean groups, each holding its own list of WaybillRouterBean steps. Setters store
 * references as passed, and getters return them unchanged.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

/**
 * 运单查询 - 二级界面 - 路由运单页
 */
public class WaybillRoutersBeans {

    private String orderNo;
    private List<WaybillRoutersBean> routers;
    private boolean orderPermissions;

    public boolean isOrderPermissions() {
        return orderPermissions;
    }

    public void setOrderPermissions(boolean orderPermissions) {
        this.orderPermissions = orderPermissions;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<WaybillRoutersBean> getRouters() {
        return routers;
    }

    public void setRouters(List<WaybillRoutersBean> routers) {
        this.routers = routers;
    }
}
