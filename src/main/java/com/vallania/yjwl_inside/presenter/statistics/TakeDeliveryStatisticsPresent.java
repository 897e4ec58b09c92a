/*
 * Loads one page of the collection-to-arrival statistics summary for a
 * TakeDeliveryStatisticsActivity host. getList wraps the page number and filter in the
 * two-argument TakeDeliveryStatisticsCmd and posts it to getArrivalStatisticsList. The parsed
 * ArrivalStatisticsListBean is passed to the view. The detail presenter uses the same command with
 * an extra flag and an arrival org id.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.ArrivalStatisticsListBean;
import com.vallania.yjwl_inside.bean.TakeDeliveryStatisticsFiltrateBean;
import com.vallania.yjwl_inside.iface.statistics.ITakeDeliveryStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.TakeDeliveryStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.statistics.activity.TakeDeliveryStatisticsActivity;

import io.reactivex.disposables.Disposable;

public class TakeDeliveryStatisticsPresent extends BasePresenter<ITakeDeliveryStatisticsView,TakeDeliveryStatisticsActivity> {
    public TakeDeliveryStatisticsPresent(ITakeDeliveryStatisticsView view, TakeDeliveryStatisticsActivity mActive) {
        super(view,mActive);
    }

    /**
     * 获取揽货到件统计列表
     * @param filtrateBean
     * @param pageNum
     * @param isShow
     */
    public void getList(TakeDeliveryStatisticsFiltrateBean filtrateBean,int pageNum,boolean isShow){
        // The observer is built fresh on every call. Its callbacks touch the view only while
        // getView() is non-null.
        HttpRxObserver httpRxObserver = new HttpRxObserver("cancel") {
            @Override
            protected void onStart(Disposable d) {
                // Passing isShow as false, for example on a later page, loads without the loading
                // indicator.
                if (isShow && getView()!=null) getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                // A failure surfaces only as a toast of the exception's message, and no list
                // callback is made.
                if (getView()!=null) getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView()!=null) {
                    // The response object is serialised with toString and reparsed with gson, so
                    // its text must be the JSON of ArrivalStatisticsListBean.
                    getView().getListSuccess(gson.fromJson(response.toString(),ArrivalStatisticsListBean.class));
                }
            }
        };
        //取消请求
        httpRxObserver.cancel();
        // The request is tied to the host activity's DESTROY event through the LifecycleProvider
        // cast on getActivity().
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getArrivalStatisticsList(new TakeDeliveryStatisticsCmd(pageNum,filtrateBean).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

}
