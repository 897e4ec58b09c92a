/*
 * Extends IBaseView with unload callbacks: a vehicle order list, an org list, two overloaded
 * unload successes and an ApiException error.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.ScanSelectOrgBean;
import com.vallania.yjwl_inside.bean.VehicleOrderBean;
import com.vallania.yjwl_inside.network.exception.ApiException;

public interface IUnloadManagerView extends IBaseView {
    void getListSuccess(VehicleOrderBean listBean);

    void getOrgListSuccess(ScanSelectOrgBean orgListBean);

    void subUnloadSuccess(VehicleOrderBean listBean);

    /**
     * This overloads subUnloadSuccess with a single OrdersBean. A caller that passes a literal
     * null must cast it to pick one overload.
     */
    void subUnloadSuccess(VehicleOrderBean.OrdersBean checkSum);

    void subUnloadError(ApiException e);
}
