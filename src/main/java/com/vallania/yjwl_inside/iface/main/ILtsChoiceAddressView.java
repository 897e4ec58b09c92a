/*
 * Extends IBaseView with a RouterOrgBean destination callback and an updateSuccess callback that
 * takes no arguments.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.RouterOrgBean;

public interface ILtsChoiceAddressView extends IBaseView {
    void getDestinationSuccess(RouterOrgBean resBean);

    void updateSuccess();
}
