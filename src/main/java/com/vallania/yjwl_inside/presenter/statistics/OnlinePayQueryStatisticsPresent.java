/*
 * Runs three list queries for online-pay statistics that share one filter bean type, one request
 * command and one reply type, and differ only in the endpoint: getOnlinePayQueryList,
 * getOnlinePayQueryByOrderNoList and getOnlineOutTradeNoList. Each method builds an
 * OnlinePayQueryStatisticsCmd from the page and the filter and subscribes an HttpRxObserver bound
 * to the host activity until ActivityEvent.DESTROY. All three report through the same view
 * callbacks. Because each delivers an OnlinePayQueryStatisticsListBean to getListSuccess, the view
 * cannot tell from the callback alone which query produced a result.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.OnlinePayQueryFiltrateBean;
import com.vallania.yjwl_inside.bean.OnlinePayQueryStatisticsListBean;
import com.vallania.yjwl_inside.iface.statistics.IOnlinePayQueryStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.OnlinePayQueryStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

/**
 * The host is typed only as BaseFragmentActivity, so the LifecycleProvider<ActivityEvent> cast in
 * each method depends on the concrete activity passed in.
 */
public class OnlinePayQueryStatisticsPresent extends BasePresenter<IOnlinePayQueryStatisticsView, BaseFragmentActivity> {
    public OnlinePayQueryStatisticsPresent(IOnlinePayQueryStatisticsView view, BaseFragmentActivity activity) {
        super(view, activity);
    }

    /**
     * Queries the general list; isShow controls only the loading indicator, not whether the
     * request is sent.
     */
    public void getProportionList(OnlinePayQueryFiltrateBean bean, int page, final boolean isShow) {

        HttpRxObserver httpRxObserver = new HttpRxObserver("cancel") {
            @Override
            protected void onStart(Disposable d) {
                if (isShow && getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    // Errors from any of the three queries surface the same way, as a toast of the
                    // ApiException message.
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    // The reply is parsed from its text form with the presenter's gson. All three
                    // methods use this same bean class, so every endpoint's reply is read with one
                    // field mapping.
                    getView().getListSuccess(gson.fromJson(response.toString(), OnlinePayQueryStatisticsListBean.class));
                }
            }
        };
        httpRxObserver.cancel();
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getOnlinePayQueryList(new OnlinePayQueryStatisticsCmd(page, bean).getRequestBody()), (LifecycleProvider<ActivityEvent>) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    // 获取线上付费订单流水
    public void getOnlineOrderNoList(OnlinePayQueryFiltrateBean bean, int page, final boolean isShow) {

        // This observer is identical to the one in getProportionList and only the endpoint below
        // differs, so the request body for the order-number list is the same as for the general
        // list.
        HttpRxObserver httpRxObserver = new HttpRxObserver("cancel") {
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
                if (getView() != null) {
                    getView().getListSuccess(gson.fromJson(response.toString(), OnlinePayQueryStatisticsListBean.class));
                }
            }
        };
        httpRxObserver.cancel();
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getOnlinePayQueryByOrderNoList(new OnlinePayQueryStatisticsCmd(page, bean).getRequestBody()), (LifecycleProvider<ActivityEvent>) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    //获取商户流水列表
    public void getOnlineOutTradeNoList(OnlinePayQueryFiltrateBean bean, int page, final boolean isShow) {

        // Same observer again. The filter and page are sent unchanged to getOnlineOutTradeNoList,
        // so any change to OnlinePayQueryStatisticsCmd alters all three queries at once.
        HttpRxObserver httpRxObserver = new HttpRxObserver("cancel") {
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
                if (getView() != null) {
                    getView().getListSuccess(gson.fromJson(response.toString(), OnlinePayQueryStatisticsListBean.class));
                }
            }
        };
        httpRxObserver.cancel();
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getOnlineOutTradeNoList(new OnlinePayQueryStatisticsCmd(page, bean).getRequestBody()), (LifecycleProvider<ActivityEvent>) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

}
