/*
 * Extends IBaseView with four callbacks; branch results arrive with a latitude and longitude pair,
 * and onLocationChanged passes the raw AMapLocation from the AMap location SDK.
 */
package com.vallania.yjwl_inside.iface.main;

import com.amap.api.location.AMapLocation;
import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.NearbyBranchBean;

import java.util.List;

public interface INearbyBranchView extends IBaseView {
    void getListSuccess(List<NearbyBranchBean> centerList, double latitude, double longitude);

    void onLocationChanged(AMapLocation aMapLocation);

    void getAddressSuccess(double latitude, double longitude);

    void locationError(String msg);
}
