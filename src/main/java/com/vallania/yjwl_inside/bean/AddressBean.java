package com.vallania.yjwl_inside.bean;

import java.io.Serializable;

/**
 * A receiver from the receiver history (receive/findHistoryReceiveList): name and phone.
 */
public class AddressBean implements Serializable {
    private String name;
    private String phone;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
