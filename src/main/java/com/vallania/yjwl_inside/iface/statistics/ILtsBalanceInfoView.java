/*
 * Single view callback that receives a BalanceInfoListBean, shared with IBalanceInfoView.
 */
package com.vallania.yjwl_inside.iface.statistics;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.BalanceInfoListBean;

public interface ILtsBalanceInfoView extends IBaseView {
    void getListSuccess (BalanceInfoListBean bean);
}
