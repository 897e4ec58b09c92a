/*
 * Drives a screen that shows an organisation's balance and submits a recharge against it, turning
 * view calls into HTTP requests through the shared observable helper. Each request is bound to the
 * activity's DESTROY event, so its subscription ends with the screen. Every callback checks
 * getView() first because the view may be gone when the response lands. Balance lookups report
 * failure through a dedicated view method, while recharge failures only raise a toast.
 */
package com.vallania.yjwl_inside.presenter.set;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.BalanceBean;
import com.vallania.yjwl_inside.iface.set.IAdvanceBalanceRechargeView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseIdCmd;
import com.vallania.yjwl_inside.network.cmd.set.AdvanceBalanceRechargeCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.set.activity.AdvanceBalanceRechargeActivity;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;

public class AdvanceBalanceRechargePresent extends BasePresenter<IAdvanceBalanceRechargeView,AdvanceBalanceRechargeActivity>{

    public AdvanceBalanceRechargePresent(IAdvanceBalanceRechargeView view, AdvanceBalanceRechargeActivity activity) {
        super(view, activity);
    }

    /**
     * Shows loading on subscribe, then parses the response text into a BalanceBean with the
     * inherited gson and passes it to the view, or hands the ApiException to findBalanceError.
     */
    public void findBalance(int orgId){
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    getView().findBalanceError(e);
                }
            }

            @Override
            protected void onSuccess(Object t) {
                if (getView() != null) {
                    BalanceBean result = gson.fromJson(t.toString(), BalanceBean.class);
                    getView().findBalanceSuccess(result);
                }
            }
        };
        // The activity is cast to LifecycleProvider so the call can be tied to
        // ActivityEvent.DESTROY; the cast requires the activity to implement that interface.
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).findBalanceByOrgId(new BaseIdCmd(orgId).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * Sends the amount and pay password together in one command body; on success the view is only
     * told the recharge went through, and no response data is read.
     */
    public void advanceRecharge(BigDecimal money,String payPassword){
        HttpRxObserver observer = new HttpRxObserver() {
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
            protected void onSuccess(Object t) {
                if (getView() != null) {
                    getView().advanceRechargeSuccess();
                }
            }
        };
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).advanceBalanceRecharge(new AdvanceBalanceRechargeCmd(money,payPassword).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }
}
