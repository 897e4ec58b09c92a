/*
 * Loads vehicle categories and submits a new car with its driver details for an ICreateNewCarView.
 * getCategoryValue echoes its identification key back with the parsed CategoryBean list, so one
 * view can issue several lookups and route each reply. createNewCar sends the plate, the chosen
 * category and the driver fields in one CreateNewCarCmd, and reports success without reading any
 * reply body. Both requests are tied to the activity's DESTROY event, and errors show as a toast.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.iface.main.ICreateNewCarView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.CreateNewCarCmd;
import com.vallania.yjwl_inside.network.cmd.main.GetCategoryValueCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.CreateNewCarActivity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CreateNewCarPresent extends BasePresenter<ICreateNewCarView, CreateNewCarActivity> {
    public CreateNewCarPresent(ICreateNewCarView view, CreateNewCarActivity activity) {
        super(view, activity);
    }
    /*获取车型*/
    public void getCategoryValue(final String identification) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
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
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    getView().getCategoryValueSuc(identification,
                            (List<CategoryBean>) gson.fromJson(response.toString(), new TypeToken<List<CategoryBean>>() {}.getType()));
                }
            }
        };
        // identification is also the command's first argument, so the request and the callback
        // always refer to the same key.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getCategoryValue(new GetCategoryValueCmd(identification,"").getRequestBody()),
                getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    public void createNewCar(String carNo, CategoryBean categoryBean, String driver, String driverCarNo, String driverPhone) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            getView().showLoading();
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
                    // The reply body is not read; any response that does not end in onError counts
                    // as success.
                    getView().createSuccess();
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).createNewCar(new CreateNewCarCmd(carNo,categoryBean,driver,driverCarNo,driverPhone).getRequestBody()),
                getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
