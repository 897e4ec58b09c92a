/*
 * Adds one callback that receives a message string after an operation.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;

public interface IWaybillChangeInfoView extends IBaseView {
    void operationSuccess(String message);
}
