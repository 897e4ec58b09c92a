/*
 * Single view callback that receives a loaded BalanceInfoListBean list result.
 */
package com.vallania.yjwl_inside.iface.set;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.BalanceInfoListBean;

public interface IBalanceInfoView extends IBaseView {
    void getListSuccess (BalanceInfoListBean bean);
}
