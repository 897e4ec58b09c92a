/*
 * Declares one callback beyond IBaseView that receives a BatchSignHistoryInfoBean holding batch
 * sign history details.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.BatchSignHistoryInfoBean;

public interface ISignbatchHistoryInfoView extends IBaseView {
    void getBatchSignListSuccess(BatchSignHistoryInfoBean signHistoryInfoBean);
}
