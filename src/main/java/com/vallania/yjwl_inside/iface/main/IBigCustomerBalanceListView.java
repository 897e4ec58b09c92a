/*
 * Extends IBaseView with four callbacks covering list, detail, delete by position and settle.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.BigCustomerBalanceListBean;

public interface IBigCustomerBalanceListView extends IBaseView {
    void getListSuccess(BigCustomerBalanceListBean resBean);

    /**
     * Delivers the detail as a raw String body plus an isEdit flag, not as a parsed bean.
     */
    void getDetailSuccess(String body, boolean isEdit);

    void deleteSuccess(int position);

    void settleSuccess();
}
