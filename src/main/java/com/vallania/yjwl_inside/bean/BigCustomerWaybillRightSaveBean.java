package com.vallania.yjwl_inside.bean;

/**
 * One waybill row of a big-customer settlement, named by its id, as rightSave and appDelete send
 * it in idOrder.
 */
public class BigCustomerWaybillRightSaveBean {
    private long id;

    public BigCustomerWaybillRightSaveBean(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
