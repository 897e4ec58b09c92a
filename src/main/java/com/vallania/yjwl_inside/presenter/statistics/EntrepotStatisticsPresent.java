/*
 * Loads one page of warehouse statistics for an IEntrepotStatisticsView hosted by a
 * BaseFragmentActivity. getList builds an observer tagged "cancel", calls cancel() on it, then
 * subscribes it to getStockStatisticsList with a body from EntrepotStatisticsCmd. onStart shows
 * loading only when isShow is set, onError toasts the message, and onSuccess parses an
 * EntrepotStatisticsListBean for getListSuccess.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.EntrepotStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.EntrepotStatisticsListBean;
import com.vallania.yjwl_inside.iface.statistics.IEntrepotStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.EntrepotStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class EntrepotStatisticsPresent extends BasePresenter<IEntrepotStatisticsView, BaseFragmentActivity> {
    public EntrepotStatisticsPresent(IEntrepotStatisticsView view, BaseFragmentActivity context) {
        super(view, context);
    }

    /**
     * isShow is read inside onStart when the subscription begins; for example, passing false keeps
     * the loading indicator hidden for that request. mType is passed straight into the command
     * after page and filtrate.
     */
    public void getList(EntrepotStatisticsFiltrateBean filtrate, int page, boolean isShow, String mType) {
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
                    getView().getListSuccess(gson.fromJson(response.toString(), EntrepotStatisticsListBean.class));
                }
            }
        };
        httpRxObserver.cancel();
        // Passing the activity with ActivityEvent.DESTROY ties the lifetime of the request's
        // stream to that activity event.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).
                getStockStatisticsList(new EntrepotStatisticsCmd(page, filtrate, mType).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
