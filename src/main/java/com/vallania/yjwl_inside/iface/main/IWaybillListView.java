/*
 * Declares list, detail and delete callbacks. Detail and delete address a row by int position, and
 * deleteError also returns the id and the request body.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.WaybillListBean;

public interface IWaybillListView extends IBaseView {
    void getListSuccess(WaybillListBean listBean);
    void getDetailSuccess(String result, int position);
    void deleteSuccess(int position);
    void deleteError(String message, long id, int position, String requestBody);
}
