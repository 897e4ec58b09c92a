/*
 * Pairs one waybill print record with a trade number; both are set once in the constructor, which
 * takes the record first.
 */
package com.vallania.yjwl_inside.bean.event;

import com.vallania.yjwl_inside.print.WaybillPrint;

public class TakeSuccessEvent {

    private WaybillPrint waybillPrint;
    private String outTradeNo;

    public TakeSuccessEvent(WaybillPrint waybillPrint, String outTradeNo) {
        this.waybillPrint = waybillPrint;
        this.outTradeNo = outTradeNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public WaybillPrint getWaybillPrint() {
        return waybillPrint;
    }
}
