/*
 * Logs in again with the stored token at app start. The request carries no parameters; a
 * successful raw response goes to loginSuc as a string and an error message goes to showToast. The
 * request is tied to the activity's DESTROY event.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.iface.main.ISplashView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.SplashActivity;

import io.reactivex.disposables.Disposable;

public class SplashPresent extends BasePresenter<ISplashView, SplashActivity> {

    public SplashPresent(ISplashView view, SplashActivity activity) {
        super(view, activity);
    }

    /**
     * The response string is passed on unparsed, so the view decides how to read the login result.
     */
    public void loginByToken() {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    getView().loginSuc(response.toString());
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).loginByToken(new BaseNoParamCmd().getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
