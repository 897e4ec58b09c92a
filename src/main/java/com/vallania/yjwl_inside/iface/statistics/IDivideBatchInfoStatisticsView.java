/*
 * Single view callback that receives a loaded DivideBatchInfoStatisticsListBean detail list
 * result.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.DivideBatchInfoStatisticsListBean;

public interface IDivideBatchInfoStatisticsView extends IBaseView {
    void getListSuccess (DivideBatchInfoStatisticsListBean bean);
}
