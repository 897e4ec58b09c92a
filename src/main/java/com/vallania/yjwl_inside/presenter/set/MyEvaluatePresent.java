/*
 * Loads pages of evaluation records for the evaluation screen. getEvluateList reuses
 * GetOrderListCmd with only the page varying, posts it to getEvluateList on the user API, and
 * parses the reply into a MyEvaluateBean for getEvaluateListSuccess. Every page raises the loading
 * indicator, and errors become a toast with the exception message.
 */
package com.vallania.yjwl_inside.presenter.set;

import android.content.Context;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.MyEvaluateBean;
import com.vallania.yjwl_inside.iface.set.IMyEvaluateView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.GetOrderListCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.set.activity.SetMyEvaluateActivity;

import io.reactivex.disposables.Disposable;

public class MyEvaluatePresent extends BasePresenter<IMyEvaluateView, SetMyEvaluateActivity> {
    /**
     * The activity passed to the constructor, kept as the Context for ApiUtils.getUserApi.
     */
    Context mContext;

    public MyEvaluatePresent(IMyEvaluateView iView, SetMyEvaluateActivity activity) {
        super(iView, activity);
        mContext = activity;
    }

    /**
     * page is the only input, so callers cannot change the command's second argument.
     */
    public void getEvluateList(int page) {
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
                    getView().getEvaluateListSuccess(gson.fromJson(response.toString(), MyEvaluateBean.class));
                }
            }
        };
        // The second argument to GetOrderListCmd is fixed here, so each request differs only by
        // page.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getEvluateList(new GetOrderListCmd(page, "").getRequestBody()),
                getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
