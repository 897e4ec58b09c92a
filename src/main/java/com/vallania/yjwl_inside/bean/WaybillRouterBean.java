/*
 * Holds one route step of a waybill: node, type, description, operating organization, time and
 * operator, all as Strings. The fields are declared after the accessors. routeNodeCode, creator
 * and routeDescriptionStr have getters only, so they read null unless written by other means.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

/**
 * 运单查询 - 二级界面 - 路由运单页
 */
public class WaybillRouterBean implements Serializable {
    public String getCreator() {
        return creator;
    }

    public String getRouteDescriptionStr() {
        return routeDescriptionStr;
    }

    public String getRouteNode() {
        return routeNode;
    }

    public String getRouteNodeCode() {
        return routeNodeCode;
    }

    public void setRouteNode(String routeNode) {
        this.routeNode = routeNode;
    }

    public String getRouteType() {
        return routeType;
    }

    public void setRouteType(String routeType) {
        this.routeType = routeType;
    }

    public String getRouteDescription() {
        return routeDescription;
    }

    public void setRouteDescription(String routeDescription) {
        this.routeDescription = routeDescription;
    }

    public String getOperationOrg() {
        return operationOrg;
    }

    public void setOperationOrg(String operationOrg) {
        this.operationOrg = operationOrg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    private String routeNode;//路由节点
    private String routeType;//路由描述编码
    /**
     * routeDescription and routeDescriptionStr are separate fields with separate getters, and
     * neither is derived from the other.
     */
    private String routeDescription;//路由描述代码
    private String operationOrg;//操作机构
    /**
     * createTime is kept as text, and no parsing or ordering by time happens here.
     */
    private String createTime;//操作时间
    private String routeNodeCode;//路由节点编码
    private String creator;//操作人
    private String routeDescriptionStr;//路由信息描述

}
