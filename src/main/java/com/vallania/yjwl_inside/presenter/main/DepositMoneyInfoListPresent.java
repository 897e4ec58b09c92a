/*
 * Loads one page of deposit transaction records for the list screen. getList stamps the page
 * number onto the caller's command, posts it to the depositMoneyInfoList endpoint bound to the
 * activity's DESTROY event, and delivers the parsed DepositMoneyInfoListBean to the view.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.DepositMoneyInfoListBean;
import com.vallania.yjwl_inside.iface.main.IDepositMoneyInfoListView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.DepositMoneyInfoListCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.DepositMoneyInfoListActivity;

import io.reactivex.disposables.Disposable;

/**
 * 保证金流水列表
 */

public class DepositMoneyInfoListPresent extends BasePresenter<IDepositMoneyInfoListView,DepositMoneyInfoListActivity>{

    public DepositMoneyInfoListPresent(IDepositMoneyInfoListView iDepositMoneyInfoListView, DepositMoneyInfoListActivity activity) {
        super(iDepositMoneyInfoListView, activity);
    }

    public void getList(DepositMoneyInfoListCmd cmd,int page,boolean isShow){
        // Writes the page into the caller's own cmd object; its other fields are kept and only
        // page changes, e.g. getList(cmd, 2, false) sends cmd with page 2.
        cmd.setPage(page);
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                // Passing isShow as false suppresses the loading indicator, so a page load can run
                // without it.
                if (isShow&&getView()!=null) getView().showLoading();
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
                    DepositMoneyInfoListBean rBean = gson.fromJson(o.toString(),DepositMoneyInfoListBean.class);
                    // A null parse result is dropped, and the view gets no success call.
                    if (rBean!=null) getView().getListSuccess(rBean);
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).depositMoneyInfoList(cmd.getRequestBody()),(LifecycleProvider)getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
