/*
 * Presenter for the login screen covering sign-in, a needApply check that returns a NeedApplyBean,
 * an access application carrying name and mobile, and the app update check. Every method
 * subscribes an anonymous HttpRxObserver to an ApiUtils call bound to the activity's DESTROY event
 * and reports back through ILoginView. getUpdate also has an effect beyond the view: it copies
 * printer word maps from the update response into static fields on YJApplication.
 */
package com.vallania.yjwl_inside.presenter.main;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.AppUpdateInfo;
import com.vallania.yjwl_inside.bean.NeedApplyBean;
import com.vallania.yjwl_inside.bean.PrintBeanInfo;
import com.vallania.yjwl_inside.iface.main.ILoginView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.cmd.main.LoginCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.LoginActivity;
import com.vallania.yjwl_inside.utils.LogUtils;

import io.reactivex.disposables.Disposable;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresent extends BasePresenter<ILoginView, LoginActivity> {

    public LoginPresent(ILoginView view, LoginActivity activity) {
        super(view, activity);
    }

    /**
     * Sends loginName and password in a LoginCmd; the captured credentials are handed back to
     * loginSuc together with the raw response string.
     */
    public void login(final String loginName, final String password) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                if (getView() != null)
                    getView().loginSuc(o.toString(), loginName, password);
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).login(new LoginCmd(loginName, password).getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * Sends the same LoginCmd body as login to a different endpoint; errors go to needApplyError
     * with the whole ApiException instead of a toast, leaving the view to inspect it.
     */
    public void needApply(final String loginName, final String password) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().needApplyError(e);
            }

            @Override
            protected void onSuccess(Object o) {
                if (getView() != null)
                    getView().needApplySuc(gson.fromJson(o.toString(), NeedApplyBean.class), loginName, password);
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).needApply(new LoginCmd(loginName, password).getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * Uses the four-argument LoginCmd to add name and mobile; no loading indicator is shown, and
     * success carries no data to the view.
     */
    public void applyLogin(String loginName, String password, String name, String mobile) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                if (getView() != null)
                    getView().applyLoginSuc();
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).applyLogin(new LoginCmd(loginName, password,name,mobile).getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }


    /**
     * Fetches update information with no request parameters and no loading indicator.
     */
    public void getUpdate() {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                // The if governs the whole try statement: an empty body or a missing view skips
                // all parsing and the printer map update.
                if (getView() != null&&!TextUtils.isEmpty(o.toString()))
                    try {
                        // The response must hold an app object containing androidUser;
                        // getJSONObject throws JSONException if either is absent, which skips both
                        // the view callback and the printer maps below.
                        JSONObject jsonObject = new JSONObject(o.toString());
                        JSONObject app = jsonObject.getJSONObject("app");
                        // This local Gson shadows the presenter's gson field, which is why the
                        // later parse names LoginPresent.this.gson explicitly.
                        Gson gson = new Gson();
                        AppUpdateInfo appVersion = gson.fromJson(app.getJSONObject("androidUser").toString(), AppUpdateInfo.class);
                        getView().getUpdateSuc(appVersion);
                        // The same full response is parsed a second time as PrintBeanInfo; this
                        // runs after getUpdateSuc, so the view is notified before the printer maps
                        // are stored.
                        PrintBeanInfo printBeanInfo = LoginPresent.this.gson.fromJson(o.toString(), PrintBeanInfo.class);
                        // The three printer word maps are written to static YJApplication fields,
                        // replacing whatever an earlier update check stored there.
                        YJApplication.printMap = printBeanInfo.getPrinterWords();
                        YJApplication.printMapArrive = printBeanInfo.getPrinterWordsArrive();
                        YJApplication.printMapStub = printBeanInfo.getPrinterWordsStub();
                    } catch (JSONException e) {
                        LogUtils.e(e.getMessage());
                    }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getUpdate(new BaseNoParamCmd().getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);


    }
}
