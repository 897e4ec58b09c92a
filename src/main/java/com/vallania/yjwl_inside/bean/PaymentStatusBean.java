/*
 * Reports the outcome of a payment: a success flag, the trade and batch numbers, the waybill print
 * data and the sign page entries that go with it. All fields are exposed through getters only.
 */
package com.vallania.yjwl_inside.bean;

import com.vallania.yjwl_inside.print.WaybillPrint;

import java.io.Serializable;
import java.util.List;

public class PaymentStatusBean implements Serializable {

    private boolean success;
    private String outTradeNo; // 这里的单号，不一定跟开单界面传过来的单号相等，根据一次开单几个单子来看
    private String batchNo;
    /**
     * Neither list is initialized here, so each one is null unless it is populated. Callers need a
     * null check before iterating.
     */
    private List<WaybillPrint> printDatas;

    private List<ClientSignBean.ContentBean> signPageListViews;//流程卡

    public String getBatchNo() {
        return batchNo;
    }

    public List<WaybillPrint> getPrintDatas() {
        return printDatas;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public List<ClientSignBean.ContentBean> getSignPageListViews() {
        return signPageListViews;
    }

}
