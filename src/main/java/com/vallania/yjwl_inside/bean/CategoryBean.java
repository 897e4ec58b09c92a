package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

/**
 * One choice of a drop-down in the filter pop-windows: the text shown and the code sent
 * (a category value from cate/getCategoryValueByIdentification, or a company's org code).
 */
public class CategoryBean implements Serializable {
    private String name;
    private String identification;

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
}
