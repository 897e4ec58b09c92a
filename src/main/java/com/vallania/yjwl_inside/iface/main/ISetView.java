/*
 * Extends IBaseView with settings callbacks: logout, face image upload success or failure, and
 * balance and advance lookups. Each lookup has a success method taking a bean and an error method
 * taking an ApiException.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.AdvanceBean;
import com.vallania.yjwl_inside.bean.BalanceBean;
import com.vallania.yjwl_inside.network.exception.ApiException;

public interface ISetView extends IBaseView {
    void logoutSuccess();
    void uploadSuccess(String faceUrl);
    void uploadImdFaild();
    void findBalanceSuccss(BalanceBean bean);
    void findBalanceError(ApiException exception);
    void findAdvanceSuccess(AdvanceBean advanceBean);
    void findAdvanceError(ApiException exception);
}
