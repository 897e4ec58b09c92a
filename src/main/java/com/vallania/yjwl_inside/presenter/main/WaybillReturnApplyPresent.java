/*
 * Submits a waybill return request for the apply screen. applyFor packs the order number, reason,
 * contact and contact phone into a WaybillReturnApplyForCmd. It posts that through the user API
 * with the activity's DESTROY event handed to HttpRxObservable. The view is then either told the
 * request succeeded or shown the error message.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.iface.main.IWaybillReturnApplyView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.WaybillReturnApplyForCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.WaybillReturnApplyActivity;

import io.reactivex.disposables.Disposable;

/**
 * Describe:运单回退申请P层
 */
public class WaybillReturnApplyPresent extends BasePresenter<IWaybillReturnApplyView, WaybillReturnApplyActivity> {

    public WaybillReturnApplyPresent(IWaybillReturnApplyView view, WaybillReturnApplyActivity activity) {
        super(view, activity);
    }

    public void applyFor(String orderNo, String reason, String link, String linkPhone) {
        HttpRxObserver baseRecResultObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object result) {
                // The reply body is ignored; applySuccess takes no arguments, so the view learns
                // only that the request was accepted.
                if (getView() != null) getView().applySuccess();
            }
        };
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).waybillReturnApplyFor(new WaybillReturnApplyForCmd(orderNo, reason, link, linkPhone).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(baseRecResultObserver);
    }

}
