/*
 * Extends IBaseView with two callbacks: one receives a plain List of OrderExtractBean, the other a
 * whole OrderExtractListBean.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.OrderExtractBean;
import com.vallania.yjwl_inside.bean.OrderExtractListBean;

import java.util.List;

public interface IOrderExtractView extends IBaseView {
    void getListSuccess(List<OrderExtractBean> list);

    void getAllListSuccess(OrderExtractListBean resBean);
}
