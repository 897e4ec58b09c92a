/*
 * Adds, edits, loads and saves delivery receiver addresses for an IDeliveryAddressAddView, either
 * by address record id or by waybill number. Every method shows loading in onStart and shows a
 * toast of the ApiException message on error. On success, all but getInfoByOrderId call back with
 * the values they were given rather than data read from the reply. getInfoByOrderId is the only
 * method that parses the reply. update and updateByOrderNo both end in updateSuccess, so the view
 * handles an edit the same way whichever path made it.
 */
package com.vallania.yjwl_inside.presenter.main;

import android.text.TextUtils;

import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.DeliveryAddressItemBean;
import com.vallania.yjwl_inside.iface.main.IDeliveryAddressAddView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.DeliveryAddCmd;
import com.vallania.yjwl_inside.network.cmd.main.DeliveryUpdateByOrderIdCmd;
import com.vallania.yjwl_inside.network.cmd.main.DeliveryUpdateCmd;
import com.vallania.yjwl_inside.network.cmd.main.DeliveryUpdateInfoByOrderIdCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.DeliveryAddressAddActivity;

import io.reactivex.disposables.Disposable;

public class DeliveryAddressAddPresent extends BasePresenter<IDeliveryAddressAddView, DeliveryAddressAddActivity> {
    public DeliveryAddressAddPresent(IDeliveryAddressAddView view, DeliveryAddressAddActivity activity) {
        super(view, activity);
    }
    /*远程添加收货地址*/
    public void add(String receiverPhone, String receiverName, final String address) {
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
                    getView().addSuccess(address);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).deliveryAdd(new DeliveryAddCmd(receiverPhone,receiverName,address).getRequestBody()),
                getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /*编辑远程收货地址*/
    public void update(long id, String receiverName, final String address) {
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
                    // receiverName is captured without final, which compiles only while the
                    // parameter stays effectively final.
                    getView().updateSuccess(receiverName,address);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).deliveryUpdate(new DeliveryUpdateCmd(id, receiverName, address).getRequestBody()),
                getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
       /*根据运单号获取收货地址信息*/
    public void getInfoByOrderId(String orderId) {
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
                    // An empty reply string is reported as null rather than parsed, so infoSuccess
                    // must accept null.
                    if (TextUtils.isEmpty(response.toString())){
                        getView().infoSuccess(null);
                    }else {
                        getView().infoSuccess(gson.fromJson(response.toString(),DeliveryAddressItemBean.class));
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getDeliveryUpdateInfo(new DeliveryUpdateInfoByOrderIdCmd(orderId).getRequestBody()),
                getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }

    /*根据运单号添加收货地址信息*/
    public void updateByOrderNo(String orderNo, String receiverName,String receiverPhone,final String receiverAddress) {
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
                    // Reports through updateSuccess, the same callback update uses, with the name
                    // and address as sent; receiverPhone is not passed back.
                    getView().updateSuccess(receiverName,receiverAddress);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).deliverySaveOrUpdate
                (new DeliveryUpdateByOrderIdCmd(orderNo,receiverName,receiverPhone, receiverAddress).getRequestBody()),
                getActivity(), ActivityEvent.DESTROY).subscribe(httpRxObserver);
    }
}
