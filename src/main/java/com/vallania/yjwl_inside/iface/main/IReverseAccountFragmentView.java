/*
 * Declares list, cancel and apply callbacks. Cancel and apply take an int position, and apply also
 * carries a ReverseStatus.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.ReverseAccountListBean;
import com.vallania.yjwl_inside.bean.ReverseStatus;

public interface IReverseAccountFragmentView extends IBaseView {
    void getListSuccess(ReverseAccountListBean bean);
    void cancelSuccess(int position);
    void applySuccess(ReverseStatus status, int position);
}
