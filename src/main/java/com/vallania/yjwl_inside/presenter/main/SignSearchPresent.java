/*
 * Each public method builds an anonymous HttpRxObserver, wraps an ApiUtils call with
 * HttpRxObservable bound to the activity until DESTROY, and subscribes. Answers arrive on the main
 * thread and reach the view only while getView() is non-null. signSearch also starts
 * getDestinationMonthlyBalance when it loads the first page. None of these observers has a tag, so
 * cancel() cannot stop them, and two calls in a row both run to the end.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.ClientSignBean;
import com.vallania.yjwl_inside.bean.DestinationMonthlyBalanceBean;
import com.vallania.yjwl_inside.bean.SignSearchBean;
import com.vallania.yjwl_inside.iface.main.ISignSearchView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.cmd.main.LockedSignCmd;
import com.vallania.yjwl_inside.network.cmd.main.SignSearchCmd;
import com.vallania.yjwl_inside.network.cmd.main.WaybillDetailCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.ClientSignActivity;

import io.reactivex.disposables.Disposable;

/**
 * Presenter of the customer sign workbench: the sign list, unlocking a sign, the waybill detail
 * for printing, and the destination monthly balance that the list's items are signed against.
 */
public class SignSearchPresent extends BasePresenter<ISignSearchView, ClientSignActivity> {

    public SignSearchPresent(ISignSearchView view, ClientSignActivity activity) {
        super(view, activity);
    }

    /**
     * Loads one page of the sign list. A search from the first page also fetches the destination
     * monthly balance again.
     */
    public void signSearch(SignSearchBean signSearchBean) {
        // Untagged, and onStart does nothing, so loading a list shows no loading indicator.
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
                if (getView() != null) {
                    // The data arrives as a JSON string and is parsed into ClientSignBean with the
                    // gson inherited from the base presenter.
                    getView().getListSuccess(gson.fromJson(response.toString(), ClientSignBean.class));
                }
            }
        };
        // The list request is subscribed before the balance request below. The two run in
        // parallel, and their answers may arrive in either order.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).signSearch(new SignSearchCmd(signSearchBean).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
        // Pages count from 0 here. For example, page 0 sends both the list request and the balance
        // request, while page 2 sends only the list request, so paging further leaves the shown
        // balance as it was.
        if (signSearchBean.getPagingConfig().getPage() == 0) {
            getDestinationMonthlyBalance();
        }
    }

    /*目的地月结余额*/
    public void getDestinationMonthlyBalance() {
        // Errors go to a dedicated view callback instead of a toast, so the view decides how a
        // missing balance is shown.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    getView().getDestinationMonthlyBalanceError(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    getView().getDestinationMonthlyBalanceSuccess(gson.fromJson(response.toString(), DestinationMonthlyBalanceBean.class));
                }
            }
        };
        // BaseNoParamCmd sends a body without parameters of its own.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getDestinationMonthlyBalance(new BaseNoParamCmd().getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * Cancels the sign lock of one record; the view clears the row at position.
     */
    public void locked(Long id, final int position) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                // This method shows the indicator; onError and onSuccess only pass the outcome on
                // to the view.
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
                    // The server's answer is ignored. Only the caller's row index is passed back,
                    // unchanged.
                    getView().lockedSuccess(position);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).locked(new LockedSignCmd(id).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * 根据单号获取详情, handed to the view as JSON for printing.
     */
    public void getWaybillInfo(String orderNumber, final boolean isReprint) {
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
                    // The JSON is passed on raw, without parsing, and isReprint goes through
                    // untouched.
                    getView().getDetailSuccess(response.toString(), isReprint);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getWaybillDetail(new WaybillDetailCmd(orderNumber).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
