/*
 * Carries the order number, sub-number and print type code of a label print, all set once in the
 * constructor and read through getters.
 */
package com.vallania.yjwl_inside.bean.event;

public class PrintLableSuccessEvent {
    private String orderNo;
    private String subNum;
    private String printTypeCode;

    /**
     * The sub-number comes before the order number here; both are Strings, so swapped arguments
     * still compile.
     */
    public PrintLableSuccessEvent(String subNum, String orderNo, String printTypeCode) {
        this.orderNo = orderNo;
        this.subNum = subNum;
        this.printTypeCode = printTypeCode;
    }

    public String getPrintTypeCode() {
        return printTypeCode;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getSubNum() {
        return subNum;
    }
}
