/*
 * Declares the one callback through which a view receives a NewProfitStatisticsListBean, beyond
 * IBaseView's own methods.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.NewProfitStatisticsListBean;

public interface INewProfitStatisticsView extends IBaseView {
    void getListSuccess(NewProfitStatisticsListBean listBean);
}
