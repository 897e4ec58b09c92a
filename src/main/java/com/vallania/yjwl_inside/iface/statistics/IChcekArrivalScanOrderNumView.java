/*
 * Single view callback that receives a loaded CheckArrivalScanOrderNumListBean list result.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.CheckArrivalScanOrderNumListBean;

public interface IChcekArrivalScanOrderNumView extends IBaseView {
    void getListSuccess (CheckArrivalScanOrderNumListBean bean);
}
