/*
 * Backs the reverse-account application screen: orderIsPay asks the server whether an order has
 * been paid, and apply submits an application with an order number, an org id and a reason. Both
 * calls use the same observer pattern: loading is shown on start, the ApiException message is
 * toasted on error, and success goes to the view if it is still attached. Each request is tied to
 * the activity's DESTROY event, and the class holds no state of its own.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.iface.main.IReverseAccountApplyView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.ReverseAccountApplyAddCmd;
import com.vallania.yjwl_inside.network.cmd.main.ReverseAccountCheckCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.ReverseAccountApplyActivity;

import io.reactivex.disposables.Disposable;

public class ReverseAccountApplyPresent extends BasePresenter<IReverseAccountApplyView, ReverseAccountApplyActivity> {
    public ReverseAccountApplyPresent(IReverseAccountApplyView iView, ReverseAccountApplyActivity activity) {
        super(iView, activity);

    }

    //判断订单是否支付
    public void orderIsPay(String orderNo) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null)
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
                    // Boolean.valueOf gives true only for the text "true" in any letter case; any
                    // other response text, such as "1", counts as unpaid.
                    getView().checkSuccess(Boolean.valueOf(data.toString()));
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).orderIsPay(new ReverseAccountCheckCmd(orderNo).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
    //反结账申请
    public void apply(String orderNo,long orgId, String reason) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null)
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
                    // The response body is ignored; the view is only told that the application
                    // went through.
                    getView().applySuccess();
                }
            }
        };

        // ReverseAccountApplyAddCmd takes (orderNo, reason, orgId), an order different from this
        // method's parameters, so the arguments are rearranged here.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).reverseApplyFor(new ReverseAccountApplyAddCmd(orderNo, reason,orgId).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
