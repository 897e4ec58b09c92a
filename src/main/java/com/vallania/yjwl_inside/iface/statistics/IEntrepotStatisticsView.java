/*
 * Single view callback that receives a loaded EntrepotStatisticsListBean list result.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.EntrepotStatisticsListBean;

public interface IEntrepotStatisticsView extends IBaseView {
    void getListSuccess (EntrepotStatisticsListBean bean);
}
