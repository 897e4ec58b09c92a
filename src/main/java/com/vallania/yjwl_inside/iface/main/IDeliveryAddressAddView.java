/*
 * Extends IBaseView with three callbacks: infoSuccess receives a DeliveryAddressItemBean,
 * addSuccess only the address name, and updateSuccess the address name and phone.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.DeliveryAddressItemBean;

public interface IDeliveryAddressAddView extends IBaseView {
    void infoSuccess(DeliveryAddressItemBean resBean);

    void addSuccess(String addressName);

    void updateSuccess(String addressName, String phone);
}
