/*
 * Declares one callback beyond IBaseView that receives a TakeTransportBean result.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.TakeTransportBean;

public interface ITakeTransportView extends IBaseView {

    void transportSuccess(TakeTransportBean transportBean);
}
