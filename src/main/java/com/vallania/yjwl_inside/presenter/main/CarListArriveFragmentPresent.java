/*
 * Presenter that requests one page of arriving vehicles, filtered by organisation name and status
 * code, and parses the reply into CarDepartInfoBean for the view. It builds the same
 * CarListDepartCmd and result bean as the depart-list presenter; only the API endpoint differs.
 * Errors become toasts, and results are dropped if the view is gone.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.CarDepartInfoBean;
import com.vallania.yjwl_inside.iface.main.ICarListArriveFragmentView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.CarListDepartCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class CarListArriveFragmentPresent extends BasePresenter<ICarListArriveFragmentView, BaseFragmentActivity> {

    public CarListArriveFragmentPresent(ICarListArriveFragmentView mView, BaseFragmentActivity mActivity) {
        super(mView, mActivity);
    }

    /**
     * 获取到达车辆列表
     *
     * @param arriveOrgName
     * @param statusCode
     * @param page
     */
    public void getArriveCarList(String arriveOrgName, String statusCode, int page) {

        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            // No loading indicator is shown, so paging happens silently.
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
                // The reply's toString text is parsed as JSON; a detached view simply discards it.
                if (getView() != null) {
                    getView().getListSuccess(gson.fromJson(o.toString(), CarDepartInfoBean.class));
                }
            }
        };

        // The three filters go into the request body in the order they were passed, and the
        // subscription is tied to the hosting activity's DESTROY event.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getArriveCarList(
                new CarListDepartCmd(arriveOrgName, statusCode, page)
                        .getRequestBody()), getActivity(),
                ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
