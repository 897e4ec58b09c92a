/*
 * Reads and changes a user's credit line on the adjust-quota screen. getInfo wraps an organisation
 * id in DepositMoneyInfoCmd and calls getCreditLineByOrgId, while update posts a caller-built
 * DepositMoneyUpdateCmd to updateCreditLine. Both parse the reply into DepositMoneyItemBean with
 * the presenter's gson, show loading on start, toast server errors and are bound to the activity's
 * DESTROY event. The two calls share no state.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.DepositMoneyItemBean;
import com.vallania.yjwl_inside.iface.main.IDepositMoneyUpdateView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.DepositMoneyInfoCmd;
import com.vallania.yjwl_inside.network.cmd.main.DepositMoneyUpdateCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.DepositMoneyUpdateActivity;

import io.reactivex.disposables.Disposable;

/**
 * 调整用户额度
 */

public class DepositMoneyUpdatePresent extends BasePresenter<IDepositMoneyUpdateView,DepositMoneyUpdateActivity>{

    public DepositMoneyUpdatePresent(IDepositMoneyUpdateView iDepositMoneyUpdateView, DepositMoneyUpdateActivity activity) {
        super(iDepositMoneyUpdateView, activity);
    }

    public void getInfo(int orgId){
        // A new command is built on each call, and orgId is the only field this method sets on it.
        DepositMoneyInfoCmd cmd = new DepositMoneyInfoCmd();
        cmd.setOrgId(orgId);
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView()!=null) getView().showLoading();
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
                    DepositMoneyItemBean rBean = gson.fromJson(o.toString(),DepositMoneyItemBean.class);
                    // If parsing yields null, getInfoSuccess is skipped and the view gets no
                    // success call.
                    if (rBean!=null) getView().getInfoSuccess(rBean);
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getCreditLineByOrgId(cmd.getRequestBody()),(LifecycleProvider)getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * The caller supplies the prepared command; this method sends it unchanged.
     */
    public void update(DepositMoneyUpdateCmd cmd){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView()!=null) getView().showLoading();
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
                    DepositMoneyItemBean rBean = gson.fromJson(o.toString(),DepositMoneyItemBean.class);
                    // Unlike getInfo, the view is notified on every success, with the bean or with
                    // null when parsing yields null, so updateSuccess must accept null.
                    if (rBean!=null) getView().updateSuccess(rBean);
                    else getView().updateSuccess(null);
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).updateCreditLine(cmd.getRequestBody()),(LifecycleProvider)getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
