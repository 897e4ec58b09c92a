/*
 * View callbacks that receive an OrgAddressBean once info loads, and a bare signal when an update
 * succeeds.
 */
package com.vallania.yjwl_inside.iface.set;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.OrgAddressBean;

public interface IMaintainAddressUpdateView extends IBaseView {
    void getInfoSuccess(OrgAddressBean bean);
    void updateSuccess ();
}
