/*
 * View callbacks that receive a PageResultBean for the list, and a changed ContentBean together
 * with its int position.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.BigManagerListBean;

public interface IBigManagerStatisticsView extends IBaseView {
    void getListSuccess(BigManagerListBean.PageResultBean bean);
    void changeSuccess (int position, BigManagerListBean.PageResultBean.ContentBean bean);
}
