/*
 * Payload-free view callbacks signalling that a password change or a logout succeeded.
 */
package com.vallania.yjwl_inside.iface.set;

import com.vallania.yjwl_inside.base.IBaseView;

public interface IPwordChangeView extends IBaseView {
    void changePassSuccess ();
    void logoutSuccess ();
}
