/*
 * Requests one page of divide-profit statistics from the server and hands the parsed result to an
 * IDivideStatisticsView. getDivideStatistic builds an HttpRxObserver whose callbacks drive the
 * view: onStart may show a loading indicator, onError shows the exception message as a toast, and
 * onSuccess turns the reply into a DivideProfitStatisticsListBean. That one observer is subscribed
 * to one of two endpoints chosen by isTake, and both endpoints get the same DivideStatisticsCmd
 * body.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.DivideProfitStatisticsListBean;
import com.vallania.yjwl_inside.bean.DivideQuaryBean;
import com.vallania.yjwl_inside.iface.statistics.IDivideStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.DivideStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class DivideStatisticsPresent extends BasePresenter<IDivideStatisticsView, BaseFragmentActivity> {
    public DivideStatisticsPresent(IDivideStatisticsView view, BaseFragmentActivity context) {
        super(view, context);
    }

    /**
     * isShow only controls the loading indicator, while isTake picks the endpoint: true goes to
     * divideStatisticByTakeOrg and false to divideStatisticByArriveOrg. For example, isTake=false
     * with page 2 posts the page-2 query to the arrive-org endpoint.
     */
    public void getDivideStatistic(DivideQuaryBean divideQuaryBean, int page, boolean isShow, boolean isTake) {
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

                if (getView() != null) {
                    // The response's toString() is parsed as JSON, so its string form must be the
                    // JSON body; every view call is skipped when getView() returns null.
                    getView().getListSuccess(gson.fromJson(response.toString(), DivideProfitStatisticsListBean.class));
                }
            }
        };
        // Each branch builds its own request body from the same query and page, and passes the
        // activity with ActivityEvent.DESTROY so the stream is bound to that lifecycle event.
        if (isTake) {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).
                    divideStatisticByTakeOrg(new DivideStatisticsCmd(divideQuaryBean, page).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
        } else {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).
                    divideStatisticByArriveOrg(new DivideStatisticsCmd(divideQuaryBean, page).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
        }
    }
}
