/*
 * Extends IBaseView with one callback that receives an OrderUnpaidBean.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.OrderUnpaidBean;

public interface IErrorOrderView extends IBaseView {
    void getListSuccess(OrderUnpaidBean resBean);
}
