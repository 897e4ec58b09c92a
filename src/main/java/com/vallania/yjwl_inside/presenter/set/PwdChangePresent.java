/*
 * Handles the password change and logout actions. changePassWord looks up the signed-in user's id
 * in preferencesService and sends it with the new and old passwords through PwdChangeCmd to
 * changePwd, while logout posts a parameterless command. Results reach the view as
 * changePassSuccess or logoutSuccess, and password errors appear as a toast.
 */
package com.vallania.yjwl_inside.presenter.set;

import android.content.Context;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.iface.set.IPwordChangeView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.cmd.set.PwdChangeCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.set.activity.PwdChangeActivity;

import io.reactivex.disposables.Disposable;

public class PwdChangePresent extends BasePresenter<IPwordChangeView, PwdChangeActivity> {
    Context mContext;

    public PwdChangePresent(IPwordChangeView iView, PwdChangeActivity activity) {
        super(iView, activity);
        mContext = activity;
    }

    /**
     * The new password comes first and the old one second, and PwdChangeCmd receives them in the
     * same order, followed by the user id.
     */
    public void changePassWord(String newPwd, String oldPwd) {
        // The user id is read from preferences when the method is called, before the request is
        // built.
        long userId = preferencesService.getUserInfo().getId();
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if(getView()!=null){
                    getView().showLoading();
                }

            }

            @Override
            protected void onError(ApiException e) {
                if(getView()!=null){
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                if(getView()!=null){
                    // The response body is not inspected, so any successful reply counts as a
                    // changed password.
                    getView().changePassSuccess();
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).changePwd(new PwdChangeCmd(newPwd, oldPwd, userId).getRequestBody()),
                getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /*
     *退出登录
     *
     */
    public void logout() {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                // A failed logout request still ends in logoutSuccess, so the view takes the same
                // path whether or not the server accepted the call.
                if (getView() != null) {
                    getView().logoutSuccess();
                }
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    getView().logoutSuccess();
                }
            }
        };
        // The request uses mActivity for the user API, and getActivity() is passed along with
        // ActivityEvent.DESTROY.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).logout(new BaseNoParamCmd().getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
