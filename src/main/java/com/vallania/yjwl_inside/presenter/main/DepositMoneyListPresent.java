/*
 * Fetches one page of deposit records. getList sets the page on the supplied command, sends it to
 * the depositMoneyList endpoint bound to the activity's DESTROY event, and passes the parsed
 * DepositMoneyListBean to the view.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.DepositMoneyListBean;
import com.vallania.yjwl_inside.iface.main.IDepositMoneyListView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.DepositMoneyListCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.DepositMoneyListActivity;

import io.reactivex.disposables.Disposable;

/**
 * 保证金列表
 */

public class DepositMoneyListPresent extends BasePresenter<IDepositMoneyListView,DepositMoneyListActivity>{

    public DepositMoneyListPresent(IDepositMoneyListView iDepositMoneyListView, DepositMoneyListActivity activity) {
        super(iDepositMoneyListView, activity);
    }

    public void getList(DepositMoneyListCmd cmd,int page){
        // Mutates the caller's command in place, changing only its page field before the request
        // is sent.
        cmd.setPage(page);
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            // Start does nothing here, so no loading indicator appears for any page, unlike the
            // deposit detail list.
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                if (getView()!=null){
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object o) {
                if (getView()!=null){
                    DepositMoneyListBean rBean = gson.fromJson(o.toString(),DepositMoneyListBean.class);
                    // Nothing reaches the view when the parse yields null or the view is gone.
                    if (rBean!=null) getView().getListSuccess(rBean);
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).depositMoneyList(cmd.getRequestBody()),(LifecycleProvider)getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
