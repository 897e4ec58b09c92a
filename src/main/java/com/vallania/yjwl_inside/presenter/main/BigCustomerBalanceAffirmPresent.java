/*
 * Presenter for the big-customer settlement confirmation screen. It loads the waybills of one
 * settlement, removes or adds waybills on it, settles it through either of two endpoints, and
 * deletes settlements. Every public method follows the same path: it builds an anonymous
 * HttpRxObserver, wraps its arguments in a command object, and posts that command's request body
 * through ApiUtils.getUserApi(mActivity). It then subscribes the observer to the observable that
 * HttpRxObservable.getObservable returns for the activity and ActivityEvent.DESTROY. Results reach
 * IBigCustomerBalanceAffirmView only through callbacks, and the presenter keeps no state between
 * calls.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.BigCustomerBalanceWaybillListBean;
import com.vallania.yjwl_inside.bean.BigCustomerSettleV2SuccessBean;
import com.vallania.yjwl_inside.bean.BigCustomerWaybillRightSaveBean;
import com.vallania.yjwl_inside.iface.main.IBigCustomerBalanceAffirmView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.BigCustomerBalanceAffirmListCmd;
import com.vallania.yjwl_inside.network.cmd.main.BigCustomerBalanceCmd;
import com.vallania.yjwl_inside.network.cmd.main.BigCustomerBalanceV2Cmd;
import com.vallania.yjwl_inside.network.cmd.main.BigCustomerWaybillRightSaveCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.BigCustomerBalanceAffirmActivity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class BigCustomerBalanceAffirmPresent extends BasePresenter<IBigCustomerBalanceAffirmView, BigCustomerBalanceAffirmActivity> {

    public BigCustomerBalanceAffirmPresent(IBigCustomerBalanceAffirmView view, BigCustomerBalanceAffirmActivity context) {
        super(view, context);
    }

    /**
     * 大客户结算确认清单列表
     * @param pageNo
     * @param settleId
     */
    public void getList(int pageNo, long settleId, String orderNo) {
        // Each call creates its own observer, so overlapping requests never share callbacks.
        // onStart shows the loading state. onError turns the ApiException message into a toast.
        // onSuccess hands back the parsed page.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable disposable) {
                // Every callback checks getView() first. A result that arrives while the presenter
                // has no view is dropped rather than dereferencing null.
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
                    // The payload is turned back into text with toString() and parsed by the
                    // inherited gson into one page of waybills. The view gets the parsed bean, not
                    // the raw data.
                    BigCustomerBalanceWaybillListBean bigCustomerBalanceWaybillListBean = gson.fromJson(data.toString(), BigCustomerBalanceWaybillListBean.class);
                    getView().getListSuccess(bigCustomerBalanceWaybillListBean);
                }
            }
        };
        // This uses the three-argument command, so orderNo is passed along with the page number
        // and settlement id. The info screen calls the same achieveOrder endpoint with only the
        // page number and settlement id.
        BigCustomerBalanceAffirmListCmd bean = new BigCustomerBalanceAffirmListCmd(pageNo, settleId, orderNo);
        // The activity and ActivityEvent.DESTROY go to HttpRxObservable together with the API
        // call, which ties the request to that lifecycle event of the activity.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).achieveOrder(bean.getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * 确认清单删除或添加运单
     * @param settleId
     * @param list
     * @param postion
     */
    public void appDelete(long settleId, List<BigCustomerWaybillRightSaveBean> list, int postion) {
        // For this request, success is reported only as deleteWaybillSuccess(postion). The reply
        // payload is never read.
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
                    // postion never enters the request. The closure holds it and echoes it back to
                    // the view with the result, which marks the row the finished call belongs to.
                    getView().deleteWaybillSuccess(postion);
                }
            }
        };
        // The settlement id and the whole list of waybill entries go into one command, so a single
        // request carries every entry to change.
        BigCustomerWaybillRightSaveCmd bean = new BigCustomerWaybillRightSaveCmd(settleId, list);
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).appDelete(bean.getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * Settles one settlement through the settle endpoint, sending the settlement string with the
     * id. On success the view gets settleSuccess() with nothing parsed from the reply.
     */
    public void settle(Long settleId, String settlement) {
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
        // BigCustomerBalanceV2Cmd is built here with two arguments, while settleV2 below uses its
        // one-argument form with only the id.
        BigCustomerBalanceV2Cmd bean = new BigCustomerBalanceV2Cmd(settleId, settlement);
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).settle(bean.getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * Settles through the settleV2 endpoint with only the settlement id. Unlike settle, it parses
     * the reply into a BigCustomerSettleV2SuccessBean and passes that to the view.
     */
    public void settleV2(Long settleId) {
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
                    BigCustomerSettleV2SuccessBean bigCustomerSettleV2SuccessBean = gson.fromJson(data.toString(), BigCustomerSettleV2SuccessBean.class);
                    getView().settleV2Success(bigCustomerSettleV2SuccessBean);
                }
            }
        };
        BigCustomerBalanceV2Cmd bean = new BigCustomerBalanceV2Cmd(settleId);
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).settleV2(bean.getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * Deletes settlements by id, sending the whole list in one request. Success is reported
     * through deleteSuccess() with no position, unlike the list screen's delete.
     */
    public void delete(List<Long> settleIds) {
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
                    getView().deleteSuccess();
                }
            }
        };
        BigCustomerBalanceCmd bean = new BigCustomerBalanceCmd(settleIds);
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).bigCustomerSettleDelete(bean.getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
