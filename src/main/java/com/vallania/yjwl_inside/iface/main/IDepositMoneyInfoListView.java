/*
 * Extends IBaseView with one callback that receives a whole DepositMoneyInfoListBean result.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.DepositMoneyInfoListBean;

public interface IDepositMoneyInfoListView extends IBaseView {
    void getListSuccess(DepositMoneyInfoListBean resBean);
}
