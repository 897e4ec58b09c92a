/*
 * Loads one page of detail rows for a single order number, in/out type and online-pay filter, and
 * passes the parsed OnlineOrderNoDetailStatisticsListBean to the view. getList hands these values
 * to OnlineOrderNoDetailStatisticsCmd, whose request body goes to getOnlinePayByOrderNoDetailList.
 * The anonymous HttpRxObserver then drives the view's loading indicator, error toast and
 * getListSuccess, each guarded by a getView() null check. The subscription is tied to the activity
 * lifecycle through ActivityEvent.DESTROY.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.OnlineOrderNoDetailStatisticsListBean;
import com.vallania.yjwl_inside.bean.OnlinePayQueryFiltrateBean;
import com.vallania.yjwl_inside.iface.statistics.IOnlineOrderNoDetailStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.OnlineOrderNoDetailStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.statistics.activity.OnlineOrderNoDetailStatisticsActivity;

import io.reactivex.disposables.Disposable;

public class OnlineOrderNoDetailStatisticsPresent extends BasePresenter<IOnlineOrderNoDetailStatisticsView, OnlineOrderNoDetailStatisticsActivity> {

    public OnlineOrderNoDetailStatisticsPresent(IOnlineOrderNoDetailStatisticsView view, OnlineOrderNoDetailStatisticsActivity activity) {
        super(view, activity);
    }

    /**
     * The filter bean comes last in this signature but is passed after the page to the command.
     * The command is built with four arguments, where OnlineOuttradeNoDetailStatisticsPresent
     * passes a fifth, true.
     */
    public void getList(String orderNo, String inOutType, int page, final boolean isShow, OnlinePayQueryFiltrateBean profitListBean) {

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
                    // A failure only shows the ApiException message; nothing else on the view is
                    // changed.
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
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getOnlinePayByOrderNoDetailList(new OnlineOrderNoDetailStatisticsCmd(orderNo,inOutType, page,profitListBean).getRequestBody()), (LifecycleProvider<ActivityEvent>) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
