/*
 * Presenter for the main screen that sends four independent requests through the user API, each
 * bound to the activity so its subscription ends at DESTROY. Results go either to the view or into
 * static fields of YJApplication: the three print word maps, the full organisation list and the
 * print line count, which other code reads later. No method depends on another having run first,
 * and none returns a value.
 */
package com.vallania.yjwl_inside.presenter.main;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.bean.AppUpdateInfo;
import com.vallania.yjwl_inside.bean.OrganMeBean;
import com.vallania.yjwl_inside.bean.PrintBeanInfo;
import com.vallania.yjwl_inside.iface.main.IMainView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.cmd.main.FindOrgAllCmd;
import com.vallania.yjwl_inside.network.cmd.main.GetSpecialOneCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.utils.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainPresent extends BasePresenter<IMainView, BaseFragmentActivity> {
    public MainPresent(IMainView iView, BaseFragmentActivity activity) {
        super(iView, activity);
    }

    public void getUpdate() {
        // The activity is cast to a lifecycle provider so the request is disposed on DESTROY; an
        // activity that does not implement it fails here with a ClassCastException.
        LifecycleProvider<ActivityEvent> provider = (LifecycleProvider<ActivityEvent>) getActivity();
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object value) {
                // An empty response body skips every step below, so the view gets neither update
                // info nor an image URL, and the print maps keep their old values.
                if (getView() != null && !TextUtils.isEmpty(value.toString())) {
                    try {
                        // The response must hold an "app" object containing an "androidUser"
                        // object and a "startActivityImageUrl" string; if "app" or "androidUser"
                        // is missing, the JSONException skips every later step.
                        JSONObject response = new JSONObject(value.toString()).getJSONObject("app");
                        AppUpdateInfo info = new Gson().fromJson(response.getJSONObject("androidUser").toString(), AppUpdateInfo.class);
                        getView().getUpdateSuc(info);
                        // The same full response is parsed a second time with the shared gson into
                        // PrintBeanInfo, so its print word fields are read from the top level,
                        // beside "app", not from inside it.
                        PrintBeanInfo printBeanInfo = gson.fromJson(value.toString(), PrintBeanInfo.class);
                        // The three static maps are replaced on every successful call, not merged.
                        YJApplication.printMap = printBeanInfo.getPrinterWords();
                        YJApplication.printMapArrive = printBeanInfo.getPrinterWordsArrive();
                        YJApplication.printMapStub = printBeanInfo.getPrinterWordsStub();
                        // The URL is read last, so a missing "startActivityImageUrl" throws only
                        // after the update info and print maps have already been applied.
                        getView().loadStartActivityImageUrl(response.getString("startActivityImageUrl"));
                    } catch (JSONException e) {
                        // JSON failures are only logged; the view shows no toast for them.
                        LogUtils.e(e.getMessage());
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getUpdate(new BaseNoParamCmd().getRequestBody()), provider, ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * The response and any error are both discarded; the only view call is showLoading from
     * onStart.
     */
    public void updateLastUsedTime() {
        LifecycleProvider<ActivityEvent> provider = (LifecycleProvider<ActivityEvent>) getActivity();
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
            }

            @Override
            protected void onSuccess(Object value) {

            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).updateLastUsedTime(new BaseNoParamCmd().getRequestBody()), provider, ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    public void getAllOrgan() {
        LifecycleProvider<ActivityEvent> provider = (LifecycleProvider<ActivityEvent>) getActivity();
        // The fetch time goes under the same key as the organisation chooser's, so MainActivity's
        // 24-hour expiry clears this list too.
        preferencesService.saveInfoByKey(new Date().getTime() + "", preferencesService.lastGetOrganTimeAll);
        // The timestamp above is saved before the request is sent, so it is recorded even when the
        // request later fails.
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

            // No view check is needed here because the result only goes to a static field; it is
            // stored even after the view is gone.
            @Override
            protected void onSuccess(Object value) {
                // The whole organisation tree is cached where the organisation chooser reads it.
                YJApplication.allOrgan = gson.fromJson(value.toString(), new TypeToken<List<OrganItemBean>>() {
                }.getType());
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).findAllOrg(new FindOrgAllCmd().getRequestBody()), provider, ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }


    /**
     * The organisation is identified by organId, and only its print line count is kept from the
     * reply.
     */
    public void getOrganMe(long organId) {
        LifecycleProvider<ActivityEvent> provider = (LifecycleProvider<ActivityEvent>) getActivity();
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object value) {
                // The static print line count is set only while a view is attached, so a reply
                // that arrives after detach leaves the old value in place.
                if (getView() != null) {
                    OrganMeBean bean = gson.fromJson(value.toString(), OrganMeBean.class);
                    YJApplication.printNumLine = bean.getPrintNumLine();
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).findOne(new GetSpecialOneCmd(organId).getRequestBody()), provider, ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
