/*
 * Single callback that hands the view one changed ContentBean, a type nested inside
 * BigManagerListBean.PageResultBean.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.BigManagerListBean;

public interface IBigDetailStatisticsView extends IBaseView {
    void changeSuccess (BigManagerListBean.PageResultBean.ContentBean bean);
}
