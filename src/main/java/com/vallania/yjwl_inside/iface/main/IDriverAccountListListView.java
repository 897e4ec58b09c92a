/*
 * Extends IBaseView with a list callback taking a DriverAccountListBean and operationSuccess
 * taking one DriverAccountItemBean with its int position.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.DriverAccountItemBean;
import com.vallania.yjwl_inside.bean.DriverAccountListBean;

public interface IDriverAccountListListView extends IBaseView {
    void getListSuccess(DriverAccountListBean resBean);
    void operationSuccess(DriverAccountItemBean itemBean, int position);
}
