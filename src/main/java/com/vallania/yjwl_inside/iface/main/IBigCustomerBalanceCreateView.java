/*
 * Extends IBaseView with lookup, list and create callbacks; createSuccess receives a
 * BigCustomerBalanceListBean.ContentBean, while createFailure receives only a message string.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.BigCustomerBalanceListBean;
import com.vallania.yjwl_inside.bean.CompanyTypeBean;
import com.vallania.yjwl_inside.bean.FindByBigBean;

import java.util.List;

public interface IBigCustomerBalanceCreateView extends IBaseView {
    void findByBigSuccess(FindByBigBean resBean);

    void findFGSListSuccess(List<CompanyTypeBean> list);

    void createSuccess(BigCustomerBalanceListBean.ContentBean settleBillEntity);

    void createFailure(String msg);
}
