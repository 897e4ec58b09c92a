/*
 * Declares the one callback that hands an implementing view a ReturnInfoBean, extending IBaseView.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.ReturnInfoBean;

public interface IReturnInfoStatisticsInfoView extends IBaseView {
    void getListSuccess(ReturnInfoBean listBean);

}
