/*
 * Fetches one page of not-picked-up statistics and passes the parsed
 * NotTakeDeliveryStatisticsListBean to the view. It follows the same path as the detail presenter
 * that takes the same filter bean, but its NotTakeDeliveryStatisticsCmd carries only the page and
 * the filter, and the call goes to getNotPickupList. The HttpRxObserver shows loading when asked,
 * toasts ApiException messages and delivers results, skipping each step when getView() is null.
 * The request is bound to the activity until ActivityEvent.DESTROY.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.NotTakeDeliveryStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.NotTakeDeliveryStatisticsListBean;
import com.vallania.yjwl_inside.iface.statistics.INotTakeDeliveryStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.NotTakeDeliveryStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.statistics.activity.NotTakeDeliveryStatisticsActivity;

import io.reactivex.disposables.Disposable;

public class NotTakeDeliveryStatisticsPresent extends BasePresenter<INotTakeDeliveryStatisticsView, NotTakeDeliveryStatisticsActivity> {
    public NotTakeDeliveryStatisticsPresent(INotTakeDeliveryStatisticsView view, NotTakeDeliveryStatisticsActivity activity) {
        super(view, activity);
    }

    public void getList(NotTakeDeliveryStatisticsFiltrateBean bean, int page, final boolean isShow) {

        HttpRxObserver httpRxObserver = new HttpRxObserver("cancel") {
            @Override
            protected void onStart(Disposable d) {
                // With isShow false the request still runs and errors are still toasted; only the
                // loading indicator is suppressed.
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
                    getView().getListSuccess(gson.fromJson(response.toString(), NotTakeDeliveryStatisticsListBean.class));
                }
            }
        };
        httpRxObserver.cancel();
        // getActivity() is cast to LifecycleProvider<ActivityEvent>, so the host activity must
        // implement it or this line throws ClassCastException.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getNotPickupList(new NotTakeDeliveryStatisticsCmd(page, bean).getRequestBody()), (LifecycleProvider<ActivityEvent>) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
