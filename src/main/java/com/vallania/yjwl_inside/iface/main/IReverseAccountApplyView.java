/*
 * Adds a callback taking a boolean check result and a no-argument apply callback.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;

public interface IReverseAccountApplyView extends IBaseView {
    void checkSuccess(boolean enable);
    void applySuccess();
}
