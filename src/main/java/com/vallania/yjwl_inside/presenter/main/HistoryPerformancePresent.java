/*
 * Loads paged monthly performance records for a set of organisations, split into pickup (TAKE) and
 * delivery (SIGN) records. The two methods send the same getHistoryList request through
 * HistoryPerformanceCmd. They differ only in the type string and in which view callback receives
 * the parsed HistoryPerformanceListBean, so the view can fill two lists independently. Loading is
 * shown only when isShow is true, and every callback is skipped once getView() is null.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.HistoryPerformanceListBean;
import com.vallania.yjwl_inside.iface.main.IHistoryPerformanceView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.HistoryPerformanceCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.HistoryPerformanceActivity;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 历史绩效
 */
public class HistoryPerformancePresent extends BasePresenter<IHistoryPerformanceView, HistoryPerformanceActivity> {

    public HistoryPerformancePresent(IHistoryPerformanceView view, HistoryPerformanceActivity activity) {
        super(view, activity);
    }

    /**
     * 获取收件记录
     */
    public void getHistoryList(int page, String month, List<Long> orgIds, boolean isShow) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null && isShow) {
                    getView().showLoading();
                }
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
                    // The parsed bean is passed straight through, and a null result from an empty
                    // body reaches getHistorySuccess without a check.
                    getView().getHistorySuccess(gson.fromJson(response.toString(), HistoryPerformanceListBean.class));
                }
            }
        };
        // The literal "TAKE" selects pickup records on the shared endpoint, while page, month and
        // orgIds are passed to the command unchanged.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getHistoryList(new HistoryPerformanceCmd(page, month, orgIds, "TAKE").getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * 获取派件记录
     */
    public void getHistoryList_Sign(int page, String month, List<Long> orgIds, boolean isShow) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null && isShow) {
                    getView().showLoading();
                }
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
                    // Delivery results go to the separate getHistorySuccess_Sign callback, so a
                    // response is never mixed into the pickup list even though both requests hit
                    // the same endpoint.
                    getView().getHistorySuccess_Sign(gson.fromJson(response.toString(), HistoryPerformanceListBean.class));
                }
            }
        };
        // This is the same request as getHistoryList except for the "SIGN" type value.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getHistoryList(new HistoryPerformanceCmd(page, month, orgIds, "SIGN").getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
