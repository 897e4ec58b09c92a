/*
 * Adds one callback that receives a detail result string and an isPrint flag.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;

public interface IWaybillReprintView extends IBaseView {
    void getDetailSuccess(String result, boolean isPrint);
}
