/*
 * Loads one page of not-picked-up detail statistics for an arrival organisation and passes the
 * parsed NotTakeDeliveryInfoStatisticsListBean to the view. getList packs the filter bean, the
 * page and arriveOrgId into a NotTakeDeliveryInfoStatisticsCmd body for the getNotPickupDetailList
 * endpoint. It then subscribes an HttpRxObserver whose callbacks show loading, toast errors or
 * deliver the list, each only while getView() is non-null. The subscription is handed the activity
 * and ActivityEvent.DESTROY, so its lifetime follows the activity.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.NotTakeDeliveryInfoStatisticsListBean;
import com.vallania.yjwl_inside.bean.NotTakeDeliveryStatisticsFiltrateBean;
import com.vallania.yjwl_inside.iface.statistics.INotTakeDeliveryInfoStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.NotTakeDeliveryInfoStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.statistics.activity.NotTakeDeliveryStatisticsInfoActivity;

import io.reactivex.disposables.Disposable;

public class NotTakeDeliveryInfoStatisticsPresent extends BasePresenter<INotTakeDeliveryInfoStatisticsView, NotTakeDeliveryStatisticsInfoActivity> {
    public NotTakeDeliveryInfoStatisticsPresent(INotTakeDeliveryInfoStatisticsView view, NotTakeDeliveryStatisticsInfoActivity activity) {
        super(view, activity);
    }

    /**
     * arriveOrgId is a boxed Long passed straight through, so a null value reaches the command as
     * null rather than being rejected here.
     */
    public void getList(NotTakeDeliveryStatisticsFiltrateBean bean, int page, final boolean isShow, Long arriveOrgId) {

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
                // The response is turned back into text with toString() and parsed by gson;
                // malformed JSON makes gson throw inside this callback.
                if (getView() != null) {
                    getView().getListSuccess(gson.fromJson(response.toString(), NotTakeDeliveryInfoStatisticsListBean.class));
                }
            }
        };
        httpRxObserver.cancel();
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getNotPickupDetailList(new NotTakeDeliveryInfoStatisticsCmd(page, bean,arriveOrgId).getRequestBody()), (LifecycleProvider<ActivityEvent>) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
