/*
 * Backs the waybill return list shown in a fragment: it loads pages of return requests and
 * performs three row actions by id, which are undo, reject and approve. Each call sends a command
 * through the user API with the host activity's DESTROY event handed to HttpRxObservable, and
 * reports through HttpRxObserver callbacks. The three actions share one success path:
 * operationSuccess with the row position and a fixed message. The host is typed as
 * BaseFragmentActivity, not a specific screen.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.WaybillReturnListBean;
import com.vallania.yjwl_inside.bean.WaybillReturnjQuaryBean;
import com.vallania.yjwl_inside.iface.main.IWaybillReturnListFragmentView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseIdCmd;
import com.vallania.yjwl_inside.network.cmd.main.WaybillReturnBackCmd;
import com.vallania.yjwl_inside.network.cmd.main.WaybillReturnCheckCmd;
import com.vallania.yjwl_inside.network.cmd.main.WaybillReturnListCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

/**
 * Describe:运单回退列表P层
 */
public class WaybillReturnListPresent extends BasePresenter<IWaybillReturnListFragmentView, BaseFragmentActivity> {

    public WaybillReturnListPresent(IWaybillReturnListFragmentView view, BaseFragmentActivity activity) {
        super(view, activity);
    }

    public void getList(String status, int page, WaybillReturnjQuaryBean waybillReturnjQuaryBean) {

        // status, page and the query bean all go into WaybillReturnListCmd. onStart is empty, so
        // no loading is shown while a page loads.
        HttpRxObserver fastJsonObserver = new HttpRxObserver() {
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
                    // The parsed bean is passed on as it is, including null if Gson returns null.
                    WaybillReturnListBean data = gson.fromJson(result.toString(), WaybillReturnListBean.class);
                    getView().getListSuccess(data);
                }
            }
        };
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).getWaybillReturnList(new WaybillReturnListCmd(status, page,waybillReturnjQuaryBean).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(fastJsonObserver);
    }

    /**
     * Undoes a return request by id using a plain BaseIdCmd. On success the view gets the row
     * position and the text 撤销成功 (undone successfully).
     */
    public void cancel(long id, final int position) {

        HttpRxObserver baseRecResultObserver = new HttpRxObserver() {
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
                if (getView() != null) getView().operationSuccess(position, "撤销成功");

            }
        };
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).waybillReturnCancel(new BaseIdCmd(id).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(baseRecResultObserver);
    }
    /**
     * Rejects a request by sending approveComment with the id to the waybillReturnBank endpoint.
     * On success the row gets 驳回成功 (rejected successfully).
     */
    public void back(long id, final int position, String approveComment) {

        HttpRxObserver baseRecResultObserver = new HttpRxObserver() {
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
                if (getView() != null) getView().operationSuccess(position, "驳回成功");

            }
        };
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).waybillReturnBank(new WaybillReturnBackCmd(id,approveComment).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(baseRecResultObserver);
    }

    /**
     * Approves a request by id alone, and success reports 审核成功 (approved successfully). Failures
     * in all three actions go to showToast with the server message.
     */
    public void check(long id, final int position) {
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
                if (getView() != null) getView().operationSuccess(position, "审核成功");
            }
        };
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).waybillReturnCheck(new WaybillReturnCheckCmd(id).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(baseRecResultObserver);
    }
}
