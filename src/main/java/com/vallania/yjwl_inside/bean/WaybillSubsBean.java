package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

/**
 * One piece (sub-waybill) of a waybill: its order number, its three-digit number within the
 * waybill ("001", "002" ...), the replenish marker put in front of its bar code ("" or "B"),
 * whether it is the receipt piece, and whether it is ticked in a list.
 */
public class WaybillSubsBean implements Serializable {
    private String orderNo;
    private String num;
    private String isReplenish;
    private boolean receipt;
    private boolean check;

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getIsReplenish() {
        return isReplenish == null ? "" : isReplenish;
    }

    public void setIsReplenish(String isReplenish) {
        this.isReplenish = isReplenish;
    }

    public boolean isReceipt() {
        return receipt;
    }

    public void setReceipt(boolean receipt) {
        this.receipt = receipt;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
