/*
 * Requests one page of the arrival growth report for a TakeGrowBean filter and feeds it to the
 * view. getArrivalGrowStatisticsList turns page and filter into a TakeGrowStatisticsCmd and posts
 * it through the user API. The observer shows loading when asked, toasts the error message on
 * failure, and passes a TakeGrowStatisticsListBean on success.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.TakeGrowBean;
import com.vallania.yjwl_inside.bean.TakeGrowStatisticsListBean;
import com.vallania.yjwl_inside.iface.statistics.IArrivalGrowStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.TakeGrowStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.statistics.activity.ArrivalGrowStatisticsActivity;

import io.reactivex.disposables.Disposable;

public class ArrivalGrowStatisticsPresent extends BasePresenter<IArrivalGrowStatisticsView, ArrivalGrowStatisticsActivity> {
    public ArrivalGrowStatisticsPresent(IArrivalGrowStatisticsView view, ArrivalGrowStatisticsActivity activity) {
        super(view, activity);
    }
    /**
     * 获取到货增长报表
     * @param filtrateBean
     * @param page
     * @param isShow
     */
    public void getArrivalGrowStatisticsList(TakeGrowBean filtrateBean, int page, final boolean isShow) {
        // A "cancel" observer is created per call, and every callback checks getView() for null
        // before using it.
        final HttpRxObserver httpRxObserver = new HttpRxObserver("cancel") {
            @Override
            protected void onStart(Disposable d) {
                // The loading indicator depends on isShow; the other two callbacks ignore it.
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
                    // The response string is parsed with gson into the growth list bean.
                    getView().getListSuccess(gson.fromJson(response.toString(), TakeGrowStatisticsListBean.class));
                }
            }
        };
        // cancel() is called before subscribe, so it acts on this observer before any request is
        // made.
        httpRxObserver.cancel();
        // Page comes before the filter in the command. The stream is bound to the activity's
        // DESTROY event.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getArrivalGrowStatisticsList(
                new TakeGrowStatisticsCmd(page,filtrateBean).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
