/*
 * Serves the collection summary screen with two paged requests, a summary list and an info list,
 * both filtered by a CollectionServiceStatisticsFiltrateBean. Each method builds its own observer,
 * which shows loading when asked, toasts error messages, and gives the view a
 * CollectionServiceStatisticsBean parsed by Gson, checking for a null view first. The methods
 * differ only in endpoint and in the extra true passed to the command for the info request. Both
 * streams end when the activity reaches DESTROY.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.CollectionServiceStatisticsBean;
import com.vallania.yjwl_inside.bean.CollectionServiceStatisticsFiltrateBean;
import com.vallania.yjwl_inside.iface.statistics.CollectionServiceStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.CollectionServiceStatisticsFiltrateCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

/**
 *  代收汇总表
 */
public class CollectionServiceStatisticsPresent extends BasePresenter<CollectionServiceStatisticsView, BaseFragmentActivity> {

    public CollectionServiceStatisticsPresent(CollectionServiceStatisticsView iView, BaseFragmentActivity activity) {
        super(iView, activity);
    }

    /**
     * 获取列表
     * @param bean
     * @param refresh
     * @param isShowLoading
     */
    public void getList(CollectionServiceStatisticsFiltrateBean bean, int refresh, boolean isShowLoading) {
        // The observer is local to this call; starting getList and getInfoList together gives two
        // separate subscriptions.
        HttpRxObserver httpRxObserver = new HttpRxObserver ("cancel") {
            @Override
            protected void onStart(Disposable d) {
                if (isShowLoading && getView()!=null){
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
                    // The summary result goes to getListSuccess, the same callback getInfoList
                    // uses.
                    getView().getListSuccess(gson.fromJson(response.toString(), CollectionServiceStatisticsBean.class));
                }
            }
        };
        httpRxObserver.cancel();
        // The command is built from refresh and the bean alone, using the two-argument
        // constructor.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getCollectionServiceList(new CollectionServiceStatisticsFiltrateCmd(refresh, bean).getRequestBody()),(LifecycleProvider)getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * 获取信息列表
     * @param bean
     * @param refresh
     * @param isShowLoading
     */
    public void getInfoList(CollectionServiceStatisticsFiltrateBean bean, int refresh, boolean isShowLoading) {
        // The observer is built the same way as in getList; only the request below differs.
        HttpRxObserver httpRxObserver = new HttpRxObserver ("cancel") {
            @Override
            protected void onStart(Disposable d) {
                if (isShowLoading && getView()!=null){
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
                    // The same bean type and view callback as getList are used here, so the view
                    // cannot tell from the call which request it is answering.
                    getView().getListSuccess(gson.fromJson(response.toString(), CollectionServiceStatisticsBean.class));
                }
            }
        };
        httpRxObserver.cancel();
        // This request goes to getCollectionServiceInfo and adds true as the third command
        // argument, choosing the three-argument constructor.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getCollectionServiceInfo(new CollectionServiceStatisticsFiltrateCmd(refresh, bean, true).getRequestBody()),(LifecycleProvider)getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
