/*
 * Drives the unload screen: it fetches a vehicle's unload order list, unloads orders singly, by
 * vehicle or in bulk, and loads the organizations offered for scan selection. Every method builds
 * an HttpRxObserver, wraps the matching user-API call with HttpRxObservable bound to the activity
 * until ActivityEvent.DESTROY, and subscribes. Each method shows loading on start. The three
 * unload methods report failures through subUnloadError, while the list and organization fetches
 * only toast the message. Successful responses are parsed with gson from their toString() text
 * into the bean each view callback expects.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.ScanSelectOrgBean;
import com.vallania.yjwl_inside.bean.VehicleOrderBean;
import com.vallania.yjwl_inside.iface.main.IUnloadManagerView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.cmd.main.OrderStowageCmd;
import com.vallania.yjwl_inside.network.cmd.main.SubInfoCmd;
import com.vallania.yjwl_inside.network.cmd.main.SubUnloadCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.UnloadManagerActivity;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class UnloadManagerPresent extends BasePresenter<IUnloadManagerView, UnloadManagerActivity> {

    public UnloadManagerPresent(IUnloadManagerView view, UnloadManagerActivity activity) {
        super(view, activity);
    }

    /**
     * Fetches the orders for the vehicle identified by vehicleNumId, and the result reaches
     * getListSuccess as a VehicleOrderBean.
     */
    public void getUnloadOrderList(String vehicleNumId) {


        HttpRxObserver httpRxObserver = new HttpRxObserver() {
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
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    getView().getListSuccess(gson.fromJson(response.toString(), VehicleOrderBean.class));
                }
            }
        };
        // SubInfoCmd gets an empty string as its first argument, so this caller supplies only the
        // vehicle id.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getUnloadOrderList(new SubInfoCmd("", vehicleNumId).getRequestBody()), ((LifecycleProvider) getActivity()), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }


    /**
     * Unloads a single sub-order, sending the chosen organization ids and the handwork flag. On
     * success the view gets one VehicleOrderBean.OrdersBean rather than the whole list.
     */
    public void subUnload(List<Long> orgSelectListId, String subOrderNo, boolean handwork) {

        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    // The whole ApiException goes to the view instead of just its message, so the
                    // view decides how to present unload failures.
                    getView().subUnloadError(e);
                }
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    getView().subUnloadSuccess(gson.fromJson(response.toString(), VehicleOrderBean.OrdersBean.class));
                }
            }
        };
        // SubUnloadCmd gets an empty vehicle id here. subUnloads does the opposite: it passes null
        // for the organization list and a real vehicle id.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).subUnload(new SubUnloadCmd(orgSelectListId, "", subOrderNo, handwork).getRequestBody()), ((LifecycleProvider) getActivity()), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * Unloads by vehicle and sub-order number. Here subUnloadSuccess receives a whole
     * VehicleOrderBean, not the single OrdersBean that subUnload passes.
     */
    public void subUnloads(String vehicleNumId, String subOrderNo, boolean handwork) {

        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    getView().subUnloadError(e);
                }
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    getView().subUnloadSuccess(gson.fromJson(response.toString(), VehicleOrderBean.class));
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).subUnloads(new SubUnloadCmd(null, vehicleNumId, subOrderNo, handwork).getRequestBody()), ((LifecycleProvider) getActivity()), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * Unloads every order number in orderNoList for id through OrderStowageCmd. Unlike the other
     * unload calls, its success refreshes the screen through getListSuccess.
     */
    public void subUnloadAll(int id, List<String> orderNoList) {

        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) {
                    getView().showLoading();
                }
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    getView().subUnloadError(e);
                }
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    getView().getListSuccess(gson.fromJson(response.toString(), VehicleOrderBean.class));
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).subUnloadAll(new OrderStowageCmd(id, orderNoList).getRequestBody()), ((LifecycleProvider) getActivity()), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /**
     * Requests the organization list with a parameterless command body and passes the parsed
     * ScanSelectOrgBean to getOrgListSuccess.
     */
    public void getScanSelectOrg() {

        HttpRxObserver httpRxObserver = new HttpRxObserver() {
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
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    getView().getOrgListSuccess(gson.fromJson(response.toString(), ScanSelectOrgBean.class));
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getScanSelectOrg(new BaseNoParamCmd().getRequestBody()), ((LifecycleProvider) getActivity()), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }


}
