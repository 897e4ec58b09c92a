package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

/**
 * One sub-waybill (one label) of a waybill: its number, whether it is the receipt label and
 * whether it was re-issued ("B" in isReplenish is put before the bar code).
 */
public class WaybillSubsBean implements Serializable {
    private String orderNo;
    private int num;
    private String isReplenish;
    private boolean receipt;
    /**
     * Ticked in the reprint lists.
     */
    private boolean check;

    public String getOrderNo() {
        return orderNo;
    }

    public int getNum() {
        return num;
    }

    public String getIsReplenish() {
        return isReplenish;
    }

    public void setIsReplenish(String isReplenish) {
        this.isReplenish = isReplenish;
    }

    public boolean isReceipt() {
        return receipt;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
