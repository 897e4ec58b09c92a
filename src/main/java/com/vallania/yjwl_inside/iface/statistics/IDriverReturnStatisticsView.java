/*
 * Single view callback that receives a DriverReturnBean list result.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.DriverReturnBean;

public interface IDriverReturnStatisticsView extends IBaseView {
    void getListSuccess (DriverReturnBean bean);
}
