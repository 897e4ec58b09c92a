/*
 * Holds one received waybill as read-only, serialisable fields filled from the server: its number,
 * goods and status, plus the piece total that alreadyNum counts toward.
 */
package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

/**
 * One waybill received for transfer, with its piece counts.
 */
public class TakeTransportBean implements Serializable {

    private String orderNo;
    private String goodsName;
    private String status;
    /**
     * Nothing here enforces a relation between this total and alreadyNum.
     */
    private int totalNum;
    private int alreadyNum;//已入库件数
    private String transportDriverTime;//入库时间

    public String getOrderNo() {
        return orderNo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getStatus() {
        return status;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getAlreadyNum() {
        return alreadyNum;
    }

    public String getTransportDriverTime() {
        return transportDriverTime;
    }
}
