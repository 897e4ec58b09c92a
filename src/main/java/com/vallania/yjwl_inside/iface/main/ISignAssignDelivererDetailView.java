/*
 * Declares a single callback beyond IBaseView that carries an OrderDelivererBean.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.OrderDelivererBean;

public interface ISignAssignDelivererDetailView extends IBaseView {
    void signAssignSuccess(OrderDelivererBean orderDelivererBean);
}
