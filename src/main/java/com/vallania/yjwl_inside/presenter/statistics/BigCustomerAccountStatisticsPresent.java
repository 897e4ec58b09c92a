/*
 * Queries the paged bill list for big-customer accounts and shows it in an
 * IBigCustomerAccountStatisticsInfoView. queryReturnMoneyDetail wraps the filter and page number
 * in a BigCustomerAccountStatisticsCmd and calls getbigCustomBillList. Its observer shows loading
 * when isShow is true, toasts errors, or parses the reply into a BigCustomerAccountBean for
 * getListSuccess.
 */
package com.vallania.yjwl_inside.presenter.statistics;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.BigCustomerAccountBean;
import com.vallania.yjwl_inside.bean.BigCustomerAccountQueryBean;
import com.vallania.yjwl_inside.iface.statistics.IBigCustomerAccountStatisticsInfoView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.statistics.BigCustomerAccountStatisticsCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

/**
 * The host is typed as BaseFragmentActivity, whereas the other statistics presenters take a
 * BaseActivity or a specific activity.
 */
public class BigCustomerAccountStatisticsPresent extends BasePresenter<IBigCustomerAccountStatisticsInfoView, BaseFragmentActivity> {
    public BigCustomerAccountStatisticsPresent(IBigCustomerAccountStatisticsInfoView iBaseView, BaseFragmentActivity baseActivity) {
        super(iBaseView, baseActivity);
    }

    public void queryReturnMoneyDetail(
            BigCustomerAccountQueryBean bigCustomerAccountQueryBean, int pageNumber, final boolean isShow) {
        // Unlike the other statistics presenters, this observer is built with no tag argument, and
        // cancel() is not called on it before subscribing.
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {
                if (getView() != null && isShow) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onError(ApiException e) {
                // Callbacks check for a null view, so a reply arriving after the view is gone is
                // ignored.
                if (getView() != null) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object o) {
                if (getView() != null) {
                    // The reply becomes a BigCustomerAccountBean, the same type whose ContentBean
                    // the detail presenter takes as account info.
                    getView().getListSuccess(
                            gson.fromJson(o.toString(), BigCustomerAccountBean.class)
                    );
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity)
                .getbigCustomBillList(
                        new BigCustomerAccountStatisticsCmd(
                                pageNumber, bigCustomerAccountQueryBean
                        ).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }
}
