/*
 * Fetches the deliverer list from the user API and hands it to the assign-deliverer view.
 * getDelivererList builds an observer whose callbacks drive the view: onStart shows loading,
 * onError toasts the exception's message, and onSuccess parses the JSON body into DelivererBean
 * objects. The request body comes from a no-parameter command, and the request is tied to the
 * activity's DESTROY event. Each callback checks getView() for null first, so a detached view
 * receives no calls.
 */
package com.vallania.yjwl_inside.presenter.main;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.DelivererBean;
import com.vallania.yjwl_inside.iface.main.IAssignDelivererDetailView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.AssignDelivererActivity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class AssignDelivererPresent extends BasePresenter<IAssignDelivererDetailView, AssignDelivererActivity> {
    public AssignDelivererPresent(IAssignDelivererDetailView view, AssignDelivererActivity activity) {
        super(view, activity);
    }

    public void getDelivererList() {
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
                // An empty body skips parsing entirely, so the view receives no list callback for
                // that response.
                if (!TextUtils.isEmpty(response.toString())) {
                    // The anonymous TypeToken keeps the List<DelivererBean> element type, which
                    // Gson needs in order to build bean objects rather than generic maps.
                    List<DelivererBean> beans =
                            gson.fromJson(response.toString(), new TypeToken<List<DelivererBean>>() {
                            }.getType());
                    if (getView() != null) {
                        getView().getListSuccess(beans);
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity)
                .findDelivererList(new BaseNoParamCmd().getRequestBody()), mActivity, ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

}
