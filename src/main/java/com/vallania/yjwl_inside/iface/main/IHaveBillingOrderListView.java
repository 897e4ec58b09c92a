/*
 * Extends IBaseView with three callbacks; getDetailSuccess passes a payNo string and an int
 * isBatch rather than a bean.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.OrderUnpaidBean;

public interface IHaveBillingOrderListView extends IBaseView {
    void getListSuccess(OrderUnpaidBean body);

    void deleteSuccess(int position);

    void getDetailSuccess(String payNo, int isBatch);
}
