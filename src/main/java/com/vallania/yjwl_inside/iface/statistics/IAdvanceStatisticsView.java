/*
 * Single view callback that receives a loaded AdvanceStatisticsListBean list result.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.AdvanceStatisticsListBean;

public interface IAdvanceStatisticsView extends IBaseView {
    void getListSuccess (AdvanceStatisticsListBean bean);
}
