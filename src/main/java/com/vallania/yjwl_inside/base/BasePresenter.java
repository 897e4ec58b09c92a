/*
 * Shared presenter base that holds its view and host activity through weak references and installs
 * itself as the activity's lifecycle listener. When the base activities call onDestroy, both
 * references are cleared, and getView and getActivity then return null so late callbacks can skip
 * UI work. Two network helpers run through HttpRxObservable with the activity as the lifecycle
 * provider. One loads the common parameters from a local cache or the server; the other queries a
 * payment status and reports it through a callback.
 */
package com.vallania.yjwl_inside.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.gson.Gson;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.vallania.yjwl_inside.bean.CommonParamsBean;
import com.vallania.yjwl_inside.bean.PaymentStatusBean;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.cmd.main.PaymentStatusCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.utils.PreferencesService;

import io.reactivex.disposables.Disposable;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * T must be both a Context and a LifecycleProvider, because the constructor and the network
 * helpers cast getActivity to each.
 */
public class BasePresenter<V extends IBaseView, T > implements LifeCycleListener {

    protected Reference<V> mViewRef;
    /**
     * mView and mActivity keep the objects read at attach time, while the getters read through the
     * weak references instead.
     */
    protected V mView;
    protected Reference<T> mActivityRef;
    protected T mActivity;

    public Gson gson = new Gson();
    public PreferencesService preferencesService;


    public BasePresenter(V view, T activity) {
        attachView(view);
        attachActivity(activity);
        // Needs the activity reference already attached, since setListener checks getActivity.
        setListener(activity);
        preferencesService = PreferencesService.getInstence((Context) getActivity());
    }

    private void setListener(T activity) {
        // Only BaseActivity and BaseFragmentActivity accept a listener, and any other Activity is
        // left as is. Each keeps a single listener field, so the presenter created last is the one
        // that receives the callbacks.
        if (getActivity() != null) {
            if(activity instanceof BaseActivity){
                ((BaseActivity) getActivity()).setOnLifeCycleListener(this);
            }else if (activity instanceof BaseFragmentActivity) {
                ((BaseFragmentActivity) getActivity()).setOnLifeCycleListener(this);
            } else if (activity instanceof Activity) {

            }
        }
    }

    private void attachView(V view ) {
        mViewRef = new WeakReference<V>(view);
        mView = mViewRef.get();
    }

    private void attachActivity(T activity) {
        mActivityRef = new WeakReference<T>(activity);
        mActivity = mActivityRef.get();
    }

    /**
     * If the referent has already been collected, the reference is left in place, but getView
     * returns null either way.
     */
    private void detachView() {
        if (isViewAttached()) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    private void detachActivity() {
        if (isActivityAttached()) {
            mActivityRef.clear();
            mActivityRef = null;
        }
    }

    public V getView() {
        if(mViewRef == null){
            return null;
        }
        return mViewRef.get();
    }

    public T getActivity() {
        if(mActivityRef == null){
            return null;
        }
        return mActivityRef.get();
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    public boolean isActivityAttached() {
        return mActivityRef != null && mActivityRef.get() != null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onRestart() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onStop() {

    }

    /**
     * Called from the base activities' onDestroy; afterwards getView and getActivity return null.
     */
    @Override
    public void onDestroy() {
        detachView();
        detachActivity();
    }

    /**
     * With isRefresh false and a non-blank cached string, the callback runs at once with the
     * parsed bean. A blank value such as "  " trims to empty and falls through to the server. A
     * null callback on the cached path does nothing.
     */
    public void getCommonParams(CommonParamsCallback userInfoCallback,boolean isRefresh){
        if(!isRefresh) {
            String commonParamsStr = preferencesService.getCommonParamsStr();
            if (commonParamsStr != null && !commonParamsStr.trim().equals("")) {
                CommonParamsBean commonParamsBean = gson.fromJson(commonParamsStr, CommonParamsBean.class);
                if(userInfoCallback != null){
                    userInfoCallback.callback(commonParamsBean);
                }
            }else{
                refreshInfo(userInfoCallback);
            }
        }else{
            refreshInfo(userInfoCallback);
        }
    }
    public void refreshInfo(CommonParamsCallback userInfoCallback) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            // Failures are silent: the callback is not invoked, so a caller waiting on it gets no
            // result.
            @Override
            protected void onError(ApiException e) {


            }

            @Override
            protected void onSuccess(Object data) {
                CommonParamsBean commonParamsBean = gson.fromJson(data.toString(), CommonParamsBean.class);
                // The raw response text is stored under the commonParams key before the callback
                // runs.
                preferencesService.saveInfoByKey(data.toString(), preferencesService.commonParams);
                if(userInfoCallback != null){
                    userInfoCallback.callback(commonParamsBean);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi((Context) getActivity())
                .getCommonParams(new BaseNoParamCmd().getRequestBody())
                , (LifecycleProvider) getActivity()).subscribe(httpRxObserver);
    }
    public void getPaymentV2Status(String oprType, String outTradeNo,GetPaymentStatusCallback callback,boolean isShow) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                // isShow only controls whether the loading indicator appears; the null check
                // covers a view released by onDestroy.
                if (isShow && getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onError(ApiException e) {


                // Errors are shown as a toast with the exception message, and the callback is not
                // called.
                if (getView() != null) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object data) {
                PaymentStatusBean paymentStatusBean = gson.fromJson(data.toString(),PaymentStatusBean.class);
                if(callback != null){
                    callback.callback(paymentStatusBean);
                }
            }
        };
        HttpRxObservable.getObservable(
                ApiUtils.getUserApi((Context) getActivity())
                        .getPaymentV2Status(new PaymentStatusCmd(oprType,outTradeNo).getRequestBody())
                , (LifecycleProvider) getActivity())
                .subscribe(httpRxObserver);
    }
}
