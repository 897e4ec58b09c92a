/*
 * Single view callback receiving a loaded BalanceInfoListBean, the type IBalanceInfoView also
 * uses.
 */
package com.vallania.yjwl_inside.iface.set;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.BalanceInfoListBean;

public interface ICashInInfoView extends IBaseView {
    void getInfoSuccess (BalanceInfoListBean bean);
}
