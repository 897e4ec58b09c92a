/*
 * Drives the depart-confirmation screen's network calls: fetching a vehicle's order list, loading
 * orders in bulk, unloading one order, loading a sub-order by number, and confirming departure.
 * Each public method builds a request command from its arguments and sends it through the user API
 * obtained from the activity. It then subscribes an anonymous observer tied to the activity's
 * DESTROY event. While a view is attached, observers show loading on start and parse the reply
 * into a VehicleOrderBean for the matching view callback. The methods keep no state between calls.
 */
package com.vallania.yjwl_inside.presenter.main;

import android.util.Log;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.VehicleOrderBean;
import com.vallania.yjwl_inside.iface.main.IDepartSureView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.DepartSureCmd;
import com.vallania.yjwl_inside.network.cmd.main.OrderStowageCmd;
import com.vallania.yjwl_inside.network.cmd.main.OrderUnStowageCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.DePartSureActivity;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * 发车确认页面
 */

public class DepartSurePresent extends BasePresenter<IDepartSureView, DePartSureActivity> {

    /**
     * Passes the view and activity to BasePresenter; the inherited getView, getActivity, mActivity
     * and gson are what every request below relies on.
     */
    public DepartSurePresent(IDepartSureView iDepartSureView, DePartSureActivity activity) {
        super(iDepartSureView, activity);

    }

    /**
     * 获取订单列表
     * @param id
     */
    public void getDepartOrderList(int id) {
        // Every callback checks getView() for null first, so a response arriving after the view
        // has gone is dropped rather than dereferenced.
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                if (getView() != null) {
                    // The success payload is turned into a string with toString and parsed as JSON
                    // into VehicleOrderBean, the same bean type used by the load, unload and
                    // sub-order calls below.
                    VehicleOrderBean rBean = gson.fromJson(o.toString(), VehicleOrderBean.class);
                    getView().getListSuccess(rBean);
                }
            }
        };
        DepartSureCmd departSureCmd = new DepartSureCmd(id);
        // The activity is cast to LifecycleProvider and paired with ActivityEvent.DESTROY, binding
        // this subscription to the activity's lifetime.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getDepartOrderList(departSureCmd.getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * 装车
     * @param id
     * @param orderNoList
     */

    public void orderStowage(int id, List<String> orderNoList) {
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                if (getView() != null) {
                    // Success toasts first and then hands the parsed reply to getListSuccess, so
                    // the list the view receives comes from the server's answer to the load.
                    getView().showToast("装车成功");
                    VehicleOrderBean rBean = gson.fromJson(o.toString(), VehicleOrderBean.class);
                    getView().getListSuccess(rBean);
                }
            }
        };
        // Sends the vehicle id together with the whole list of order numbers in one request.
        OrderStowageCmd orderStowageCmd = new OrderStowageCmd(id, orderNoList);
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).orderStowage(orderStowageCmd.getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * 卸货
     * @param id
     * @param orderNo
     */
    public void orderUnStowage(int id, String orderNo) {
            HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                // Unlike the list and depart calls, failures here go to subLoadError with the
                // server's code as well as its message, so the view receives the numeric code too.
                if (getView() != null) {
                    getView().subLoadError(e.getCode(),e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object o) {
                if (getView() != null) {
                    VehicleOrderBean rBean = gson.fromJson(o.toString(), VehicleOrderBean.class);
                    // An unload result goes to unloadSuccess rather than getListSuccess, keeping
                    // it apart from a list refresh.
                    getView().unloadSuccess(rBean);
                }
            }
        };
        // Builds OrderUnStowageCmd with 0 as the third argument; subOrderStowage builds the same
        // command type with 1 and a handwork flag and posts it to a different endpoint.
        OrderUnStowageCmd orderUnStowageCmd = new OrderUnStowageCmd(id,orderNo,0);
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).orderUnStowage(orderUnStowageCmd.getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }


    /**
     * 发车确认单装车
     * @param id
     * @param subOrderNo
     * @param handwork
     */

    public void subOrderStowage(int id, String subOrderNo,boolean handwork){
        // Logs the sub-order number at error level before each request.
        Log.e("发车确认单号",subOrderNo);
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    getView().subLoadError(e.getCode(),e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object o) {
                if (getView() != null) {
                    getView().showToast("装车成功");
                    VehicleOrderBean rBean = gson.fromJson(o.toString(), VehicleOrderBean.class);
                    // Success toasts and then passes the parsed bean to subLoadSuccess, distinct
                    // from the bulk-load callback getListSuccess.
                    getView().subLoadSuccess(rBean);
                }
            }
        };
        // Reuses OrderUnStowageCmd with 1 and the handwork flag, but sends it to subOrderStowage
        // rather than orderUnStowage.
        OrderUnStowageCmd orderUnStowageCmd = new OrderUnStowageCmd(id,subOrderNo,1,handwork);
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).subOrderStowage(orderUnStowageCmd.getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }


    /**
     * 发车确认
     * @param id
     */
    public void departCar(int id) {
            HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                if (getView() != null) {
                    // The departure payload is not parsed; only departSuccess is signalled.
                    getView().departSuccess();
                }
            }
        };
        // Built from the same id-only constructor as in getDepartOrderList, but posted to
        // departCar instead.
        DepartSureCmd departSureCmd = new DepartSureCmd(id);

        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).departCar(departSureCmd.getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

}
