/*
 * View callbacks that receive a DistributionWarehousingStatisticsListBean and, through a separate
 * method, a List of IntoOrgBean; the info variant declares only the first.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.DistributionWarehousingStatisticsListBean;
import com.vallania.yjwl_inside.bean.IntoOrgBean;

import java.util.List;

public interface IDistributionWarehousingStatisticsView extends IBaseView {
    void getListSuccess(DistributionWarehousingStatisticsListBean demo);
    void getOrgListSuccess(List<IntoOrgBean> list);

}
