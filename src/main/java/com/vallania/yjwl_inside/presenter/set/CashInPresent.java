/*
 * Drives the withdrawal screen through three calls to the user API: getWithdrawDetail loads a
 * WithdrawDetailBean for an id, getServiceMoney asks the server for the fee on an amount, and
 * withdraw submits the request. Each method builds a command's request body, subscribes an inline
 * HttpRxObserver, and hands the outcome to the ICashInView. The activity is kept in mContext as
 * the Context for ApiUtils.getUserApi. Amounts travel as BigDecimal both into the commands and
 * back to the view.
 */
package com.vallania.yjwl_inside.presenter.set;

import android.content.Context;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.WithdrawDetailBean;
import com.vallania.yjwl_inside.iface.set.ICashInView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseIdCmd;
import com.vallania.yjwl_inside.network.cmd.main.CashInCmd;
import com.vallania.yjwl_inside.network.cmd.main.WithdrawServiceFeeCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.set.activity.CashInActivity;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;

public class CashInPresent extends BasePresenter<ICashInView, CashInActivity> {
    /**
     * Holds the same activity that is passed to the superclass. In this class it serves only to
     * obtain the user API.
     */
    Context mContext;

    public CashInPresent(ICashInView iView, CashInActivity activity) {
        super(iView, activity);
        mContext = activity;
    }

    public void getWithdrawDetail(int id) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    // Detail failures go to a dedicated error callback that receives the whole
                    // exception, unlike the toast used by the other two calls.
                    getView().getWithdrawDetailError(e);

                }
            }

            @Override
            protected void onSuccess(Object response) {
                // Parsing runs before the view check, so the response is parsed even when no view
                // is attached.
                WithdrawDetailBean withdrawDetailBean = gson.fromJson(response.toString(), WithdrawDetailBean.class);
                if (getView() != null) {
                    getView().getWithdrawDetailSuccess(withdrawDetailBean);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getWithdrawDetail(new BaseIdCmd(id).getRequestBody()),
                getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * applyAmout, bankAccount and id are passed to CashInCmd in that order.
     */
    public void withdraw(BigDecimal applyAmout,String bankAccount,int id) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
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
                    // The response body is not read, and the view is given back the amount it
                    // submitted: a submitted 100.00 is reported as 100.00.
                    getView().cashInSuccess(applyAmout);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).orgWithdrawSubmit(new CashInCmd(applyAmout, bankAccount,id).getRequestBody()),
                getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * Fetches the fee without a loading indicator, and amount and orgId go to
     * WithdrawServiceFeeCmd in that order.
     */
    public void getServiceMoney(BigDecimal amount,int orgId){
        HttpRxObserver httpRxObserver=new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                if(getView()!=null){
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                try {
                    // The response's string form must be a plain decimal: "2.50" becomes
                    // BigDecimal 2.50, while a non-numeric reply throws NumberFormatException.
                    BigDecimal bigDecimal=new BigDecimal(response.toString());
             getView().getServiceMoneySuccess(bigDecimal);
                }catch (Exception e){
                        e.printStackTrace();
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).getWithdrawServiceFee(new WithdrawServiceFeeCmd(amount,orgId).getRequestBody()),
                getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
