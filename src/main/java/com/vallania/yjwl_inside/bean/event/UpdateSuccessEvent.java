/*
 * Carries either a waybill print record or a trade number, since each constructor fills only one
 * field.
 */
package com.vallania.yjwl_inside.bean.event;

import com.vallania.yjwl_inside.print.WaybillPrint;

public class UpdateSuccessEvent {
    private WaybillPrint waybillPrint;
    private String outTradeNo;

    /**
     * Each constructor leaves the other field null, so a reader must check which getter returns a
     * value.
     */
    public UpdateSuccessEvent(WaybillPrint waybillPrint) {
        this.waybillPrint = waybillPrint;
    }

    public UpdateSuccessEvent(String outTradeNo) {
        this.outTradeNo = outTradeNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }

    public WaybillPrint getWaybillPrint() {
        return waybillPrint;
    }
}
