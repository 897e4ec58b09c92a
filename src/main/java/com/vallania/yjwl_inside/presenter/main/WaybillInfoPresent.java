/*
 * Drives the waybill detail screen: each public method builds a command object, turns it into a
 * request body, sends it through the user API and subscribes an HttpRxObserver whose callbacks
 * report to the view. The activity and its DESTROY event are handed to HttpRxObservable with every
 * request so it can be bound to the activity's lifecycle. Replies reach the view as raw strings.
 * The route trace is the exception: it is parsed into beans here with the inherited gson. The
 * methods keep no state of their own, so they can be called in any order.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.WaybillRoutersBean;
import com.vallania.yjwl_inside.iface.main.IWaybillInfoView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.MenuButtonAuthCmd;
import com.vallania.yjwl_inside.network.cmd.main.WaybillDeleteCmd;
import com.vallania.yjwl_inside.network.cmd.main.WaybillDetailCmd;
import com.vallania.yjwl_inside.network.cmd.main.WaybillDetailPermissionsCmd;
import com.vallania.yjwl_inside.network.cmd.main.WaybillRouterCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.WaybillInfoActivity;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Describe:运单详情P层
 */
public class WaybillInfoPresent extends BasePresenter<IWaybillInfoView, WaybillInfoActivity> {

    public WaybillInfoPresent(IWaybillInfoView view, WaybillInfoActivity activity) {
        super(view, activity);
    }

    /**
     * Asks the server for button permissions under the fixed code given to MenuButtonAuthCmd. The
     * raw reply string goes to getMenuButtonAuthSuccess, and the view does the parsing.
     */
    public void getMenuButtonAuth() {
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
                    getView().getMenuButtonAuthSuccess(result.toString());
            }
        };

        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).getMenuButtonAuth(new MenuButtonAuthCmd("APPYDGL").getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(fastJsonObserver);

    }

    /**
     * 获取运单详情 */
    public void getWaybillInfo(String orderNumber, final boolean isShow,  boolean isUnpaid, final boolean iisHomeShowDetail, final boolean isPermissions) {
        // isShow only decides whether onStart shows the loading indicator; errors and success
        // reach the view either way. isPermissions is passed to getDetailSuccess unchanged. It
        // does not by itself say which endpoint replied, because that also depends on
        // iisHomeShowDetail.
        HttpRxObserver fastJsonObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null&&isShow) getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object result) {
                if (getView() != null)
                    getView().getDetailSuccess(result.toString(),isPermissions);
            }
        };
        // The permissions lookup runs only when both flags are true. For example,
        // iisHomeShowDetail true with isPermissions false falls through to the plain detail
        // request. isUnpaid is read only on that second path.
        if(iisHomeShowDetail&&isPermissions){
            HttpRxObservable
                    .getObservable(ApiUtils.getUserApi(mActivity).findOrderPermissions(new WaybillDetailPermissionsCmd(orderNumber).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                    .subscribe(fastJsonObserver);

        }else {
            HttpRxObservable
                    .getObservable(ApiUtils.getUserApi(mActivity).getWaybillDetail(new WaybillDetailCmd(orderNumber,true,isUnpaid).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                    .subscribe(fastJsonObserver);
        }
    }

    /**
     * 运单作废 @param voidReason
     *
     * @param orderId
     * @param flag
     */
    public void delete(String voidReason, final long orderId, final int flag) {
        // flag only selects the endpoint, and success carries no data. The view learns only that
        // the void went through.
        HttpRxObserver fastJsonObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object result) {
                if (getView() != null)
                    getView().deleteSuccess();
            }
        };

        // flag 为 3 时走 deleteNewWaybill 接口
        if (flag == 3) {
            // Only flag 3 uses deleteNewWaybill. Any other value, e.g. 1 or 0, uses deleteWaybill
            // below with the same command body.
            HttpRxObservable
                    .getObservable(ApiUtils.getUserApi(mActivity).deleteNewWaybill(new WaybillDeleteCmd(voidReason, orderId).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                    .subscribe(fastJsonObserver);
        } else {
            HttpRxObservable
                    .getObservable(ApiUtils.getUserApi(mActivity).deleteWaybill(new WaybillDeleteCmd(voidReason, orderId).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                    .subscribe(fastJsonObserver);
        }
    }

    /**
     * 运单轨迹
     */
    public void getWaybillRouters(long orderId) {
        HttpRxObserver fastJsonObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                // The route trace reports failure through showToast2 instead of showToast.
                if (getView() != null) getView().showToast2(e.getMsg());
            }

            @Override
            protected void onSuccess(Object result) {
                if (getView() != null) {
                    // A TypeToken keeps the List element type so Gson builds WaybillRoutersBean
                    // objects instead of generic maps. Parsing is skipped when the view is gone.
                    List<WaybillRoutersBean> data = gson.fromJson(result.toString(), new TypeToken<List<WaybillRoutersBean>>(){}.getType());
                    getView().getRouterSuccess(data);
                }
            }
        };
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).getWaybillRouters(new WaybillRouterCmd(orderId).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(fastJsonObserver);
    }

}
