/*
 * Presenter for the big-customer settlement list. It loads settlements for a search filter,
 * fetches one waybill's detail, and settles or deletes settlements by id. Each method pairs an
 * anonymous HttpRxObserver with a command object whose request body is posted through
 * ApiUtils.getUserApi(mActivity), and subscribes on the observable bound to ActivityEvent.DESTROY.
 * Results reach IBigCustomerBalanceListView through callbacks. getList starts without a loading
 * state; the other three calls show one.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.BigCustomerBalanceListBean;
import com.vallania.yjwl_inside.bean.BigCustomerBalanceListSearchBean;
import com.vallania.yjwl_inside.iface.main.IBigCustomerBalanceListView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.BigCustomerBalanceCmd;
import com.vallania.yjwl_inside.network.cmd.main.GetBigCustomerBalanceListCmd;
import com.vallania.yjwl_inside.network.cmd.main.WaybillDetailCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.BigCustomerBalanceListActivity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BigCustomerBalanceListPresent extends BasePresenter<IBigCustomerBalanceListView, BigCustomerBalanceListActivity> {

    public BigCustomerBalanceListPresent(IBigCustomerBalanceListView view, BigCustomerBalanceListActivity context) {
        super(view, context);
    }

    /**
     * The whole search bean is wrapped in one command, and the reply is parsed into a
     * BigCustomerBalanceListBean for getListSuccess.
     */
    public void getList(BigCustomerBalanceListSearchBean bigCustomerBalanceListSearchBean) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {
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
                    BigCustomerBalanceListBean bigCustomerBalanceListBean = gson.fromJson(data.toString(), BigCustomerBalanceListBean.class);
                    getView().getListSuccess(bigCustomerBalanceListBean);
                }
            }
        };
        GetBigCustomerBalanceListCmd bean = new GetBigCustomerBalanceListCmd(bigCustomerBalanceListSearchBean);
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getBigCustomerSettleList(bean.getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * 根据单号获取详情
     * @param orderNumber
     * @param isReprint
     */
    public void getWaybillInfo(String orderNumber, boolean isReprint) {
        // The detail reply is not parsed here.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {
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
                    // The raw reply text goes to getDetailSuccess together with isReprint. That
                    // flag only rides along to the callback and never enters the request.
                    getView().getDetailSuccess(data.toString(), isReprint);
                }
            }
        };
        WaybillDetailCmd bean = new WaybillDetailCmd(orderNumber);
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getWaybillDetail(bean.getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * Sends a list of settlement ids, wrapped in BigCustomerBalanceCmd, to the settle endpoint.
     * The confirmation screen calls that endpoint with a single id and a settlement string.
     */
    public void settle(List<Long> settleIds) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {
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
            protected void onSuccess(Object data) {
                if (getView() != null) {
                    getView().settleSuccess();
                }
            }
        };
        // One command holds every id, so settling several settlements takes a single request.
        BigCustomerBalanceCmd bean = new BigCustomerBalanceCmd(settleIds);
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).settle(bean.getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    public void delete(List<Long> settleIds, int postion) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {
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
            protected void onSuccess(Object data) {
                if (getView() != null) {
                    // postion is not sent with the request. It comes back through deleteSuccess so
                    // the view gets a single row position, even when settleIds holds several ids.
                    getView().deleteSuccess(postion);
                }
            }
        };
        BigCustomerBalanceCmd bean = new BigCustomerBalanceCmd(settleIds);
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).bigCustomerSettleDelete(bean.getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
