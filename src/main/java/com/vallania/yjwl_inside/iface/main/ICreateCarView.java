/*
 * Extends IBaseView with three callbacks: a List of CarInfoBean together with a key string, a List
 * of CreateOrgBean, and a CarDepartBean result for createSuccess.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.CarDepartBean;
import com.vallania.yjwl_inside.bean.CarInfoBean;
import com.vallania.yjwl_inside.bean.CreateOrgBean;

import java.util.List;

public interface ICreateCarView extends IBaseView {
    void findCarListSuccess(List<CarInfoBean> list,String key);

    void findOrgListSuccess(List<CreateOrgBean> list);

    void createSuccess(CarDepartBean resBean);
}
