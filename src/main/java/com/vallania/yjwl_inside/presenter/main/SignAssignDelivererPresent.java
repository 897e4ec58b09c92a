/*
 * Presenter that submits a deliverer scan for one order. The OrderDelivererBean is turned into a
 * SignAssignDelivererCmd request body and sent to deliverymanScan, and on success the same bean is
 * handed back to the view.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.OrderDelivererBean;
import com.vallania.yjwl_inside.iface.main.ISignAssignDelivererDetailView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.SignAssignDelivererCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.SignAssignDelivererActivity;

import io.reactivex.disposables.Disposable;

public class SignAssignDelivererPresent extends BasePresenter<ISignAssignDelivererDetailView, SignAssignDelivererActivity> {

    public SignAssignDelivererPresent(ISignAssignDelivererDetailView iFaceView, SignAssignDelivererActivity activity) {
        super(iFaceView, activity);
    }

    /**
     * The server's response body is ignored: success only confirms the request, and the view gets
     * back the bean it passed in. Failures are shown as a toast with the ApiException message.
     */
    public void getDelivererList(final OrderDelivererBean orderDelivererBean) {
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
                    getView().signAssignSuccess(orderDelivererBean);
                }
            }
        };
        // mActivity is cast to LifecycleProvider so the request is tied to the activity's DESTROY
        // event.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).deliverymanScan(new SignAssignDelivererCmd(orderDelivererBean).getRequestBody()), (LifecycleProvider) mActivity, ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

}
