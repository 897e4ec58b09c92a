/*
 * Declares the single callback through which an implementing view receives a ReturnBean, beyond
 * IBaseView.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.ReturnBean;

public interface IReturnStatisticsView extends IBaseView {
    void getListSuccess(ReturnBean arrivalStatisticListBean);

}
