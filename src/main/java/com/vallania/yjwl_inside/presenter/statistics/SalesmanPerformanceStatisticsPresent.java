/*
 * Loads one page of salesman performance statistics for a screen hosted in a BaseFragmentActivity.
 * getList builds a single observer that reports start, failure and success to the view. It then
 * sends the filter and page number to one of two user API endpoints, chosen by mType. Both
 * endpoints share that observer, so both responses are parsed into
 * SalesmanPerformanceStatisticsListBean.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.SalesmanPerformanceQuaryBean;
import com.vallania.yjwl_inside.bean.SalesmanPerformanceStatisticsListBean;
import com.vallania.yjwl_inside.iface.statistics.ISalesmanPerformanceStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.SalesmanPerformanceStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class SalesmanPerformanceStatisticsPresent extends BasePresenter<ISalesmanPerformanceStatisticsView,BaseFragmentActivity> {
    public SalesmanPerformanceStatisticsPresent(ISalesmanPerformanceStatisticsView view, BaseFragmentActivity mActivity) {
        super(view, mActivity);
    }

    /**
     * 获取列表
     * @param statisticsFiltrateBean
     * @param pageNum
     * @param isShow
     * @param mType
     */
    public void getList(SalesmanPerformanceQuaryBean statisticsFiltrateBean , int pageNum, boolean isShow, String mType) {
        // One observer serves either endpoint. Each callback checks for a null view, so a response
        // that arrives after getView() has gone null does nothing instead of throwing.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                // The loading indicator appears only when the caller passes isShow, so a call with
                // false loads silently.
                if (isShow && getView()!=null) getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView()!=null) getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView()!=null) {
                    // The response object is turned back into text with toString and parsed by the
                    // presenter's gson, so its text form must be the JSON of the list bean.
                    getView().getListSuccess(gson.fromJson(response.toString(), SalesmanPerformanceStatisticsListBean.class));
                }
            }
        };
        // endsWith is called on the literal, so this branch runs when mType is "deliverer" or any
        // trailing part of it, such as "er". A value like "signer" takes the else branch, and a
        // null mType throws NullPointerException here.
        if ("deliverer".endsWith(mType)) {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity)
                    .getAchievementPageList(new SalesmanPerformanceStatisticsCmd(statisticsFiltrateBean,pageNum).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                    .subscribe(httpRxObserver);
        }else {
            // This sends the same command body to the sign page list endpoint instead. The cast to
            // LifecycleProvider throws ClassCastException if the activity does not implement it,
            // and ActivityEvent.DESTROY is the event the request is tied to.
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity)
                    .getAchievementSignPageList(new SalesmanPerformanceStatisticsCmd(statisticsFiltrateBean,pageNum).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                    .subscribe(httpRxObserver);
        }
    }
}
