/*
 * Extends IBaseView with one callback that receives a whole DeliveryAddressListBean result.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.DeliveryAddressListBean;

public interface IDeliveryAddressListView extends IBaseView {
    void getListSuccess(DeliveryAddressListBean resBean);
}
