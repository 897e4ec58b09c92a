package com.vallania.yjwl_inside.bean;

/**
 * The big customer that bigCustomer/findByBig finds by its account: its name and phone, the same
 * two members as AddressBean.
 */
public class FindByBigBean extends AddressBean {
}
