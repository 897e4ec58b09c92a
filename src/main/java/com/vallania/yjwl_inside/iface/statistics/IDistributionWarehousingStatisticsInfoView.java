/*
 * Single view callback that receives a DistributionWarehousingStatisticsListBean, the same type
 * its non-info counterpart uses.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.DistributionWarehousingStatisticsListBean;

public interface IDistributionWarehousingStatisticsInfoView extends IBaseView {
    void getListSuccess(DistributionWarehousingStatisticsListBean demo);
}
