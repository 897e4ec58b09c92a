/*
 * Presenter that requests one page of departing vehicles, filtered by organisation name and status
 * code, and hands the parsed CarDepartInfoBean to the view. It uses the same command and result
 * bean as the arrival-list presenter, with the depart endpoint. Errors become toasts, and results
 * are dropped once the view is gone.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.CarDepartInfoBean;
import com.vallania.yjwl_inside.iface.main.ICarListDepartFragmentView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.CarListDepartCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;

import io.reactivex.disposables.Disposable;

public class CarListDepartFragmentPresent extends BasePresenter<ICarListDepartFragmentView, BaseFragmentActivity> {
    
    public CarListDepartFragmentPresent(ICarListDepartFragmentView mView, BaseFragmentActivity mActivity) {
        super(mView, mActivity);
    }

    /**
     * 获取发车车辆列表
     * @param arriveOrgName
     * @param statusCode
     * @param page
     */

    public void getDepartCarList(String arriveOrgName, String statusCode, int page) {

        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            // Starting the request shows no loading indicator.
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
                // The null check keeps a late reply from reaching a detached view.
                if (getView() != null) {
                    getView().getListSuccess(gson.fromJson(o.toString(), CarDepartInfoBean.class));
                }
            }
        };

        // The first parameter is named arriveOrgName, but it is sent to the depart endpoint
        // through the same command class the arrival list uses.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getDepartCarList(
                new CarListDepartCmd(arriveOrgName, statusCode, page)
                        .getRequestBody()), getActivity(),
                ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
