/*
 * Declares the one callback that delivers a ReturnRebateInfoBean to an implementing view,
 * extending IBaseView's methods.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.ReturnRebateInfoBean;

public interface IReturnStatisticsRebateInfoView extends IBaseView {
    void getListSuccess(ReturnRebateInfoBean listBean);

}
