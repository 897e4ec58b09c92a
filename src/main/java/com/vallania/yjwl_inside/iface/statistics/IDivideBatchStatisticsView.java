/*
 * Single view callback that receives a loaded DivideBatchStatisticsListBean list result.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.DivideBatchStatisticsListBean;

public interface IDivideBatchStatisticsView extends IBaseView {
    void getListSuccess(DivideBatchStatisticsListBean bean);
}
