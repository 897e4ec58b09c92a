/*
 * Extends IBaseView with three callbacks: a List of CityTownBean, a getCityListfial callback that
 * takes no arguments, and a RouterOrgBean destination result.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.CityTownBean;
import com.vallania.yjwl_inside.bean.RouterOrgBean;

import java.util.List;

public interface ILtsCityListView extends IBaseView {
    void getCityListSuccess(List<CityTownBean> cityList);

    void getCityListfial();

    void getDestinationSuccess(RouterOrgBean resBean);
}
