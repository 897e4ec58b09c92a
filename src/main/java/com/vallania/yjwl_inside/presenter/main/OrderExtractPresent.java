/*
 * Fetches pickup order data for the waybill input screen in two ways. getListAll requests a full
 * paged list and delivers it as one OrderExtractListBean, while getList searches by page and order
 * number and delivers a plain list of OrderExtractBean. Each method builds its own HttpRxObserver
 * with no loading indicator, shows API errors as toasts, and subscribes to an observable given the
 * activity and its DESTROY event.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.OrderExtractBean;
import com.vallania.yjwl_inside.bean.OrderExtractListBean;
import com.vallania.yjwl_inside.iface.main.IOrderExtractView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.GetOrderListCmd;
import com.vallania.yjwl_inside.network.cmd.main.GetPickupOrderAllListCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.WaybillInputActivity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class OrderExtractPresent extends BasePresenter<IOrderExtractView, WaybillInputActivity> {
    public OrderExtractPresent(IOrderExtractView view, WaybillInputActivity activity) {
        super(view, activity);
    }

    public void getListAll(int page) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                if (getView() != null) {
                    // A response whose text is the literal "null" means no data, and the view is
                    // then given null instead of a parsed bean, so getAllListSuccess must accept
                    // null.
                    if(!"null".equals(o.toString())){
                        OrderExtractListBean mOrderExtractBean = gson.fromJson(o.toString(), OrderExtractListBean.class);
                        getView().getAllListSuccess(mOrderExtractBean);
                    }else {
                        getView().getAllListSuccess(null);
                    }
                }
            }
        };
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).getOrderAllList(new GetPickupOrderAllListCmd(page).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    public void getList(int page, String mOrderNumber) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                if (getView() != null) {
                    // A TypeToken subclass carries the generic List<OrderExtractBean> type past
                    // erasure, so gson builds OrderExtractBean elements rather than generic maps.
                    List<OrderExtractBean> list = gson.fromJson(o.toString(), new TypeToken<List<OrderExtractBean>>() {
                    }.getType());
                    getView().getListSuccess(list);
                }
            }
        };
        // Unlike getListAll, this sends a GetOrderListCmd, which carries both the page and the
        // order number, to the order list endpoint.
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).getOrderList(new GetOrderListCmd(page, mOrderNumber).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

}
