/*
 * Loads paged driver balance statistics, either as a list or as list info, and feeds them to an
 * IDriverBalanceStatisticsView. getList and getListInfo share one pattern: build an HttpRxObserver
 * tagged "cancel", call cancel() on it, then subscribe it to the request observable bound to the
 * activity's DESTROY event. They differ only in the endpoint, driverBalanceList versus
 * driverBalanceListInfo. Both parse the reply into DriverBalanceStatisticsListBean and report it
 * through getListSuccess, so the view cannot tell from the callback which call produced it.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.DriverBalanceStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.DriverBalanceStatisticsListBean;
import com.vallania.yjwl_inside.iface.statistics.IDriverBalanceStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.DriverBalanceStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class DriverBalanceStatisticsPresent extends BasePresenter<IDriverBalanceStatisticsView, BaseActivity> {
    public DriverBalanceStatisticsPresent(IDriverBalanceStatisticsView view, BaseActivity context) {
        super(view, context);
    }

    /**
     * DriverBalanceStatisticsCmd packs filtrate and page, and its constructor takes page first;
     * isShow decides only whether showLoading is called when the request starts.
     */
    public void getList(DriverBalanceStatisticsFiltrateBean filtrate, int page, boolean isShow) {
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
                    getView().getListSuccess(gson.fromJson(response.toString(), DriverBalanceStatisticsListBean.class));
                }
            }
        };
        // cancel() is called on the newly built observer before it is subscribed, so whatever it
        // does happens ahead of this request.
        httpRxObserver.cancel();
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).
                driverBalanceList(new DriverBalanceStatisticsCmd(page, filtrate).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * Mirrors getList step for step but posts to driverBalanceListInfo, so a change to the parsing
     * or error handling in one method has to be repeated in the other to keep them consistent.
     */
    public void getListInfo(DriverBalanceStatisticsFiltrateBean filtrate, int page, boolean isShow) {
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
                    // This is parsed into the same bean type as in getList, so both endpoints must
                    // return JSON of that shape.
                    getView().getListSuccess(gson.fromJson(response.toString(), DriverBalanceStatisticsListBean.class));
                }
            }
        };
        httpRxObserver.cancel();
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).
                driverBalanceListInfo(new DriverBalanceStatisticsCmd(page, filtrate).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
