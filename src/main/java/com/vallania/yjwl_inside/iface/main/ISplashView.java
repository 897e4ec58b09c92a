/*
 * Adds one callback that receives a login result as a single string.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;

public interface ISplashView extends IBaseView {
    void loginSuc(String JsonId);
}
