/*
 * Declares callbacks beyond IBaseView for a waybill change list: the list bean, a no-argument
 * cancel and a single item detail.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.WaybillChangeListBean;
import com.vallania.yjwl_inside.bean.WaybillChangeListItemBean;

public interface IWaybillChangeListFragmentView extends IBaseView {
    void getListSuccess(WaybillChangeListBean listBean);
    void cancelSuccess();
    void getDetailSuccess(WaybillChangeListItemBean listItemBean);
}
