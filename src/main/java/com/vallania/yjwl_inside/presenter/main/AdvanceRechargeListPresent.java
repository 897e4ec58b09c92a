/*
 * Presenter for the advance-recharge application list. It fetches a filtered page and withdraws a
 * review. Each method creates an HttpRxObserver tagged "cancel" and calls cancel() on it before
 * subscribing. The subscription is then bound to the activity's DESTROY event. View callbacks are
 * made only while getView() is non-null.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.AdvanceRechangeFiltrateBean;
import com.vallania.yjwl_inside.bean.AdvanceRechangeListBean;
import com.vallania.yjwl_inside.iface.main.IAdvcnceRechargeListView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.GetSpecialOneCmd;
import com.vallania.yjwl_inside.network.cmd.statistics.AdvanceRechangeCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.AdvanceRechargeListActivity;

import io.reactivex.disposables.Disposable;

public class AdvanceRechargeListPresent extends BasePresenter<IAdvcnceRechargeListView, AdvanceRechargeListActivity> {
    public AdvanceRechargeListPresent(IAdvcnceRechargeListView iAdvcnceRechargeListView, AdvanceRechargeListActivity advanceRechargeListActivity) {
        super(iAdvcnceRechargeListView, advanceRechargeListActivity);
    }

    /**
     * isShow decides whether the loading indicator appears, so for example a quiet refresh can
     * pass false.
     */
    public void getList(AdvanceRechangeFiltrateBean bean, int page, final boolean isShow) {
        HttpRxObserver observer = new HttpRxObserver("cancel") {

            @Override
            protected void onStart(Disposable d) {
                if (isShow&&getView() != null)
                    getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    // The parsed bean is passed on without a null check, so the view receives null
                    // when the data is JSON null.
                    getView().getListSuccess(gson.fromJson(response.toString(), AdvanceRechangeListBean.class));
                }
            }
        };
        observer.cancel();
        // The page and the filter bean are combined into one AdvanceRechangeCmd body.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getAdvanceRechargeApplyList((new AdvanceRechangeCmd(page, bean)).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * The success callback carries no data; the response body is ignored.
     */
    public void unReview(Long id) {
        HttpRxObserver observer = new HttpRxObserver("cancel") {

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null)
                    getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    getView().unReviewSuccess();
                }
            }
        };
        observer.cancel();
        // The id is wrapped in GetSpecialOneCmd to form the request body.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).unReview(new GetSpecialOneCmd(id).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }
}
