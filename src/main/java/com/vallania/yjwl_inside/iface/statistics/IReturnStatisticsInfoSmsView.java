/*
 * Declares the single callback through which an implementing view receives a ReturnSmsInfoBean,
 * beyond IBaseView.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.ReturnSmsInfoBean;

public interface IReturnStatisticsInfoSmsView extends IBaseView {
    void getListSuccess(ReturnSmsInfoBean listBean);

}
