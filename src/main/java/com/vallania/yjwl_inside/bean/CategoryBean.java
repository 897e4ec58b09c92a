package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

/**
 * One choice of a drop-down in the filter pop-windows: the text shown and the code sent
 * (a category value from cate/getCategoryValueByIdentification, or a company's org code).
 */
public class CategoryBean implements Serializable {
    private String name;
    private String identification;
    /**
     * Delivery fee of an outside vehicle type (order/v2/getOutSideVehicle); the entry screen puts
     * it in the delivery-fee field when that vehicle type is chosen.
     */
    private int deliverFee;

    public CategoryBean() {
    }

    public CategoryBean(String name, String identification) {
        this.name = name;
        this.identification = identification;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdentification() {
        return identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public int getDeliverFee() {
        return deliverFee;
    }
}
