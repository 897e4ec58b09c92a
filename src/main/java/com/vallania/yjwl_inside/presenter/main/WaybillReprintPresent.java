/*
 * Loads a waybill's detail for the reprint screen. getWaybillInfo sends a WaybillDetailCmd through
 * the user API and hands the activity and its DESTROY event to HttpRxObservable. It returns the
 * raw reply string to the view, which does the parsing.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.iface.main.IWaybillReprintView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.WaybillDetailCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.WaybillReprintActivity;

import io.reactivex.disposables.Disposable;

/**
 * Describe:补打单P层
 */
public class WaybillReprintPresent extends BasePresenter<IWaybillReprintView, WaybillReprintActivity> {

    public WaybillReprintPresent(IWaybillReprintView view, WaybillReprintActivity activity) {
        super(view, activity);
    }

    /**
     * 获取运单详情 @param orderNumber
     *
     * @param isRefreshAdapter
     */
    public void getWaybillInfo(String orderNumber, final boolean isRefreshAdapter) {
        // isRefreshAdapter plays no part in the request; it is only passed back to
        // getDetailSuccess with the reply. Loading is shown on start, and errors go to showToast
        // with the server message.
        HttpRxObserver fastJsonObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object result) {
                if (getView() != null)
                    getView().getDetailSuccess(result.toString(), isRefreshAdapter);
            }
        };
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).getWaybillDetail(new WaybillDetailCmd(orderNumber).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(fastJsonObserver);
    }


}
