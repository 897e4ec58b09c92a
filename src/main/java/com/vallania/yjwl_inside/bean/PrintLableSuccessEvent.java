/*
 * Carries one subNum string that is set in the constructor and only read afterwards, since no
 * setter exists.
 */
package com.vallania.yjwl_inside.bean;

public class PrintLableSuccessEvent {
    private String subNum;

    public PrintLableSuccessEvent(String subNum) {
        this.subNum = subNum;
    }

    public String getSubNum() {
        return subNum;
    }
}
