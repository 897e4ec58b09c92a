/*
 * Extends IBaseView with two callbacks that take no arguments, passSuccess and rejectSuccess.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;

public interface IAdvanceReviewView extends IBaseView {
    void passSuccess();

    void rejectSuccess();
}
