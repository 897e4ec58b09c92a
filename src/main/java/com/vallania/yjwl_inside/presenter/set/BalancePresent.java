/*
 * Backs the balance screen with two independent requests: getList pages through balance records
 * filtered by id, start and end dates and amount type, and findBalance fetches the balance for an
 * id. Each builds a command's request body, sends it through the user API, and uses gson to parse
 * the response string into a BalanceListBean or a BalanceBean for the view. Both routes send
 * errors to the same infoError callback, which hands the view the ApiException itself rather than
 * a toast text.
 */
package com.vallania.yjwl_inside.presenter.set;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.BalanceBean;
import com.vallania.yjwl_inside.bean.BalanceListBean;
import com.vallania.yjwl_inside.iface.set.IBalanceView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseIdCmd;
import com.vallania.yjwl_inside.network.cmd.main.BalanceListCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.set.activity.BalanceActivity;

import io.reactivex.disposables.Disposable;

public class BalancePresent extends BasePresenter<IBalanceView,BalanceActivity> {
    public BalancePresent(IBalanceView iView, BalanceActivity activity) {
        super(iView, activity);
    }

    /*
     *获取 列表
     *
     */
    public void getList(int page,int id,String startDate,String endDate,String amountType){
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
                    getView().infoError(e);
                }
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    BalanceListBean listBean =gson.fromJson(response.toString(),BalanceListBean.class);
                    getView().getListSuccess(listBean);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(getActivity()).getAppPageList(new BalanceListCmd(page,id,startDate,endDate,amountType).getRequestBody()),
                getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /*
     *获取余额
     *
     */
    public void findBalance(int id){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                if(getView()!=null){
                    // A failure here reaches the same infoError as a getList failure, so the call
                    // alone does not tell the view which request failed.
                    getView().infoError(e);
                }
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    // The parsed balance goes to findBalanceSuccess, which is separate from the
                    // list callback.
                    BalanceBean balanceBean =gson.fromJson(response.toString(), BalanceBean.class);
                    getView().findBalanceSuccess(balanceBean);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).findBalanceByOrgId(new BaseIdCmd(id).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
