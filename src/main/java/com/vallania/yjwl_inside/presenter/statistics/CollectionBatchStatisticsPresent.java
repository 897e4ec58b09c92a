/*
 * Fetches one page of the collected-amount batch report for any BaseFragmentActivity, using the
 * filters in a CollectionQuaryBean. getAllCollectAmountBatchReport builds a
 * CollectionStatisticsCmd with the bean, the page and a fixed true flag, then posts it to
 * getAllCollectAmountBatchReport. The observer shows loading when isShow is set, toasts errors and
 * delivers a CollectionBatchStatisticsListBean decoded by Gson. Each callback checks for a null
 * view, and the request is tied to ActivityEvent.DESTROY.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.CollectionBatchStatisticsListBean;
import com.vallania.yjwl_inside.bean.CollectionQuaryBean;
import com.vallania.yjwl_inside.iface.statistics.ICollectionBatchStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.CollectionStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

/**
 *  代收批次统计
 */
public class CollectionBatchStatisticsPresent extends BasePresenter<ICollectionBatchStatisticsView, BaseFragmentActivity> {

    public CollectionBatchStatisticsPresent(ICollectionBatchStatisticsView iView, BaseFragmentActivity activity) {
        super(iView, activity);
    }

    /**
     * 获取列表
     * @param collectionQuaryBean
     */
    public void getAllCollectAmountBatchReport(CollectionQuaryBean collectionQuaryBean, int page, boolean isShow) {
        // This observer uses the no-argument constructor, and cancel() is not called on it before
        // it is subscribed, unlike the other presenters here.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (isShow && getView() != null) {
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
                if (getView()!=null){
                    // getListSuccess receives the parsed batch list; a null view means the result
                    // is dropped.
                    getView().getListSuccess(gson.fromJson(response.toString(),CollectionBatchStatisticsListBean.class));
                }
            }
        };
        // The activity type is only BaseFragmentActivity, so the LifecycleProvider cast holds only
        // if that class implements it. The third command argument is always true.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getAllCollectAmountBatchReport(new CollectionStatisticsCmd(collectionQuaryBean, page, true).getRequestBody()),(LifecycleProvider)getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
