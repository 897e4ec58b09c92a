/*
 * Declares two callbacks beyond IBaseView. One takes a whole pickup order list bean. The other
 * takes an address bean together with an int position.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.PickupAddressBean;
import com.vallania.yjwl_inside.bean.PickupLogisticsOrderListBean;

public interface IPickUpOrderListView extends IBaseView {
    void getListSuccess(PickupLogisticsOrderListBean orderListBean);
    void getAddressSuccess(PickupAddressBean addressBean, int position);
}
