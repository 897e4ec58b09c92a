/*
 * Holds two string lists for pickup addresses, one of areas and one of buildings. Each is null
 * until filled, and neither has a setter.
 */
package com.vallania.yjwl_inside.bean;

import java.util.List;

public class PickupAddressBean {

    private List<String> pickupAddressArea;
    private List<String> pickupAddressBuilding;

    public List<String> getPickupAddressArea() {
        return pickupAddressArea;
    }

    public List<String> getPickupAddressBuilding() {
        return pickupAddressBuilding;
    }
}
