/*
 * Declares a list callback and an operation callback that carries the row position and a message.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.WaybillReturnListBean;

public interface IWaybillReturnListFragmentView extends IBaseView {
    void getListSuccess(WaybillReturnListBean listBean);
    void operationSuccess(int position, String message);
}
