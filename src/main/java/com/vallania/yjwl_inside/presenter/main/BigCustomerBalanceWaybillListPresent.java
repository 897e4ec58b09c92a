/*
 * Presenter that loads a big-customer waybill list and saves edited sub-orders through the user
 * API, then reports the outcome to the view. Each method builds an HttpRxObserver, turns its
 * arguments into a request body with a command object, and subscribes through HttpRxObservable
 * with the activity and ActivityEvent.DESTROY, tying the request to that lifecycle event. Results
 * reach the view only while getView() is non-null, and every API error becomes a toast of its
 * message.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.BigCustomerBalanceWaybillListBean;
import com.vallania.yjwl_inside.bean.BigCustomerBalanceWaybillListSearchBean;
import com.vallania.yjwl_inside.bean.BigCustomerWaybillRightSaveBean;
import com.vallania.yjwl_inside.iface.main.IBigCustomerBalanceWaybillView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.BigCustomerBalanceWaybillListSearchBeanCmd;
import com.vallania.yjwl_inside.network.cmd.main.BigCustomerWaybillRightSaveCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.BigCustomerBalanceWaybillListActivity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BigCustomerBalanceWaybillListPresent extends BasePresenter<IBigCustomerBalanceWaybillView, BigCustomerBalanceWaybillListActivity> {

    public BigCustomerBalanceWaybillListPresent(IBigCustomerBalanceWaybillView mView, BigCustomerBalanceWaybillListActivity mActivity) {
        super(mView, mActivity);
    }

    /* 大客户运单列表 */
    public void getList(BigCustomerBalanceWaybillListSearchBean bigCustomerBalanceWaybillListSearchBean) {
        // Overwrites the page size on the caller's own search bean before it is serialised, so one
        // request asks for up to 1000 rows; a null paging config would throw here.
        bigCustomerBalanceWaybillListSearchBean.getPagingConfig().setSize(1000);
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            // The list load shows no loading indicator, unlike rightSave.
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
            protected void onSuccess(Object o) {
                // The view may be detached by the time the response arrives, so the null check
                // drops late results.
                if (getView() != null) {
                    // The raw response is turned back into text with toString and parsed as JSON,
                    // so this works only if that text is valid JSON for the list bean.
                    getView().getListSuccess(gson.fromJson(o.toString(),
                            BigCustomerBalanceWaybillListBean.class));
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).achieveBigCustomerOrder(
                new BigCustomerBalanceWaybillListSearchBeanCmd(bigCustomerBalanceWaybillListSearchBean)
                        .getRequestBody()), getActivity(),
                ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /* 保存 */
    public void rightSave(long id, List<BigCustomerWaybillRightSaveBean> subOrderList) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            // Saving shows a loading indicator as soon as the request starts.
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
            protected void onSuccess(Object o) {
                // The save reply's body is not parsed; the view only receives the success signal.
                if (getView() != null) {
                    getView().saveSuccess();
                }
            }
        };

        // The waybill id and the whole sub-order list go into a single request body.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).rightSave(
                new BigCustomerWaybillRightSaveCmd(id, subOrderList)
                        .getRequestBody()), getActivity(),
                ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
