package com.vallania.yjwl_inside.bean;

/**
 * The big customer that bigCustomer/findByBig finds by its number (the settlement create screen):
 * its name and phone.
 */
public class FindByBigBean {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
