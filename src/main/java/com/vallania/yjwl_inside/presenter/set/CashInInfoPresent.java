/*
 * Fetches the details of one cash record. getInfo packs amountType, orgId and id into a
 * CashInfoCmd, posts it to the same pageListDetailInfo endpoint that the balance detail list uses,
 * and parses the reply into the same BalanceInfoListBean. Errors reach the view as a toast with
 * the exception's message, and no loading indicator is raised.
 */
package com.vallania.yjwl_inside.presenter.set;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.BalanceInfoListBean;
import com.vallania.yjwl_inside.iface.set.ICashInInfoView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.set.CashInfoCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class CashInInfoPresent extends BasePresenter<ICashInInfoView, BaseActivity> {
    public CashInInfoPresent(ICashInInfoView iView, BaseActivity activity) {
        super(iView, activity);
    }

    public void getInfo(String amountType, int id,int orgId){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                if(getView()!=null){
                    BalanceInfoListBean balanceInfoListBean=gson.fromJson(response.toString(),BalanceInfoListBean.class);
                    getView().getInfoSuccess(balanceInfoListBean);
                }
            }
        };
        // CashInfoCmd takes orgId before id, the reverse of getInfo's parameter order, so a call
        // getInfo(type, 5, 9) builds the command as (type, 9, 5).
        HttpRxObservable.getObservable(ApiUtils.getUserApi(getActivity()).pageListDetailInfo(new CashInfoCmd(amountType,orgId,id).getRequestBody()),
                getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
