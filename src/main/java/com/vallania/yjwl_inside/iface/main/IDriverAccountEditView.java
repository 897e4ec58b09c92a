/*
 * Extends IBaseView with three callbacks, each receiving a DriverAccountItemBean; they differ only
 * in name: lookup by phone, account update, and plain info.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.DriverAccountItemBean;

public interface IDriverAccountEditView extends IBaseView {
    void getInfoByPhoneSuccess(DriverAccountItemBean itemBean);

    void driverAccountUpdateSuccess(DriverAccountItemBean itemBean);

    void getInfoSuccess(DriverAccountItemBean itemBean);
}
