/*
 * Like the other page holders, content stays null and the totals stay 0 when not set; Serializable
 * lets a page go whole into an Intent, and CarDepartBean is Serializable too.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;
import java.io.Serializable;

/**
 * One page of trips.
 */
public class CarDepartInfoBean implements Serializable {

    private List<CarDepartBean> content;
    private int totalElements;
    private int totalPages;

    public List<CarDepartBean> getContent() {
        return content;
    }

    public int getTotalElements() {
        return totalElements;
    }

    public int getTotalPages() {
        return totalPages;
    }
}
