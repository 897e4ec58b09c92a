/*
 * Presenter for checking waybills on arrival. One call submits a sub-order number for checking,
 * and the other pages through the checked records. Both parse the reply into CheckArrivalBean and
 * call the same getListSuccess view method, passing true for a create and false for a query so the
 * view can tell them apart. Requests are tied to the activity's DESTROY event, and errors become
 * toasts.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.CheckArrivalBean;
import com.vallania.yjwl_inside.iface.main.ICheckArrivalView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.CheckArrivalCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.CheckArrivalActivity;

import io.reactivex.disposables.Disposable;

public class CheckArrivalPresent extends BasePresenter<ICheckArrivalView, CheckArrivalActivity> {

    public CheckArrivalPresent(ICheckArrivalView mView, CheckArrivalActivity mActivity) {
        super(mView, mActivity);
    }

    /**
     * 核对运单
     *
     * @param subOrderNo
     * @param size
     */
    public void checkArrivalCreate(String subOrderNo, int size) {

        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            // A check submission always shows the loading indicator.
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
                if (getView() != null) {
                    // true tells the view that this list came from a check submission, not a plain
                    // page query.
                    getView().getListSuccess(gson.fromJson(o.toString(), CheckArrivalBean.class),true);
                }
            }
        };

        // Create uses the three-argument command with a literal first argument of 0; the query
        // below uses the two-argument form with the page.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).checkArrivalCreate(
                new CheckArrivalCmd(0, subOrderNo, size)
                        .getRequestBody()), getActivity(),
                ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * 获取核对运单
     *
     * @param page
     * @param size
     * @param isShowLoading
     */
    public void checkArrivalquery(int page, int size,boolean isShowLoading) {

        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            // The loading indicator appears only when asked, so a background refresh with
            // isShowLoading false stays silent.
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null&&isShowLoading) {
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
                if (getView() != null) {
                    // false marks a plain page query, letting the view treat it differently from a
                    // create result.
                    getView().getListSuccess(gson.fromJson(o.toString(), CheckArrivalBean.class),false);
                }
            }
        };

        // Only page and size are sent, so the query carries no sub-order filter.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).checkArrivalquery(
                new CheckArrivalCmd(page, size)
                        .getRequestBody()), getActivity(),
                ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
