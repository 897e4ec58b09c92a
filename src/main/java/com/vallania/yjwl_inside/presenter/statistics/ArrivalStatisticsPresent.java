/*
 * Fetches one page of the arrival report list for an ArriveFiltrateBean and passes it to the view.
 * getArrivalStatisticsList wraps page and filter in an ArrivalStatisticsCmd, posts it through the
 * user API, and maps the observer callbacks to a loading indicator, an error toast, or an
 * ArrivalStatisticsListBean.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.ArrivalStatisticsListBean;
import com.vallania.yjwl_inside.bean.ArriveFiltrateBean;
import com.vallania.yjwl_inside.iface.statistics.IArrivalStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.ArrivalStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.statistics.activity.ArrivalStatisticsActivity;

import io.reactivex.disposables.Disposable;

public class ArrivalStatisticsPresent extends BasePresenter<IArrivalStatisticsView, ArrivalStatisticsActivity> {
    public ArrivalStatisticsPresent(IArrivalStatisticsView view, ArrivalStatisticsActivity activity) {
        super(view, activity);
    }

    /**
     * 获取列表
     * @param filtrateBean
     * @param page
     * @param isShow
     */
    public void getArrivalStatisticsList(ArriveFiltrateBean filtrateBean, int page, final boolean isShow) {
        // A new "cancel" observer is made per call. All three callbacks skip the view when
        // getView() is null.
        final HttpRxObserver httpRxObserver = new HttpRxObserver("cancel") {
            @Override
            protected void onStart(Disposable d) {
                // Loading appears only when isShow is true.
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
                    // The response is parsed with gson into ArrivalStatisticsListBean, the same
                    // bean the grouped take report uses.
                    getView().getListSuccess(gson.fromJson(response.toString(), ArrivalStatisticsListBean.class));
                }
            }
        };
        // cancel() is invoked before subscribe, so it acts ahead of the request.
        httpRxObserver.cancel();
        // This is the two-argument ArrivalStatisticsCmd, page then filter; the grouped presenter
        // adds a third argument, true. The request lives until the activity's DESTROY event.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getArrivalStatisticsList(
                new ArrivalStatisticsCmd(page,filtrateBean).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
