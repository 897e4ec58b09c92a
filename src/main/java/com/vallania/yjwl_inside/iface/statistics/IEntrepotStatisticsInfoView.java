/*
 * Single view callback that receives a loaded EntrepotStatisticsInfoListBean detail list result.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.EntrepotStatisticsInfoListBean;

public interface IEntrepotStatisticsInfoView extends IBaseView {
    void getListSuccess (EntrepotStatisticsInfoListBean bean);
}
