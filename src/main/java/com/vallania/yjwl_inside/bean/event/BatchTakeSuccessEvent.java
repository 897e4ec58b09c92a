/*
 * Pairs a trade number with a list of waybill print records; the constructor sets both fields once
 * and stores the list reference without copying it.
 */
package com.vallania.yjwl_inside.bean.event;

import com.vallania.yjwl_inside.print.WaybillPrint;

import java.util.List;

public class BatchTakeSuccessEvent {
    private String outTradeNo;
    private List<WaybillPrint> list;

    public BatchTakeSuccessEvent(String outTradeNo, List<WaybillPrint> list) {
        this.outTradeNo = outTradeNo;
        this.list = list;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public List<WaybillPrint> getList() {
        return list;
    }
}
