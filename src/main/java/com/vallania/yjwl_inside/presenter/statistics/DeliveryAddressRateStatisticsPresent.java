/*
 * Requests one page of the delivery-address sign-off report and shows it in the view. getList
 * wraps the page and filter bean in DeliveryAddressRateStatisticsCmd and posts the body to
 * getDeliveryAddress on the user API. It subscribes an observer whose three callbacks map onto the
 * view: loading on start, a toast with the error message, and a parsed
 * DeliveryAddressRateStatisticsListBean on success. Every view call is guarded against a detached
 * view.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.DeliveryAddressRateStatisticsFiltrateBean;
import com.vallania.yjwl_inside.bean.DeliveryAddressRateStatisticsListBean;
import com.vallania.yjwl_inside.iface.statistics.IDeliveryAddressRateStatisticsView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.DeliveryAddressRateStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

//配送地址签收
public class DeliveryAddressRateStatisticsPresent extends BasePresenter<IDeliveryAddressRateStatisticsView, BaseActivity> {
    public DeliveryAddressRateStatisticsPresent(IDeliveryAddressRateStatisticsView iPublicView, BaseActivity activity) {
        super(iPublicView, activity);
    }

    /**
     * The bean's page field is not touched here; the page is handed to the command next to the
     * bean, with page as the first argument.
     */
    public void getList(final DeliveryAddressRateStatisticsFiltrateBean bean, int page, final boolean isShow) {
        HttpRxObserver<Object> httpRxObserver = new HttpRxObserver<Object>("cancel") {
            @Override
            protected void onStart(Disposable d) {
                // With isShow false, the request runs without a loading indicator, which suits
                // paging or pull-to-refresh screens.
                if (isShow && getView() != null)
                    getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object data) {
                // The response text is converted by gson into the list bean before the view
                // receives it.
                if (getView() != null)
                    getView().getListSuccess(gson.fromJson(data.toString(), DeliveryAddressRateStatisticsListBean.class));
            }
        };
        httpRxObserver.cancel();
        // The activity is cast to LifecycleProvider and bound to ActivityEvent.DESTROY, so a
        // non-implementing activity throws ClassCastException here.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getDeliveryAddress(
                new DeliveryAddressRateStatisticsCmd(page,bean).getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
