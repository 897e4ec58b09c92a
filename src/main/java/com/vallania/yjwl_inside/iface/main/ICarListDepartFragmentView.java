/*
 * Extends IBaseView with one callback receiving a CarDepartInfoBean, identical in shape to the
 * arrive contract.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.CarDepartInfoBean;

public interface ICarListDepartFragmentView extends IBaseView {
    void getListSuccess(CarDepartInfoBean departInfoBean);
}
