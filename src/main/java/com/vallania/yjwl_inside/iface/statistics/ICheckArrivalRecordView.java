/*
 * Single view callback that receives a loaded CheckArrivalRecordBean list result.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.CheckArrivalRecordBean;

public interface ICheckArrivalRecordView extends IBaseView {
    void getListSuccess(CheckArrivalRecordBean bean);
}
