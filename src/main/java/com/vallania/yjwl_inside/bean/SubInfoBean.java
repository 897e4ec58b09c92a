/*
 * Holds one sub-order's number, its stowage or scheduling state, its current organization and its
 * status code as plain strings.
 */
package com.vallania.yjwl_inside.bean;

public class SubInfoBean {
    /**
     * 子单号
     */
    private String subOrderNo;
    /**
     * 配载/排单状态
     * 有值（配载）:待派送
     * 有值(排单)：待排单
     */
    private String stowage;
    /**
     * 子单号当前所属机构
     * 清单 ：流向xxx集散地xx汽运
     * 未扫描（若未被扫描到则自动更新成 进件部）
     *
     */
    private String currentOrg;
    /**
     * 子单状态标识code
     */
    private String subStatusNo;

    /**
     * Every accessor reads or writes one field with no conversion or checks, and each field stays
     * null until its setter runs.
     */
    public String getCurrentOrg() {
        return currentOrg;
    }

    public void setCurrentOrg(String currentOrg) {
        this.currentOrg = currentOrg;
    }

    public String getStowage() {
        return stowage;
    }

    public void setStowage(String stowage) {
        this.stowage = stowage;
    }

    public String getSubOrderNo() {
        return subOrderNo;
    }

    public void setSubOrderNo(String subOrderNo) {
        this.subOrderNo = subOrderNo;
    }

    public String getSubStatusNo() {
        return subStatusNo;
    }

    public void setSubStatusNo(String subStatusNo) {
        this.subStatusNo = subStatusNo;
    }
}
