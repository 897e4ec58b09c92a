/*
 * Single view callback that receives a DistributionWarehouseStatisticsListBean, the same type its
 * non-info counterpart uses.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.DistributionWarehouseStatisticsListBean;

public interface IDistributionWarehouseStatisticsInfoView extends IBaseView {
    void getListSuccess(DistributionWarehouseStatisticsListBean bean);
}
