/*
 * Bundles a trade number, an order number and one sign content record from ClientSignBean, all
 * fixed at construction and exposed through getters only.
 */
package com.vallania.yjwl_inside.bean.event;

import com.vallania.yjwl_inside.bean.ClientSignBean;

public class SignSuccessEvent {
    private String outTradeNo;
    private String orderNo;
    private ClientSignBean.ContentBean contentBean;

    /**
     * The trade number comes first and the order number second; both are Strings, so a swap is not
     * caught at compile time.
     */
    public SignSuccessEvent(String outTradeNo, String orderNo, ClientSignBean.ContentBean contentBean) {
        this.outTradeNo = outTradeNo;
        this.orderNo = orderNo;
        this.contentBean = contentBean;
    }

    public ClientSignBean.ContentBean getContentBean() {
        return contentBean;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOutTradeNo() {
        return outTradeNo;
    }
}
