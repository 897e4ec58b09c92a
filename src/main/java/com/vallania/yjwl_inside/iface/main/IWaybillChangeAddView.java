/*
 * Declares one callback beyond IBaseView that takes a WaybillInfoBean and an isPrint flag.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.WaybillInfoBean;

public interface IWaybillChangeAddView extends IBaseView {
    void getDetailSuccess(WaybillInfoBean waybillInfoBean, boolean isPrint);
}
