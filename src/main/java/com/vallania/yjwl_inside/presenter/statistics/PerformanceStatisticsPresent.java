/*
 * Fetches one page of performance statistics and passes the parsed PerformanceStatisticsListBean
 * to the view. getArrivalGrowStatisticsList packs the PerformanceBean filter, the page and the
 * isSign flag into a PerformanceStatisticsCmd request body for the getPerformanceList endpoint. An
 * anonymous HttpRxObserver shows loading when isShow is set, toasts ApiException messages and
 * delivers the list, skipping each step when getView() is null. The request is bound to the host
 * activity until ActivityEvent.DESTROY.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.PerformanceBean;
import com.vallania.yjwl_inside.bean.PerformanceStatisticsListBean;
import com.vallania.yjwl_inside.iface.statistics.IPerformanceStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.PerformanceStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.statistics.activity.PerformanceStatisticsActivity;

import io.reactivex.disposables.Disposable;

public class PerformanceStatisticsPresent extends BasePresenter<IPerformanceStatisticsView, PerformanceStatisticsActivity> {
    public PerformanceStatisticsPresent(IPerformanceStatisticsView view, PerformanceStatisticsActivity activity) {
        super(view, activity);
    }

    //获取业绩统计列表
    public void getArrivalGrowStatisticsList(PerformanceBean bean, int page, final boolean isShow, boolean isSign) {

        // isSign plays no part in the callbacks. It changes only the request, through the command,
        // and the reply is parsed into the same bean class whether it is true or false.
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
                    getView().getListSuccess(gson.fromJson(response.toString(), PerformanceStatisticsListBean.class));
                }
            }
        };
        httpRxObserver.cancel();
        // The host activity must implement LifecycleProvider<ActivityEvent> for this cast to
        // succeed.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getPerformanceList(new PerformanceStatisticsCmd(page, bean,isSign).getRequestBody()), (LifecycleProvider<ActivityEvent>) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

}
