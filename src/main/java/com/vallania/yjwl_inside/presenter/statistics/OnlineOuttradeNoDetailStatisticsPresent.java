/*
 * Loads one page of detail rows for a single outTradeNo, in/out type and online-pay filter, and
 * passes the result to the view. The reply is parsed as OnlineOrderNoDetailStatisticsListBean, the
 * same type the order-number detail presenter uses. getList builds the request with
 * OnlineOrderNoDetailStatisticsCmd and sends it to getOnlinePayByOutTradeNoDetailList. An
 * HttpRxObserver drives loading, toast and list delivery behind getView() null checks, and the
 * request is bound to the host activity until ActivityEvent.DESTROY.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.IOnlineOuttradeNoDetailStatisticsView;
import com.vallania.yjwl_inside.bean.OnlineOrderNoDetailStatisticsListBean;
import com.vallania.yjwl_inside.bean.OnlinePayQueryFiltrateBean;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.OnlineOrderNoDetailStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.statistics.activity.OnlineOuttradeNoDetailStatisticsActivity;

import io.reactivex.disposables.Disposable;

public class OnlineOuttradeNoDetailStatisticsPresent extends BasePresenter<IOnlineOuttradeNoDetailStatisticsView, OnlineOuttradeNoDetailStatisticsActivity> {

    public OnlineOuttradeNoDetailStatisticsPresent(IOnlineOuttradeNoDetailStatisticsView view, OnlineOuttradeNoDetailStatisticsActivity activity) {
        super(view, activity);
    }

    /**
     * outTradeNo fills the same first argument of OnlineOrderNoDetailStatisticsCmd that the
     * order-number presenter fills with orderNo.
     */
    public void getList(String outTradeNo, String inOutType, int page, final boolean isShow, OnlinePayQueryFiltrateBean profitListBean) {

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
                    getView().getListSuccess(gson.fromJson(response.toString(), OnlineOrderNoDetailStatisticsListBean.class));
                }
            }
        };
        httpRxObserver.cancel();
        // Apart from the endpoint, the trailing true is the only request-side difference from the
        // order-number variant; how the body changes with it is decided inside the command.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getOnlinePayByOutTradeNoDetailList(new OnlineOrderNoDetailStatisticsCmd(outTradeNo,inOutType, page,profitListBean,true).getRequestBody()), (LifecycleProvider<ActivityEvent>) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
