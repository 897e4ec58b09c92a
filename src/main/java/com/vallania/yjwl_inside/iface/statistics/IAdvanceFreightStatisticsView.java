/*
 * Single view callback that receives a loaded AdvanceFreightStatisticsListBean list result for
 * freight statistics.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.AdvanceFreightStatisticsListBean;

public interface IAdvanceFreightStatisticsView extends IBaseView {
    void getListSuccess (AdvanceFreightStatisticsListBean bean);
}
