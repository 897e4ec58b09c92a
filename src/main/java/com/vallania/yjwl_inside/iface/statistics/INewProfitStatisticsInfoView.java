/*
 * Single view callback that receives a loaded NewProfitStatisticsInfoListBean, the detail list
 * result.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.NewProfitStatisticsInfoListBean;

public interface INewProfitStatisticsInfoView extends IBaseView {
    void getListSuccess(NewProfitStatisticsInfoListBean newProfitStatisticsInfoListBean);
}
