/*
 * Holds one int signTotal, read-only, defaulting to 0.
 */
package com.vallania.yjwl_inside.bean;

public class SignBean {
    private int signTotal;

    public int getSignTotal() {
        return signTotal;
    }
}
