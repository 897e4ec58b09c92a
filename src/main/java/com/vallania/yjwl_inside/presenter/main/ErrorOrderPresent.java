/*
 * Fetches one page of error waybills filtered by phone from the getErrorBilling endpoint. It
 * passes the parsed OrderUnpaidBean to IErrorOrderView, or shows a toast with the server message
 * on failure. No loading is shown, and a result is dropped if getView() is null.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.OrderUnpaidBean;
import com.vallania.yjwl_inside.iface.main.IErrorOrderView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.GetOrderListCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.ErrorOrderActivity;

import io.reactivex.disposables.Disposable;

/**
 * 错误运单列表的 Presenter
 **/
public class ErrorOrderPresent extends BasePresenter<IErrorOrderView, ErrorOrderActivity> {

    public ErrorOrderPresent(IErrorOrderView view, ErrorOrderActivity activity) {
        super(view, activity);
    }

    public void getList(int page, String phone) {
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
                    // The error list reuses OrderUnpaidBean as its response shape, and the result
                    // goes to the view even if Gson returns null.
                    OrderUnpaidBean orderUnpaidBean = gson.fromJson(response.toString(), OrderUnpaidBean.class);
                    getView().getListSuccess(orderUnpaidBean);
                }
            }
        };
        // page and phone travel together in GetOrderListCmd, and the subscription is built with
        // the activity and ActivityEvent.DESTROY so it follows the screen's lifecycle.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getErrorBilling(new GetOrderListCmd(page,phone).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

}
