/*
 * Drives the issued-waybill list screen with three requests: a paged list filtered by order number
 * and billing dates, voiding a waybill, and fetching a waybill's detail. Each request builds an
 * HttpRxObserver that reports to IHaveBillingOrderListView, guards every callback with a getView()
 * null check, and subscribes through HttpRxObservable with the activity's DESTROY event. Position
 * arguments are never sent to the server; they are carried through the callbacks so the view knows
 * which list row to update.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.OrderUnpaidBean;
import com.vallania.yjwl_inside.iface.main.IHaveBillingOrderListView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.HaveBillingOrderCmd;
import com.vallania.yjwl_inside.network.cmd.main.WaybillDeleteCmd;
import com.vallania.yjwl_inside.network.cmd.main.WaybillDetailCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.HaveBillingOrderListActivity;

import io.reactivex.disposables.Disposable;

/**
 * 已开单运单列表的 Presenter
 **/
public class HaveBillingOrderListPresent extends BasePresenter<IHaveBillingOrderListView, HaveBillingOrderListActivity> {

    public HaveBillingOrderListPresent(IHaveBillingOrderListView view, HaveBillingOrderListActivity activity) {
        super(view, activity);
    }

    /**
     * 获取已开单运单列表
     *
     * @param isShow false时不显示loading窗口
     */
    public void getAvailableOrder(boolean isShow, int page, String orderNo, String startBillingDate, String endBillingDate) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                // isShow is captured from the method argument, so passing false fetches silently
                // while errors are still shown as a toast.
                if (getView() != null && isShow) {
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
                    // An empty body gives a null bean, which is passed on to getListSuccess
                    // without a check.
                    OrderUnpaidBean orderUnpaidBean = gson.fromJson(response.toString(), OrderUnpaidBean.class);
                    getView().getListSuccess(orderUnpaidBean);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getAvailableOrder(new HaveBillingOrderCmd(page,orderNo,startBillingDate,endBillingDate).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * flag=3 时走 deleteNewWaybill 作废，否则走 deleteWaybill
     */
    public void delete(String voidReason, Long id, int position, int flag) {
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
                    // The response body is ignored; success alone tells the view to remove the row
                    // at position.
                    getView().deleteSuccess(position);
                }
            }
        };
        // Both endpoints take the same WaybillDeleteCmd built from voidReason and id and share one
        // observer, so only the target call differs. A flag of 3 goes to deleteNewWaybill, and any
        // other value, such as 1 or 2, goes to deleteWaybill.
        if (flag == 3) {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).deleteNewWaybill(new WaybillDeleteCmd(voidReason, id).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
        } else {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).deleteWaybill(new WaybillDeleteCmd(voidReason, id).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
        }
    }

    /**
     * 直接获取运单详情
     *
     * @param orderNumber
     * @param position    在列表中的位置标识
     */
    public void getWaybillInfo(String orderNumber, int position) {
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
                    // The detail is handed over as the raw response string, leaving parsing to the
                    // view, together with position so it can be matched to the row it came from.
                    getView().getDetailSuccess(response.toString(), position);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getWaybillDetail(new WaybillDetailCmd(orderNumber).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
