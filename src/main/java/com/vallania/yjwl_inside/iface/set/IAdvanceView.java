/*
 * View callbacks for an AdvanceBean lookup, which ends in the bean or an ApiException, and one for
 * a menu button auth string.
 */
package com.vallania.yjwl_inside.iface.set;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.AdvanceBean;
import com.vallania.yjwl_inside.network.exception.ApiException;

public interface IAdvanceView extends IBaseView {
    void findAdvanceSuccess(AdvanceBean advanceBean);
    void findAdvanceError(ApiException e);
    void getMenuButtonAuthSuccess (String auth);
}
