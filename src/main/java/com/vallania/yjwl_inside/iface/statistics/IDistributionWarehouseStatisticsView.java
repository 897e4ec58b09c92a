/*
 * View callbacks that receive a DistributionWarehouseStatisticsListBean and, separately, a List of
 * IntoOrgBean; the info variant declares only the first.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.DistributionWarehouseStatisticsListBean;
import com.vallania.yjwl_inside.bean.IntoOrgBean;

import java.util.List;

public interface IDistributionWarehouseStatisticsView extends IBaseView {
    void getListSuccess(DistributionWarehouseStatisticsListBean bean);
    void getOrgListSuccess (List<IntoOrgBean> list);

}
