/*
 * Wraps a list of waybill print records; the constructor keeps the list reference as passed,
 * without copying it.
 */
package com.vallania.yjwl_inside.bean.event;

import com.vallania.yjwl_inside.print.WaybillPrint;

import java.util.List;

public class SocketGetDataPrintEvent {

    private List<WaybillPrint> list;

    public SocketGetDataPrintEvent(List<WaybillPrint> list) {
        this.list = list;
    }

    public List<WaybillPrint> getList() {
        return list;
    }

}
