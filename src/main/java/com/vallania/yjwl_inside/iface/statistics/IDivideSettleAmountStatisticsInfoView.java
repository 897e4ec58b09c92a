/*
 * Single view callback that receives a loaded DivideSettleAmoutInfoStatisticsListBean, spelled as
 * the bean class declares it.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.DivideSettleAmoutInfoStatisticsListBean;

public interface IDivideSettleAmountStatisticsInfoView extends IBaseView {
    void getListSuccess(DivideSettleAmoutInfoStatisticsListBean bean);
}
