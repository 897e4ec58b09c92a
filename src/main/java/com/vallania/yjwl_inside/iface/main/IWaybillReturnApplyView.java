/*
 * Adds one no-argument callback for a successful return application.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;

public interface IWaybillReturnApplyView extends IBaseView {
    void applySuccess();
}
