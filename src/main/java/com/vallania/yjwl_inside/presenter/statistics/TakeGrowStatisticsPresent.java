/*
 * Loads one page of collected-item growth statistics for a TakeGrowStatisticsActivity host.
 * getTakeGrowStatisticsList turns the page and a TakeGrowBean filter into a TakeGrowStatisticsCmd
 * and posts it to getTakeGrowStatisticsList. It reports back through an observer: loading when
 * isShow is set, a toast on error, and a parsed TakeGrowStatisticsListBean on success.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.TakeGrowBean;
import com.vallania.yjwl_inside.bean.TakeGrowStatisticsListBean;
import com.vallania.yjwl_inside.iface.statistics.ITakeGrowStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.TakeGrowStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.statistics.activity.TakeGrowStatisticsActivity;

import io.reactivex.disposables.Disposable;

public class TakeGrowStatisticsPresent extends BasePresenter<ITakeGrowStatisticsView,TakeGrowStatisticsActivity> {
    public TakeGrowStatisticsPresent(ITakeGrowStatisticsView view, TakeGrowStatisticsActivity mActive) {
        super(view,mActive);
    }

    /**
     * 揽货件数增长
     * @param filtrateBean
     * @param page
     */
    public void getTakeGrowStatisticsList(TakeGrowBean filtrateBean, int page, boolean isShow){
        // A new observer is made per call. Its callbacks ignore a null view instead of throwing.
        HttpRxObserver httpRxObserver = new HttpRxObserver("cancel") {
            @Override
            protected void onStart(Disposable d) {
                // With isShow false, the page loads without the loading indicator.
                if (isShow && getView()!=null) getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                // The error message is shown as a toast, and no list callback follows a failure.
                if (getView()!=null) getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView()!=null) {
                    // The response text is reparsed by the presenter's gson, so it must match
                    // TakeGrowStatisticsListBean.
                    getView().getListSuccess(gson.fromJson(response.toString(),TakeGrowStatisticsListBean.class));
                }
            }
        };
        //取消请求
        httpRxObserver.cancel();
        // The command takes the page before the filter. The subscription is tied to the host
        // activity's DESTROY event through getActivity().
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getTakeGrowStatisticsList(new TakeGrowStatisticsCmd(page,filtrateBean).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

}
