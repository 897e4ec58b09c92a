/*
 * Extends IBaseView with two callbacks: getUserSuccess receives a HuodiUserInfoBean, and
 * commitSuccess receives a BigManagerListBean.PageResultBean.ContentBean.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.BigManagerListBean;
import com.vallania.yjwl_inside.network.cmd.main.HuodiUserInfoBean;

public interface ICreateCustomerView extends IBaseView {
    void getUserSuccess(HuodiUserInfoBean userBody);

    void commitSuccess(BigManagerListBean.PageResultBean.ContentBean fagLineManager);
}
