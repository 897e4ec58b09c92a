/*
 * Extends IBaseView with one callback that receives a List of DelivererBean rather than a paged
 * bean.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.DelivererBean;

import java.util.List;

public interface IAssignDelivererDetailView extends IBaseView {
    void getListSuccess(List<DelivererBean> list);
}
