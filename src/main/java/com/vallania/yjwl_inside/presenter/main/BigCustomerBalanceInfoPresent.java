/*
 * Presenter for the settlement detail screen: it pages through the waybills of one settlement and
 * saves a remark on it. Both methods show the loading state on start and report errors as toasts.
 * Each builds a command and posts its request body through ApiUtils.getUserApi(mActivity), with
 * the observable bound to ActivityEvent.DESTROY. Results reach IBigCustomerBalanceInfoView only
 * when getView() is not null.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.BigCustomerBalanceWaybillListBean;
import com.vallania.yjwl_inside.iface.main.IBigCustomerBalanceInfoView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.BigCustomerBalanceAffirmListCmd;
import com.vallania.yjwl_inside.network.cmd.main.BigCustomerSettleRemarkCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.BigCustomerBalanceInfoActivity;

import io.reactivex.disposables.Disposable;

public class BigCustomerBalanceInfoPresent extends BasePresenter<IBigCustomerBalanceInfoView, BigCustomerBalanceInfoActivity> {

    public BigCustomerBalanceInfoPresent(IBigCustomerBalanceInfoView view, BigCustomerBalanceInfoActivity context) {
        super(view, context);
    }

    /**
     * 大客户结算查询列表
     * @param pageNo
     * @param settleId 结算清单Id
     */
    public void getList(int pageNo, long settleId) {
        // This uses the same achieveOrder endpoint and BigCustomerBalanceWaybillListBean as the
        // confirmation screen. It builds the command with only the page number and settlement id,
        // so no order number is passed.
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
                    // The presenter keeps no pages itself. Each reply is parsed and passed on as a
                    // single page.
                    BigCustomerBalanceWaybillListBean bigCustomerBalanceWaybillListBean = gson.fromJson(data.toString(), BigCustomerBalanceWaybillListBean.class);
                    getView().getListSuccess(bigCustomerBalanceWaybillListBean);
                }
            }
        };
        BigCustomerBalanceAffirmListCmd bean = new BigCustomerBalanceAffirmListCmd(pageNo, settleId);
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).achieveOrder(bean.getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * 添加备注
     * @param settleRemark
     * @param settleId
     */
    public void setSettleRemark(String settleRemark, Long settleId) {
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
                    // The reply carries no data that is read. setSettleRemarkSuccess() is the only
                    // signal that the request succeeded.
                    getView().setSettleRemarkSuccess();
                }
            }
        };
        // The remark text comes before the settlement id, the same order as this method's own
        // parameters.
        BigCustomerSettleRemarkCmd bean = new BigCustomerSettleRemarkCmd(settleRemark, settleId);
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).setSettleRemark(bean.getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
