/*
 * Backs the driver account add and edit screen. Lookups by driver id and by phone hit the same
 * driverAccountInfo endpoint through different DriverAccountInfoCmd constructors and report to
 * separate view callbacks. update picks the add or the update endpoint from the command's driver
 * id. Each request shows loading, toasts server errors, parses success into DriverAccountItemBean
 * and touches the view only while it is attached, with the subscription bound to the activity's
 * DESTROY event.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.DriverAccountItemBean;
import com.vallania.yjwl_inside.iface.main.IDriverAccountEditView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.DriverAccountInfoCmd;
import com.vallania.yjwl_inside.network.cmd.main.DriverAccountUpdateCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.DriverAccountEditActivity;

import io.reactivex.disposables.Disposable;

/**
 * 司机账号添加 编辑
 */

public class DriverAccountEditPresent extends BasePresenter<IDriverAccountEditView,DriverAccountEditActivity>{

    public DriverAccountEditPresent(IDriverAccountEditView iDriverAccountEditView, DriverAccountEditActivity activity) {
        super(iDriverAccountEditView, activity);
    }

    public void getInfo(int driverId){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView()!=null) getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView()!=null){
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object o) {
                if (getView()!=null){
                    DriverAccountItemBean rBean = gson.fromJson(o.toString(),DriverAccountItemBean.class);
                    // The parsed bean is handed on without a null check, so getInfoSuccess
                    // receives whatever the parse returns.
                    getView().getInfoSuccess(rBean);
                }
            }
        };

        // Built with the int constructor, whereas getInfoByPhone uses the String constructor
        // against the same endpoint.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).driverAccountInfo(new DriverAccountInfoCmd(driverId).getRequestBody()),(LifecycleProvider)getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    public void getInfoByPhone(String driverPhone){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView()!=null) getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView()!=null){
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object o) {
                if (getView()!=null){
                    DriverAccountItemBean rBean = gson.fromJson(o.toString(),DriverAccountItemBean.class);
                    // Phone lookups report to getInfoByPhoneSuccess, keeping them apart from id
                    // lookups.
                    getView().getInfoByPhoneSuccess(rBean);
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).driverAccountInfo(new DriverAccountInfoCmd(driverPhone).getRequestBody()),(LifecycleProvider)getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * One observer serves both branches below, so add and edit results alike arrive at
     * driverAccountUpdateSuccess.
     */
    public void update(DriverAccountUpdateCmd cmd){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView()!=null) getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView()!=null){
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object o) {
                if (getView()!=null){
                    DriverAccountItemBean rBean = gson.fromJson(o.toString(),DriverAccountItemBean.class);
                    getView().driverAccountUpdateSuccess(rBean);
                }
            }
        };
        // A driver id of -1 or 0 is treated as a new account and goes to driverAccountAdd. Any
        // other id, e.g. 17, goes to driverAccountUpdate.
        if (cmd.getDriverId()==-1||cmd.getDriverId()==0)
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).driverAccountAdd(cmd.getRequestBody()),(LifecycleProvider)getActivity(), ActivityEvent.DESTROY)
                    .subscribe(httpRxObserver);
        else  HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).driverAccountUpdate(cmd.getRequestBody()),(LifecycleProvider)getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

}
