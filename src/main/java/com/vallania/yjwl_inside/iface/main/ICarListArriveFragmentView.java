/*
 * Extends IBaseView with one callback receiving a CarDepartInfoBean, the same bean type the depart
 * contract uses.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.CarDepartInfoBean;

public interface ICarListArriveFragmentView extends IBaseView {
    void getListSuccess(CarDepartInfoBean arriveInfoBean);
}
