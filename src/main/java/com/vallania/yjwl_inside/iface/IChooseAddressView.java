/*
 * Extends IBaseView with one callback that takes no arguments, poiing, and two callbacks that each
 * receive a List of Address.
 */
package com.vallania.yjwl_inside.iface;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.Address;

import java.util.List;

public interface IChooseAddressView extends IBaseView {
    void poiing();
    void setKeySearchAddress(List<Address> addressList);
    void setNearbyAddress(List<Address> addressList);
}
