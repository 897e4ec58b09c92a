/*
 * Sends one transport request for a sub-order number and reports the outcome to the
 * ITakeTransportView. TakeTransportCmd builds the request body and the user API makes the call.
 * HttpRxObservable ties the call to the activity's lifecycle up to ActivityEvent.DESTROY before
 * the observer subscribes. Each callback first checks getView() for null, so nothing is shown once
 * no view is attached.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.TakeTransportBean;
import com.vallania.yjwl_inside.iface.main.ITakeTransportView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.TakeTransportCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.TakeTransportActivity;

import io.reactivex.disposables.Disposable;

public class TakeTransportPresent extends BasePresenter<ITakeTransportView, TakeTransportActivity> {

    public TakeTransportPresent(ITakeTransportView view, TakeTransportActivity activity) {
        super(view, activity);
    }

    public void transportOrder(String orderSubNo){
        // onStart shows loading and onError toasts the ApiException message. onSuccess parses the
        // response's toString() text into a TakeTransportBean and passes it to transportSuccess.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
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
                    getView().transportSuccess(gson.fromJson(response.toString(), TakeTransportBean.class));
                }
            }
        };
        // Casting getActivity() to LifecycleProvider needs the activity to implement that
        // interface, or this line throws a ClassCastException.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).transportOrder(new TakeTransportCmd(orderSubNo).getRequestBody()), ((LifecycleProvider) getActivity()), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
