/*
 * Drives a plate-number screen: it loads child organizations, looks up plates already on record,
 * and creates a car record bound to an arrival organization. Each method pairs an HttpRxObserver
 * with a user-API call that HttpRxObservable wraps against the activity's DESTROY event, and
 * reports results to ICreateCarView. None of these methods shows a loading indicator in onStart.
 * Failures surface only as a toast of the ApiException message. List replies are parsed with a
 * Gson TypeToken because the element type of a generic List is erased at runtime.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.CarDepartBean;
import com.vallania.yjwl_inside.bean.CarInfoBean;
import com.vallania.yjwl_inside.bean.CreateOrgBean;
import com.vallania.yjwl_inside.iface.main.ICreateCarView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.cmd.main.CreateCarCmd;
import com.vallania.yjwl_inside.network.cmd.main.FindByVehicleCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.CreateCarNumberActivity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class CreateCarPresent extends BasePresenter<ICreateCarView, CreateCarNumberActivity> {

    public CreateCarPresent(ICreateCarView view, CreateCarNumberActivity activity) {
        super(view, activity);
    }

    /*获取我组织的子机构信息*/
    public void getNextOrg() {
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
                    // The anonymous TypeToken subclass captures List<CreateOrgBean>, so gson
                    // builds CreateOrgBean elements rather than generic maps.
                    List<CreateOrgBean> list = gson.fromJson(response.toString(), new TypeToken<List<CreateOrgBean>>() {
                    }.getType());
                    getView().findOrgListSuccess(list);
                }
            }
        };
        // BaseNoParamCmd supplies the request body, so the request carries no organization id of
        // its own.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getNextOrg
                (new BaseNoParamCmd().getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /*根据输入的车牌号查找已录入的车牌信息*/
    public void findByVehicle(String plateNo) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                getView();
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
                    // The cast is unchecked; only the TypeToken fixes the element type.
                    List<CarInfoBean> list = (List<CarInfoBean>) gson.fromJson(response.toString(), new TypeToken<List<CarInfoBean>>() {
                    }.getType());
                    // plateNo is handed back with the list so the view can tell which searched
                    // plate the results belong to.
                    getView().findCarListSuccess(list, plateNo);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).findByVehicle
                (new FindByVehicleCmd(plateNo).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * Creates a car record for plateNo bound to arriveOrgId and hands the reply, parsed as
     * CarDepartBean, to createSuccess.
     */
    public void createCar(long arriveOrgId, String plateNo) {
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
                    getView().createSuccess(gson.fromJson(response.toString(), CarDepartBean.class));
                }
            }
        };
        // Both values go straight into CreateCarCmd; nothing here checks the id or the plate.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).createCar
                (new CreateCarCmd(arriveOrgId, plateNo).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

}
