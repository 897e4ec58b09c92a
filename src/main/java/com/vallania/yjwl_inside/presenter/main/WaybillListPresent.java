/*
 * Drives the waybill query list: it loads pages of waybills, voids a waybill through one of two
 * endpoints, and fetches one waybill's detail. Each call turns a command into a request body for
 * the user API. It hands the activity and its DESTROY event to HttpRxObservable and reports to the
 * view from HttpRxObserver callbacks. The row position passed to the void and detail calls is not
 * sent to the server; it is handed back to the view on success.
 */
package com.vallania.yjwl_inside.presenter.main;

import android.text.TextUtils;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.WaybillListBean;
import com.vallania.yjwl_inside.iface.main.IWaybillListView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.WaybillDeleteCmd;
import com.vallania.yjwl_inside.network.cmd.main.WaybillDetailCmd;
import com.vallania.yjwl_inside.network.cmd.main.WaybillQueryCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.WaybillListActivity;

import io.reactivex.disposables.Disposable;

/**
 * Describe:运单查询页P层
 */
public class WaybillListPresent extends BasePresenter<IWaybillListView, WaybillListActivity> {

    public WaybillListPresent(IWaybillListView view, WaybillListActivity activity) {
        super(view, activity);
    }

    /**
     * 获取运单列表 @param cmd
     *
     * @param page
     */
    public void getList(WaybillQueryCmd cmd, final int page) {
        //设置页码
        cmd.setPage(page);

        // setPage changes the caller's cmd in place, so the cmd keeps the last requested page
        // after this call. onStart is empty, so no loading indicator is shown while a page loads.
        HttpRxObserver simpleJsonObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object result) {
                if (getView() != null) {
                    WaybillListBean bean = gson.fromJson(result.toString(), WaybillListBean.class);
                    // If Gson yields null, for example on an empty body, getListSuccess is not
                    // called and the view gets no callback at all.
                    if (bean != null) {
                        getView().getListSuccess(bean);
                    }
                }
            }
        };
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).getWaybillList(cmd.getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(simpleJsonObserver);
    }

    /**
     * 作废运单 @param voidReason
     *
     * @param orderId
     * @param position
     */
    public void deleteNew(String voidReason, final long orderId, final int position) {
        // Always uses the deleteNewWaybill endpoint with the two-argument command. On success the
        // row's position goes back to deleteSuccess.
        HttpRxObserver baseRecResultObserver = new HttpRxObserver() {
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
                if (getView() != null) getView().deleteSuccess(position);
            }
        };
        HttpRxObservable

                .getObservable(ApiUtils.getUserApi(mActivity).deleteNewWaybill(new WaybillDeleteCmd(voidReason, orderId).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(baseRecResultObserver);
    }


    /**
     * 运单作废，接口返回提示信息时交由页面处理
     */
    public void delete(final String voidReason, final long orderId, final int position, final boolean warning) {
        // warning is sent inside the command, and the reply text decides the outcome, not only
        // whether the call succeeded.
        HttpRxObserver baseRecResultObserver = new HttpRxObserver() {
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

                if (getView() != null) {

                    // The reply is read as a JSON string. Non-empty text goes to deleteError
                    // together with the original reason, id and position. Null or empty text, both
                    // caught by TextUtils.isEmpty, counts as a completed void.
                    String warningMsg = gson.fromJson(result.toString(), String.class);
                    if (!TextUtils.isEmpty(warningMsg)) {
                        getView().deleteError(voidReason, orderId, position, warningMsg);
                    } else {
                        getView().deleteSuccess(position);
                    }
                }
            }
        };
        HttpRxObservable

                .getObservable(ApiUtils.getUserApi(mActivity).deleteWaybill(new WaybillDeleteCmd(voidReason, orderId, warning).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(baseRecResultObserver);
    }

    /**
     * 获取运单详情 @param orderNumber
     *
     * @param position
     */
    public void getWaybillInfo(String orderNumber, final int position) {
        // Uses the one-argument WaybillDetailCmd and hands the raw detail string back together
        // with the row position.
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
                    getView().getDetailSuccess(result.toString(), position);
            }
        };
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).getWaybillDetail(new WaybillDetailCmd(orderNumber).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(fastJsonObserver);
    }
}
