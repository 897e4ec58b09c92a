/*
 * Drives the unpaid (advance payment) order screens: listing waiting orders, fetching a payment
 * view for chosen order numbers, submitting the payment, loading a waybill's detail and cancelling
 * an order. Each method wraps one user API call in its own HttpRxObserver, subscribed with the
 * activity and its DESTROY event, and reports back through IOrderUnpaidView. getStayPayView hands
 * the order numbers back together with the payment view. submitAdvancePay takes a trade number and
 * returns print data for the waybills. Every callback checks that a view is still attached before
 * using it.
 */
package com.vallania.yjwl_inside.presenter.main;

import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.OrderUnpaidBean;
import com.vallania.yjwl_inside.bean.PaymentBaseView;
import com.vallania.yjwl_inside.iface.main.IOrderUnpaidView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.GetOrderListCmd;
import com.vallania.yjwl_inside.network.cmd.main.GetRouterOrgListCmd;
import com.vallania.yjwl_inside.network.cmd.main.GetUnpaidViewCmd;
import com.vallania.yjwl_inside.network.cmd.main.SubmitAdvancePayCmd;
import com.vallania.yjwl_inside.network.cmd.main.WaybillDetailCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.print.WaybillPrint;
import com.vallania.yjwl_inside.utils.Utils;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderUnpaidPresent extends BasePresenter<IOrderUnpaidView, BaseFragmentActivity> {
    public OrderUnpaidPresent(IOrderUnpaidView view, BaseFragmentActivity activity) {
        super(view, activity);
    }

    //获取待垫付列表
    public void getWaitOrder(int page, String mOrderNumber) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object o) {
                if (getView() != null) {
                    OrderUnpaidBean mOrderNopaidBean = gson.fromJson(o.toString(), OrderUnpaidBean.class);
                    getView().getListSuccess(mOrderNopaidBean);
                }
            }
        };
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).getWaitOrder(new GetOrderListCmd(page, mOrderNumber).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    //待支付视图查询——获取支付信息视图
    public void getStayPayView(final List<String> orderNoList) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null) getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                // Errors go to a dedicated callback with the whole ApiException rather than a
                // toast, so the view decides how to react to a failed payment view.
                if (getView() != null) getView().getStayPayViewError(e);
            }

            @Override
            protected void onSuccess(Object o) {
                if (getView() != null) {
                    PaymentBaseView paymentBaseView = gson.fromJson(o.toString(), PaymentBaseView.class);
                    getView().getStayPayViewSuccess(paymentBaseView, orderNoList);
                }
            }
        };
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).getStayPayView(new GetUnpaidViewCmd(orderNoList).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    //提交垫付运费进行支付提交
    public void submitAdvancePay(String outTradeNo) {
        HttpRxObserver observer = new HttpRxObserver() {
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
                    try {
                        JSONObject jsonObject = new JSONObject(o.toString());
                        // Only the orderPrintViews field of the response is used, parsed as a list
                        // of WaybillPrint. When that field is absent, the view gets no callback at
                        // all.
                        if (jsonObject.has("orderPrintViews")) {
                            getView().submitAdvancePaySuccess(gson.fromJson(jsonObject.getString("orderPrintViews"), new TypeToken<List<WaybillPrint>>() {
                            }.getType()));
                        }
                    } catch (JSONException e) {
                        // A malformed response is reported as a short toast with the parser's
                        // message instead of reaching the view.
                        Utils.shortToast(mActivity, e.getMessage());
                    }
                }
            }
        };
        // The trade number is sent with the fixed value TAKE_BATCH as the second
        // SubmitAdvancePayCmd argument.
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).submitAdvancePay(new SubmitAdvancePayCmd(outTradeNo, "TAKE_BATCH").getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    /**
     * numInt is not sent to the server. It is echoed back with the detail so the view knows which
     * request the detail belongs to.
     */
    public void getWaybillInfo(String waybillNumber, final int numInt) {
        HttpRxObserver observer = new HttpRxObserver() {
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
                    // The detail is passed on as unparsed JSON text, leaving the parsing to the
                    // view.
                    getView().getDetailSuccess(o.toString(), numInt);
                }
            }
        };
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).getWaybillDetail(new WaybillDetailCmd(waybillNumber).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }

    //取消订单接口
    public void cancelOrder(String waybillNumber) {
        HttpRxObserver observer = new HttpRxObserver() {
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
                    getView().cancelOrderSuccess();
                }
            }
        };
        // The cancel request body is built with GetRouterOrgListCmd from the waybill number, and
        // success carries no data to the view.
        HttpRxObservable
                .getObservable(ApiUtils.getUserApi(mActivity).cancelOrder(new GetRouterOrgListCmd(waybillNumber).getRequestBody()), getActivity(), ActivityEvent.DESTROY)
                .subscribe(observer);
    }
}
