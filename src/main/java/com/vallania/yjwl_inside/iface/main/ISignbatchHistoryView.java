/*
 * Declares one callback beyond IBaseView that receives a BatchSignHistoryBean holding batch sign
 * history.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.BatchSignHistoryBean;

public interface ISignbatchHistoryView extends IBaseView {
    void getBatchSignListSuccess(BatchSignHistoryBean signHistoryBean);
}
