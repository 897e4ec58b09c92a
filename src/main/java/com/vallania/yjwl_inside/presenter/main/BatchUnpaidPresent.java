/*
 * Drives the list of unpaid batches: it pages through them, cancels a batch, fetches payment
 * information for chosen orders and submits an advance payment. Each public method creates a fresh
 * HttpRxObserver and posts one command through the user API, tied to the activity's DESTROY event.
 * The observers share one pattern: loading on start, the ApiException message as a toast on error,
 * and on success a Gson-parsed result passed to one view callback. All view calls are skipped when
 * getView() returns null. Payment lookup takes order numbers, and submission takes an outTradeNo.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.BatchUnpaidListBean;
import com.vallania.yjwl_inside.bean.PaymentBaseView;
import com.vallania.yjwl_inside.iface.main.IBatchUnpaidView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BasePageParamCmd;
import com.vallania.yjwl_inside.network.cmd.main.GetUnpaidViewCmd;
import com.vallania.yjwl_inside.network.cmd.main.RefreshPayViewCmd;
import com.vallania.yjwl_inside.network.cmd.main.SubmitAdvancePayCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.print.WaybillPrint;
import com.vallania.yjwl_inside.ui.main.activity.BatchUnpaidActivity;
import com.vallania.yjwl_inside.utils.Utils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BatchUnpaidPresent extends BasePresenter<IBatchUnpaidView, BatchUnpaidActivity> {
    public BatchUnpaidPresent(IBatchUnpaidView view, BatchUnpaidActivity activity) {
        super(view, activity);
    }

    /**
     * 获取待支付批次列表
     */
    public void getBatchWaitPayList(int page) {
        // Observer for one page of batches; each call to getBatchWaitPayList creates its own
        // observer, so concurrent page loads do not share callbacks.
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
                // The null check wraps parsing too, so a page that arrives after the view is gone
                // is never converted into a BatchUnpaidListBean.
                if (getView() != null) {
                    BatchUnpaidListBean bean =
                            gson.fromJson(response.toString(), BatchUnpaidListBean.class);
                    getView().getBatchListSuccess(bean);
                }
            }
        };
        // Only the page number is sent, wrapped in a BasePageParamCmd; any other filtering is left
        // to the server.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity)
                .getBatchWaitPayList(new BasePageParamCmd(page).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * 取消批次支付
     *
     * @param outBatchNo
     */
    public void cancelBatchPay(String outBatchNo) {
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
                    // outBatchNo is captured from the call and passed back, so the view learns
                    // which batch the success refers to.
                    getView().cancelBatchSuccess(outBatchNo);
                }
            }
        };
        // The cancel request sends the batch number in a RefreshPayViewCmd, the same command type
        // the detail screen uses for cancelling.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity)
                .cancelBatchPay(new RefreshPayViewCmd(outBatchNo).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * 获取待签支付列表支付信息
     *
     * @param orderNumberList
     */
    public void getStayPayView(List<String> orderNumberList) {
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
                    PaymentBaseView paymentBaseView =
                            gson.fromJson(response.toString(), PaymentBaseView.class);
                    // The order-number list that was sent is returned with the parsed
                    // PaymentBaseView, pairing the payment data with the orders that produced it.
                    getView().getStayPayViewSuccess(paymentBaseView, orderNumberList);
                }
            }
        };
        // One GetUnpaidViewCmd carries the whole list, so one request covers every selected order.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity)
                .getStayPayView(new GetUnpaidViewCmd(orderNumberList).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }

    /**
     * 提交预支付
     *
     * @param outTradeNo
     */
    public void submitAdvancePay(String outTradeNo) {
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
                    try {
                        // The body is parsed as a JSONObject only to extract orderPrintViews,
                        // whose string Gson then turns into WaybillPrint items.
                        JSONObject object = new JSONObject(response.toString());
                        // When the key is absent, no success callback fires and the view gets no
                        // result for the submission.
                        if (object.has("orderPrintViews")) {
                            getView().submitAdvancePaySuccess(gson.fromJson(object.getString("orderPrintViews"), new TypeToken<List<WaybillPrint>>() {
                            }.getType()));
                        }
                    } catch (JSONException e) {
                        // A JSONException is shown as a short toast with the parser's message
                        // instead of going through onError.
                        Utils.shortToast(mActivity, e.getMessage());
                    }
                }
            }
        };
        // The trade number is submitted with the fixed value "TAKE_BATCH" as the command's second
        // argument, the same value the detail presenter sends.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity)
                .submitAdvancePay(new SubmitAdvancePayCmd(outTradeNo, "TAKE_BATCH").getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
