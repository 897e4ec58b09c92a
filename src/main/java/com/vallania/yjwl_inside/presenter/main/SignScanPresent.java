/*
 * Presenter for SignScanActivity that handles a list of scanned sign records. It sends a scanned
 * code, loads the list, deletes one entry or clears them all, then submits the batch, switches its
 * pay type or submits advance pay. Every request goes through HttpRxObservable bound to the
 * activity's DESTROY event. On failure it shows a toast with the ApiException message, and it
 * checks that the view still exists before calling it. Scanning, loading and deleting all return
 * the current list as a ScanSignBean through the same getScanSignListSuccess callback, so the view
 * refreshes one list whatever the action.
 */
package com.vallania.yjwl_inside.presenter.main;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.ClientSignBean;
import com.vallania.yjwl_inside.bean.PaymentBaseView;
import com.vallania.yjwl_inside.bean.ScanSignBean;
import com.vallania.yjwl_inside.iface.main.ISignScanView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.cmd.main.GetRouterOrgListCmd;
import com.vallania.yjwl_inside.network.cmd.main.SubmitAdvancePayCmd;
import com.vallania.yjwl_inside.network.cmd.main.SwitchPayTypeCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.ui.main.activity.SignScanActivity;
import com.vallania.yjwl_inside.utils.Utils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SignScanPresent extends BasePresenter<ISignScanView, SignScanActivity> {
    public SignScanPresent(ISignScanView iFaceView, SignScanActivity activity) {
        super(iFaceView, activity);
    }

    /**
     * Sends a scanned code to sweepCodeSigns. Unlike the other requests here it shows no loading
     * indicator, and the reply is the refreshed ScanSignBean list.
     */
    public void searchSignOrder(String code) {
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
                    getView().getScanSignListSuccess(gson.fromJson(response.toString(), ScanSignBean.class));
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).sweepCodeSigns(new GetRouterOrgListCmd(code).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * Loads the current scanned list with a GetRouterOrgListCmd built without arguments, using the
     * same view callback as a scan.
     */
    public void sweepCodeSignsPageList() {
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
                    getView().getScanSignListSuccess(gson.fromJson(response.toString(), ScanSignBean.class));
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).sweepCodeSignsPageList(new GetRouterOrgListCmd().getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * Deletes one entry by its sign number. The reply is the remaining list, which goes to
     * getScanSignListSuccess rather than to a separate delete callback.
     */
    public void deleteSign(Long signNo) {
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
                    getView().getScanSignListSuccess(gson.fromJson(response.toString(), ScanSignBean.class));
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).deleteSign(new GetRouterOrgListCmd(signNo).getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * Clears all scanned entries. The reply body is not parsed; the view only receives
     * emptySuccess.
     */
    public void emptySign() {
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
                    getView().emptySuccess();
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).emptySign(new BaseNoParamCmd().getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }


    /**
     * Submits the scanned list as a batch, using the same empty command as the list load. The
     * reply is mapped to PaymentBaseView for batchSignsSuccess.
     */
    public void batchSigns() {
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
                    getView().batchSignsSuccess(gson.fromJson(response.toString(), PaymentBaseView.class));
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).batchSigns(new GetRouterOrgListCmd().getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * payType is final so the success callback can return it together with the new
     * PaymentBaseView. The constant SIGN_BATCH is sent as the command's third argument.
     */
    public void switchPayType(String batchCode, final String payType) {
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
                    PaymentBaseView paymentBaseView = gson.fromJson(response.toString(), PaymentBaseView.class);
                    getView().getSwitchPayTypeSuccess(paymentBaseView, payType);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).switchPayType(new SwitchPayTypeCmd(batchCode, payType, "SIGN_BATCH").getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * Submits advance pay for the given code, also tagged SIGN_BATCH. The reply is parsed by hand
     * rather than mapped to a single bean.
     */
    public void submitAdvancePay(String code) {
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
                    JSONObject orderListObject;
                    try {
                        orderListObject = new JSONObject(response.toString());
                        // Only a reply that contains signListView reaches the view. If the key is
                        // absent, no view callback is made at all.
                        if (orderListObject.has("signListView")) {
                            // signListView is read as a JSON string and deserialised with a
                            // TypeToken into a List of ClientSignBean.ContentBean, since Gson
                            // needs the generic type to build the element objects.
                            getView().submitAdvancePaySuccess((List) gson.fromJson(orderListObject.getString("signListView"), new TypeToken<List<ClientSignBean.ContentBean>>() {
                            }.getType()));
                        }
                    } catch (JSONException e) {
                        // A malformed reply is reported as a short toast of the JSON parser's
                        // message instead of through the view.
                        Utils.shortToast((Context) mActivity, e.getMessage());
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).submitAdvancePay(new SubmitAdvancePayCmd(code, "SIGN_BATCH").getRequestBody()), (LifecycleProvider) getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
