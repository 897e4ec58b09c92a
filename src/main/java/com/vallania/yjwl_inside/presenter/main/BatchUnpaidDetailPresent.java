/*
 * Drives the detail screen of one unpaid batch: it lists the batch's orders, cancels the batch,
 * fetches payment information and submits an advance payment. Each public method builds its own
 * HttpRxObserver, posts a command through the user API, and binds the request to the activity's
 * DESTROY event. Each observer follows the same pattern: it shows loading on start and toasts the
 * ApiException message on error. On success it parses the body with Gson and reports to one view
 * callback, and only while getView() is non-null. Batch calls are keyed by outBatchNo, the payment
 * lookup by a list of order numbers, and submission by outTradeNo.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.OrderUnpaidItemBean;
import com.vallania.yjwl_inside.bean.PaymentBaseView;
import com.vallania.yjwl_inside.iface.main.IBatchUnpaidDetailView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.GetUnpaidViewCmd;
import com.vallania.yjwl_inside.network.cmd.main.RefreshPayViewCmd;
import com.vallania.yjwl_inside.network.cmd.main.SubmitAdvancePayCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.print.WaybillPrint;
import com.vallania.yjwl_inside.ui.main.activity.BatchUnpaidDetailActivity;
import com.vallania.yjwl_inside.utils.Utils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class BatchUnpaidDetailPresent extends BasePresenter<IBatchUnpaidDetailView, BatchUnpaidDetailActivity> {
    public BatchUnpaidDetailPresent(IBatchUnpaidDetailView view, BatchUnpaidDetailActivity activity) {
        super(view, activity);
    }

    /**
     * 获取批次待支付订单列表
     *
     * @param outBatchNo
     */
    public void getBatchWaitPayListDetails(String outBatchNo) {
        // Observer for the order list; loading and errors reach the view the same way as in the
        // other methods here.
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
                    // The TypeToken carries the List<OrderUnpaidItemBean> type so Gson builds
                    // typed items, and the list goes straight to getListSuccess with no empty
                    // check.
                    getView().getListSuccess(gson.fromJson(response.toString(), new TypeToken<List<OrderUnpaidItemBean>>() {
                    }.getType()));
                }
            }
        };
        // The batch number travels in a RefreshPayViewCmd; cancelBatchPay below reuses the same
        // command type with the same single argument.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity)
                .getBatchWaitPayListDetails(new RefreshPayViewCmd(outBatchNo).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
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
                    // The success callback carries no data, so the response body is ignored once
                    // the cancel succeeds.
                    getView().cancelBatchSuccess();
                }
            }
        };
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
                    // orderNumberList is captured from the call and handed back with the payment
                    // view, so the view can tie the returned payment data to the orders it asked
                    // about.
                    getView().getStayPayViewSuccess(paymentBaseView, orderNumberList);
                }
            }
        };
        // The whole order-number list is sent in one GetUnpaidViewCmd, so a single request covers
        // every selected order.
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
                        // The body is first read as a JSONObject to pull out one field,
                        // orderPrintViews, whose string is then parsed by Gson into WaybillPrint
                        // items.
                        JSONObject object = new JSONObject(response.toString());
                        // Without an orderPrintViews key no success callback fires, so the view
                        // hears nothing for that response.
                        if (object.has("orderPrintViews")) {
                            getView().submitAdvancePaySuccess(gson.fromJson(object.getString("orderPrintViews"), new TypeToken<List<WaybillPrint>>() {
                            }.getType()));
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is reported as a short toast with the parser's message
                        // rather than going through onError.
                        Utils.shortToast(mActivity, e.getMessage());
                    }
                }
            }
        };
        // The trade number is sent together with the fixed value "TAKE_BATCH" as the command's
        // second argument.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity)
                .submitAdvancePay(new SubmitAdvancePayCmd(outTradeNo, "TAKE_BATCH").getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(httpRxObserver);
    }
}
