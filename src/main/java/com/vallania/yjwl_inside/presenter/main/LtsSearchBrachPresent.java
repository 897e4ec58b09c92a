/*
 * Presenter that runs a paged keyword search for destinations. searchDestination sends keyword and
 * pageNo in an LtsSearchBrachCmd and passes the parsed LtsSsearchBrachBean to the view.
 */
package com.vallania.yjwl_inside.presenter.main;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.LtsSsearchBrachBean;
import com.vallania.yjwl_inside.iface.main.ILtsSearchBrachView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.LtsSearchBrachCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.LtsSearchBrachActivity;

import io.reactivex.disposables.Disposable;

public class LtsSearchBrachPresent extends BasePresenter<ILtsSearchBrachView, LtsSearchBrachActivity> {

    /**
     * The activity held as a Context; searchDestination passes it to ApiUtils.getUserApi.
     */
    private Context mcontext;

    public LtsSearchBrachPresent(ILtsSearchBrachView view, LtsSearchBrachActivity activity) {
        super(view, activity);
        mcontext = activity;
    }

    /**
     * pageNo is sent as given; the presenter keeps no paging state, so the caller tracks the page
     * and requests each one itself.
     */
    public void searchDestination(String keyword, int pageNo) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }
            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }
            @Override
            protected void onSuccess(Object objec) {
                // Only the success result is parsed; errors reach the view as a toast with the
                // ApiException message.
                if (getView() != null)
                    getView().searchDestinationSuccess(gson.fromJson(objec.toString(), LtsSsearchBrachBean.class));
            }
        };
        // Subscribing starts the request; the activity must implement LifecycleProvider for the
        // cast to succeed.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mcontext).searchDestination(new LtsSearchBrachCmd(keyword,pageNo).getRequestBody()),
                (LifecycleProvider) getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
    }
