/*
 * Carries a settlement number, set once through the constructor; the class offers getters only.
 */
package com.vallania.yjwl_inside.bean.event;

public class BigCustomerBalanceEvent {

    private String outTradeNo;
    private String settleNo;

    public BigCustomerBalanceEvent(String settleNo) {
        this.settleNo = settleNo;
    }

    public String getSettleNo() {
        return settleNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }
}
