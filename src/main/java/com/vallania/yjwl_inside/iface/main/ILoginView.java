/*
 * Extends IBaseView with five callbacks; loginSuc carries a token with user name and real name,
 * while needApplySuc and needApplyError split the apply check into a bean result and an
 * ApiException.
 */
package com.vallania.yjwl_inside.iface.main;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.AppUpdateInfo;
import com.vallania.yjwl_inside.bean.NeedApplyBean;
import com.vallania.yjwl_inside.network.exception.ApiException;

public interface ILoginView extends IBaseView {
    void applyLoginSuc();

    void loginSuc(String token, String userName, String userRealName);

    void needApplySuc(NeedApplyBean resBean, String userName, String userRealName);

    void needApplyError(ApiException e);

    void getUpdateSuc(AppUpdateInfo info);
}
