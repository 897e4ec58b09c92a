/*
 * Groups route steps under one order or stowage number; getRouters returns the routeInfoList
 * field, and the package-private fields have getters only.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

/**
 * 运单查询 - 二级界面 - 路由运单页
 */
public class WaybillRoutersBean {
    boolean master;
    String orderNo;//配载号或者运单号
    List<WaybillRouterBean> routeInfoList;//配载调度信息

    public List<WaybillRouterBean> getRouters() {
        return routeInfoList;
    }

    public boolean isMaster() {
        return master;
    }

    public String getOrderNo() {
        return orderNo;
    }

}
