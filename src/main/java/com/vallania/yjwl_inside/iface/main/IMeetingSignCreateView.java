/*
 * Extends IBaseView with two callbacks that take no arguments, createSuccess and updateSuccess.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;

public interface IMeetingSignCreateView extends IBaseView {
    void createSuccess();
    void updateSuccess();
}
