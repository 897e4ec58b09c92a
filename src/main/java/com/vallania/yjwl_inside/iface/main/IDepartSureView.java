/*
 * Extends IBaseView with five callbacks; three of them receive a VehicleOrderBean, departSuccess
 * takes nothing, and subLoadError passes an errorId string with a carNo string.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.VehicleOrderBean;

public interface IDepartSureView extends IBaseView {
    void getListSuccess(VehicleOrderBean resBean);

    void unloadSuccess(VehicleOrderBean resBean);

    void subLoadSuccess(VehicleOrderBean resBean);

    void departSuccess();

    void subLoadError(String errorId, String carNo);
}
