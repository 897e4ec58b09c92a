/*
 * Fetches one page of delivery addresses for an IDeliveryAddressListView. The caller owns the
 * DeliveryAddressListCmd that holds any filters. getList only stamps the page number on it before
 * building the request, so paging reuses one command object. The reply is parsed into
 * DeliveryAddressListBean and handed to the view. Errors show as a toast, and no loading indicator
 * is shown.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.DeliveryAddressListBean;
import com.vallania.yjwl_inside.iface.main.IDeliveryAddressListView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.DeliveryAddressListCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.DeliveryAddressListActivity;

import io.reactivex.disposables.Disposable;

public class DeliveryAddressListPresent extends BasePresenter<IDeliveryAddressListView, DeliveryAddressListActivity> {

    public DeliveryAddressListPresent(IDeliveryAddressListView view, DeliveryAddressListActivity activity) {
        super(view, activity);
    }

    /*查询远程收货地址*/
    public void getList(DeliveryAddressListCmd deliveryAddressListCmd, int page) {
        // setPage mutates the caller's command, so it keeps this page number afterwards;
        // getList(cmd, 2) then getList(cmd, 1) requests page 2 and then page 1 from the same
        // object.
        deliveryAddressListCmd.setPage(page);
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
                    DeliveryAddressListBean bean = gson.fromJson(response.toString(), DeliveryAddressListBean.class);
                    // A null parse result skips getListSuccess, so the view gets no callback at
                    // all for that page.
                    if (bean != null) {
                        getView().getListSuccess(bean);
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).deliveryList(deliveryAddressListCmd.getRequestBody()),
                getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
