/*
 * Loads one page of reported exception orders, using the filters held in a
 * ReportExceptionListFiltrateBean, and hands the parsed page to the bound view. Failures show as a
 * toast, and the request is tied to the activity's destroy event.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.ReportExceptionListBean;
import com.vallania.yjwl_inside.bean.ReportExceptionListFiltrateBean;
import com.vallania.yjwl_inside.iface.main.IReportExceptionListView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.ReportExceptionListCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.ReportExceptionListActivity;

import io.reactivex.disposables.Disposable;

public class ReportExceptionListPresent extends BasePresenter<IReportExceptionListView, ReportExceptionListActivity> {

    public ReportExceptionListPresent(IReportExceptionListView view, ReportExceptionListActivity activity) {
        super(view, activity);
    }

    public void getList(ReportExceptionListFiltrateBean requestBean, int pageNum) {

        // The page number is written into the caller's bean, so that bean keeps this page after
        // the call, and every filter in it is sent as given.
        requestBean.setPage(pageNum);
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
            protected void onSuccess(Object o) {
                if (getView() != null) {
                    ReportExceptionListBean bean = gson.fromJson(o.toString(), ReportExceptionListBean.class);
                    // A null parse result, which gson returns for an empty body, is dropped
                    // without calling the view.
                    if (bean != null) {
                        getView().getListSuccess(bean);
                    }
                }
            }
        };

        ReportExceptionListCmd cmd = new ReportExceptionListCmd(requestBean);

        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).orderQuestionList(cmd.getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
