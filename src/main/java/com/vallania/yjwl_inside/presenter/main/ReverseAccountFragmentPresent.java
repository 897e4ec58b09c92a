/*
 * Backs a fragment listing reverse-account entries: getList loads one page filtered by status and
 * a query bean, cancel withdraws an entry by id, and apply sends an approval decision by order
 * number. cancel and apply hand the caller's list position back to the view on success, so the
 * view can update that row without reloading the page. The host is typed only as
 * BaseFragmentActivity, and every request is tied to its DESTROY event.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.ReverseAccountListBean;
import com.vallania.yjwl_inside.bean.ReverseStatus;
import com.vallania.yjwl_inside.bean.WaybillReturnjQuaryBean;
import com.vallania.yjwl_inside.iface.main.IReverseAccountFragmentView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseIdCmd;
import com.vallania.yjwl_inside.network.cmd.main.ReverseAccountApplyCmd;
import com.vallania.yjwl_inside.network.cmd.main.ReverseAccountListCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class ReverseAccountFragmentPresent extends BasePresenter<IReverseAccountFragmentView, BaseFragmentActivity> {
    public ReverseAccountFragmentPresent(IReverseAccountFragmentView iView, BaseFragmentActivity activity) {
        super(iView, activity);

    }

    //获取反结账列表
    public void getList(String status, int page, WaybillReturnjQuaryBean waybillReturnjQuaryBean) {


        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            // No loading indicator is shown, so paging happens without a dialog.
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
            protected void onSuccess(Object data) {
                if (getView() != null) {
                    // The whole page response is parsed into one ReverseAccountListBean for the
                    // view.
                    getView().getListSuccess(gson.fromJson(data.toString(), ReverseAccountListBean.class));
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getReverseList(new ReverseAccountListCmd(status, page, waybillReturnjQuaryBean).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);

    }

    //反结账取消
    public void cancel(long id, int position) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                // Unlike the other callbacks, there is no getView() null check here, so the view
                // must still be attached when the request starts.
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object data) {
                if (getView() != null) {
                    // Only the position passed in is returned; the view must still hold the same
                    // list order for it to point at the right row.
                    getView().cancelSuccess(position);
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).reverseCancel(new BaseIdCmd(id).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    //反结账审批
    public void apply(String orderNo, ReverseStatus reverseStatus, int position) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                // As in cancel, showLoading is called without checking for a null view.
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object data) {
                if (getView() != null)
                    getView().applySuccess(reverseStatus, position);
            }
        };

        // The decision is sent keyed by order number rather than by the entry id that cancel uses.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).reverseApply(new ReverseAccountApplyCmd(orderNo, reverseStatus).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }




}
