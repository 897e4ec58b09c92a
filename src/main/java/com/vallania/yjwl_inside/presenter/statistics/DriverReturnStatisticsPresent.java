/*
 * Fetches one page of driver return-money records for an IDriverReturnStatisticsView.
 * getDriverReturnMoneyList creates an observer tagged "cancel", calls cancel() on it, and
 * subscribes it to getDriverReturnMoneyList on the user API, with the stream tied to the
 * activity's DESTROY event. Errors become a toast of the exception message, and a successful reply
 * is parsed as DriverReturnBean and passed to getListSuccess.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.DriverReturnBean;
import com.vallania.yjwl_inside.bean.DriverReturnQuaryBean;
import com.vallania.yjwl_inside.iface.statistics.IDriverReturnStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.DriverReturnStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.statistics.activity.DriverReturnStatisticsActivity;

import io.reactivex.disposables.Disposable;

public class DriverReturnStatisticsPresent extends BasePresenter<IDriverReturnStatisticsView, DriverReturnStatisticsActivity> {
    public DriverReturnStatisticsPresent(IDriverReturnStatisticsView view, DriverReturnStatisticsActivity context) {
        super(view, context);
    }

    /**
     * The presenter is typed to DriverReturnStatisticsActivity, so it can only be built with that
     * screen as its context. page and filtrate go into DriverReturnStatisticsCmd in that order.
     */
    public void getDriverReturnMoneyList(DriverReturnQuaryBean filtrate, int page, boolean isShow) {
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
                    // The reply's toString() must be JSON matching DriverReturnBean, or Gson fails
                    // while parsing it.
                    getView().getListSuccess(gson.fromJson(response.toString(), DriverReturnBean.class));
                }
            }
        };
        httpRxObserver.cancel();
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).
                getDriverReturnMoneyList(new DriverReturnStatisticsCmd(page, filtrate).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
