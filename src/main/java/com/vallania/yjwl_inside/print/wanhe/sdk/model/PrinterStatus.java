package com.vallania.yjwl_inside.print.wanhe.sdk.model;

/**
 * Holds one integer status, with synchronized accessors so threads share it consistently.
 */
public class PrinterStatus {

    private int status;// 状态

    public synchronized void setStatus(int status) {
        this.status = status;
    }

    public synchronized int getStatus() {
        return status;
    }

}
