/*
 * Backs the waybill change and update screen by turning each user action into one HTTP request and
 * handing the parsed result to IWaybillChangeView. Every public method except uploadTest follows
 * one pattern: it builds an HttpRxObserver, sends a command body through ApiUtils.getUserApi and
 * HttpRxObservable, which ties the request to the activity's DESTROY event, and in onSuccess
 * parses the response text with gson into a bean for a view callback. The importType value
 * "update" or "change" picks either the endpoint or the operate code. save and getUpdatePay keep
 * the OSS credential and client from their response in fields, and uploadTest reads both, so an
 * image upload needs one of those two calls to have succeeded first.
 */
package com.vallania.yjwl_inside.presenter.main;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.ObjectMetadata;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.reflect.TypeToken;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.Address;
import com.vallania.yjwl_inside.bean.AddressBean;
import com.vallania.yjwl_inside.bean.BankBean;
import com.vallania.yjwl_inside.bean.BigCustomerBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.OrganMeBean;
import com.vallania.yjwl_inside.bean.OssCreadentialInfo;
import com.vallania.yjwl_inside.bean.PaymentBaseView;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.bean.TestRouterBean;
import com.vallania.yjwl_inside.bean.WaybillInfoBean;
import com.vallania.yjwl_inside.iface.main.IWaybillChangeView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.cmd.main.CalculateFreightCmd;
import com.vallania.yjwl_inside.network.cmd.main.ChangeGetRouterOrgListCmd;
import com.vallania.yjwl_inside.network.cmd.main.CheckBankCmd;
import com.vallania.yjwl_inside.network.cmd.main.CheckInFencingCmd;
import com.vallania.yjwl_inside.network.cmd.main.FindHistoryReceiveListCmd;
import com.vallania.yjwl_inside.network.cmd.main.FindHistoryShipperListCmd;
import com.vallania.yjwl_inside.network.cmd.main.GetCategoryValueCmd;
import com.vallania.yjwl_inside.network.cmd.main.GetSpecialOneCmd;
import com.vallania.yjwl_inside.network.cmd.main.ReverseAccountCheckCmd;
import com.vallania.yjwl_inside.network.cmd.main.SubmitAdvancePayCmd;
import com.vallania.yjwl_inside.network.cmd.main.SwitchPayTypeCmd;
import com.vallania.yjwl_inside.network.cmd.main.TestRouterCmd;
import com.vallania.yjwl_inside.network.cmd.main.WaybillDetailCmd;
import com.vallania.yjwl_inside.network.cmd.main.WaybillSaveCmd;
import com.vallania.yjwl_inside.network.cmd.main.WaybillUpdateDetailCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.network.oss.YJOssClient;
import com.vallania.yjwl_inside.print.WaybillPrint;
import com.vallania.yjwl_inside.ui.main.activity.WaybillChangeActivity;
import com.vallania.yjwl_inside.utils.LogUtils;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.InputView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides the request methods, holds one piece of shared state, the OSS credential and client
 * pair, written by the save and getUpdatePay success paths and read by uploadTest.
 */
public class WaybillChangePresent extends BasePresenter<IWaybillChangeView, WaybillChangeActivity> {
    public WaybillChangePresent(IWaybillChangeView getView, WaybillChangeActivity getActivity) {
        super(getView, getActivity);
    }

    /**
     * Looks up earlier receivers by name and phone. The InputView is not part of the request; it
     * is only handed back with the list to findHistoryReceiveListSuc.
     */
    public void getHistoryReceiveList(String name, String phone, final InputView view) {
        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    // The anonymous TypeToken subclass keeps the generic element type, so gson
                    // builds AddressBean items rather than untyped maps.
                    List<AddressBean> historyReceiveList = gson.fromJson(response.toString(), new TypeToken<List<AddressBean>>() {
                    }.getType());
                    getView().findHistoryReceiveListSuc(historyReceiveList, view);
                }
            }
        };
        // The observer is subscribed here, so onStart, onSuccess or onError only run once the
        // request is under way.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).findHistoryReceiveList((new FindHistoryReceiveListCmd(name, phone)).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(observer);

    }

    /**
     * refreshDestination is sent in the request and also copied onto the parsed bean, so
     * testRouterSuc gets it together with the route data.
     */
    public void testRouter(String arriveOrgId, String arriveOrgNo, String startOrgId, final boolean refreshDestination) {
        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
                getView().testRouterShowLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().showTestRouterToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    // Any failure while parsing or setting the flag, including a null bean from an
                    // empty response, is caught and shown as a fixed toast.
                    try {
                        TestRouterBean testRouterBean = gson.fromJson(response.toString(), TestRouterBean.class);
                        testRouterBean.setRefreshDestination(refreshDestination);
                        getView().testRouterSuc(testRouterBean);
                    } catch (Exception e) {
                        getView().showToast("路由信息未获取到");
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).testRouter((new TestRouterCmd(arriveOrgId, arriveOrgNo, startOrgId, refreshDestination)).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    //围栏判断
    public void checkInFencing(Address start, String orgId) {
        // Logs the coordinates that are about to be sent to the fence check.
        Log.e("经纬度", start.getLat() + "/" + start.getLon());
        String deviceId = Utils.getDeviceId();
        // The location string puts longitude before latitude, for example lon 120.1 and lat 30.2
        // give "120.1,30.2".
        String location = start.getLon() + "," + start.getLat();
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    // The response is read as a JSON boolean, so a body of "true" gives true.
                    boolean b = gson.fromJson(response.toString(), boolean.class);
                    getView().checkInFencing(b);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).checkInFencing((new CheckInFencingCmd(deviceId, location, orgId).getRequestBody())), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * Sends the phone with -1L as the id, the reverse of findByBigId, which sends an empty phone
     * with a real id. Both use the same command and the same view callback.
     */
    public void getHistoryShipperList(String phone) {
        //寄件人
        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    // An empty response is skipped without a callback, so the view is left as it
                    // was.
                    if (!TextUtils.isEmpty(response.toString())) {
                        BigCustomerBean findHistoryShipperList = gson.fromJson(response.toString(), BigCustomerBean.class);
                        getView().findHistoryShipperListSuc(findHistoryShipperList, false);
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).findHistoryShipperList((new FindHistoryShipperListCmd(phone, -1L)).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * Fetches a shipper by id and reports it with the flag true, which findHistoryShipperListSuc
     * uses to tell this result from the phone lookup.
     */
    public void findByBigId(long bigId) {
        //默认发件客户信息
        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    if (!TextUtils.isEmpty(response.toString())) {
                        BigCustomerBean findHistoryShipperList = gson.fromJson(response.toString(), BigCustomerBean.class);
                        getView().findHistoryShipperListSuc(findHistoryShipperList, true);
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).findByBigId((new FindHistoryShipperListCmd("", bigId)).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * flag and is_switch are not sent. They are only handed back with the list to
     * getRouterOrgListSuc, and the request itself is built from info.
     */
    public void getRouterOrgList(final String flag, final boolean is_switch, WaybillInfoBean info) {
        // 到达地
        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    List<RouterOrgBean> findRouterOrgList = gson.fromJson(response.toString(), new TypeToken<List<RouterOrgBean>>() {
                    }.getType());
                    getView().getRouterOrgListSuc(findRouterOrgList, is_switch, flag);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).findRouterOrgList((new ChangeGetRouterOrgListCmd(info)).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * identification is both sent and returned to the view with local and goodLl, so the caller
     * can match the category list to the field that asked for it.
     */
    public void getCategoryValue(final String identification, String name, final View local, final LinearLayout goodLl) {
        // 获取物品名称
        HttpRxObserver Observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    List<CategoryBean> notDoListBeans = gson.fromJson(response.toString(), new TypeToken<List<CategoryBean>>() {
                    }.getType());
                    getView().getCategoryValueSuc(identification, notDoListBeans, local, goodLl);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getCategoryValue((new GetCategoryValueCmd(identification, name)).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(Observer);
    }

    /**
     * Loads one organisation record by id through the findOne endpoint and hands it over as an
     * OrganMeBean.
     */
    public void getOrganMe(long id) {
        //自身网点信息
        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    OrganMeBean organMeBean = gson.fromJson(response.toString(), OrganMeBean.class);
                    getView().getOrganMeSuc(organMeBean);
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).findOne((new GetSpecialOneCmd(id)).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * Fetches the bank list with a command that carries no parameters.
     */
    public void getBanks() {
        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    List<BankBean> list = gson.fromJson(response.toString(), new TypeToken<List<BankBean>>() {
                    }.getType());
                    getView().getBanksSuc(list);
                }
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getBanks(new BaseNoParamCmd().getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * Reuses the waybill detail command to send the order number and reads back a list of strings
     * for getUpdatePermission.
     */
    public void getUpdatePermission(String orderNumber){
        HttpRxObserver httpRxObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                if (getView()!=null){
                    getView().showToast(e.getMsg());
                }
            }

            @Override
            protected void onSuccess(Object response) {
            if (getView()!=null){
                List<String> stringList = gson.fromJson(response.toString(), new TypeToken<List<String>>() {
                }.getType());
                getView().getUpdatePermission(stringList);
            }

            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getWaybillPermission(new WaybillDetailCmd(orderNumber).getRequestBody()),getActivity(),ActivityEvent.DESTROY)
        .subscribe(httpRxObserver);
    }

    /**
     * Only userId and the three bank fields are sent. mWaybillInfoBean and view are returned
     * unchanged to checkSuccess with the result.
     */
    public void checkBank(final Long userId, final WaybillInfoBean mWaybillInfoBean, final View view, String bankBranch, String bankName, String bankNumber) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null)
                    getView().checkSuccess(mWaybillInfoBean, view, Boolean.valueOf(response.toString()));
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).checkBank(new CheckBankCmd(userId, bankBranch, bankName, bankNumber).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }

    /**
     * Null until a save or getUpdatePay response arrives. Each success replaces both fields with a
     * fresh pair.
     */
    private OssCreadentialInfo ossCreadentialInfo;
    private YJOssClient ossClient;
    /**
     * Only "update" and "change" send a request. For any other importType the observer is never
     * subscribed, so no loading is shown and no callback fires.
     */
    public void save(final WaybillInfoBean info, String importType) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {
                if (getView() != null)
                    getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().saveError(e);
            }

            @Override
            protected void onSuccess(final Object response) {
                // The whole response is parsed as a WaybillPrint, and its oss field supplies the
                // upload credentials.
                final WaybillPrint bean = gson.fromJson(response.toString(), WaybillPrint.class);
                ossCreadentialInfo = bean.oss;
                // When the response has no oss section, an empty credential object is used, so
                // both fields are non-null after any successful save.
                if (ossCreadentialInfo!=null){
                    ossClient = new YJOssClient(mActivity,ossCreadentialInfo);
                }else {
                    ossCreadentialInfo = new OssCreadentialInfo();
                    ossClient = new YJOssClient(mActivity,ossCreadentialInfo);
                }
                if (getView() != null){
                    // The raw response text and the submitted info are passed on with the parsed
                    // bean, and uploadTest later takes the same three values.
                    getView().saveSuc(bean, response.toString(), info);
                }

            }
        };
        if ("update".equals(importType)) {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).waybillUpdate((new WaybillSaveCmd(info)).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
        } else if ("change".equals(importType)) {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).createForUpdateOrder((new WaybillSaveCmd(info)).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
        }
    }
    /**
     * payType is not sent back by the server path here. The argument is returned to
     * getSwitchPayTypeSuccess with the parsed PaymentBaseView.
     */
    public void switchPayType(String orderNumber, String payType, String importType) {
        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null)
                    getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null){
                    PaymentBaseView paymentBaseView = gson.fromJson(response.toString(), PaymentBaseView.class);
                    getView().getSwitchPayTypeSuccess(paymentBaseView, payType);
                }
            }
        };
        // Maps "update" to "UPDATE" and "change" to "APPLY". Any other importType leaves operate
        // null, and the request is still sent with it.
        String operate = null;
        if ("update".equals(importType)) {
            operate = "UPDATE";
        } else if ("change".equals(importType)) {
            operate = "APPLY";
        }
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).switchPayType((new SwitchPayTypeCmd(orderNumber, payType, operate)).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }
    /**
     * Uses the same importType to operate mapping as switchPayType, then reads only the updateView
     * member of the reply.
     */
    public void submitAdvancePay(String orderNumber, String importType) {
        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null)
                    getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        // Without an updateView key no callback is made. A body that is not a JSON
                        // object ends in the JSONException toast below.
                        if (jsonObject.has("updateView")){
                            // updateView is taken as a string and parsed a second time, this time
                            // as a WaybillPrint.
                            WaybillPrint waybillPrint = gson.fromJson(jsonObject.getString("updateView"), WaybillPrint.class);
                            getView().submitAdvancePaySuccess(waybillPrint);
                        }
                    } catch (JSONException e) {
                        Utils.shortToast(mActivity, e.getMessage());
                    }
                }
            }
        };
        String operate = null;
        if ("update".equals(importType)) {
            operate = "UPDATE";
        } else if ("change".equals(importType)) {
            operate = "APPLY";
        }
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).submitAdvancePay((new SubmitAdvancePayCmd(orderNumber, operate)).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }
    /**
     * Errors do not show a toast. They call the success callback with an empty string, so the view
     * handles a failure as an empty fee.
     */
    public void findReceiptsFee() {
        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().findReceiptsFeeSuccess("");
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null)
                    getView().findReceiptsFeeSuccess(response.toString());
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).findReceiptsFee(new BaseNoParamCmd().getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }
    /**
     * Sends the two organisation ids, route type, piece count, volume and whole-number weight. As
     * with findReceiptsFee, an error reaches calculateFreightSuccess as "".
     */
    public void calculateFreight(long arriveOrgId, int goodsNum, final String routerTypeCode, long startOrgId, double volume, int weight) {
        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().calculateFreightSuccess("");
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null)
                    getView().calculateFreightSuccess(response.toString());
            }
        };

        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).calculateFreight((new CalculateFreightCmd(arriveOrgId, goodsNum, routerTypeCode, startOrgId, volume, weight)).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }
    /**
     * Fetches the editable order detail with the same operate mapping, always passing false as the
     * command's third argument, and parses it as a WaybillInfoBean.
     */
    public void orderUpdateDetail(String orderNumber, String importType) {
        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null)
                    getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null)
                    getView().showToast(e.getMsg());
            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    getView().getUpdateOrderDetail(gson.fromJson(response.toString(), WaybillInfoBean.class));
                }
            }
        };
        String operate = null;
        if ("update".equals(importType)) {
            operate = "UPDATE";
        } else if ("change".equals(importType)) {
            operate = "APPLY";
        }
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).orderUpdateDetail((new WaybillUpdateDetailCmd(orderNumber, operate, false)).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
    }
    /**
     * "update" sends chargeNumber while "change" sends changeId, both wrapped in
     * ReverseAccountCheckCmd. Other values send nothing.
     */
    public void getUpdatePay(String chargeNumber, String importType, Long changeId) {
        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null)
                    getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    // The code "updateExpire" closes the activity instead of showing the message.
                    // Any other error is shown as a toast.
                    if ("updateExpire".equals(e.getCode())) {//单子过期了
                        getActivity().finish();
                    } else {
                        getView().showToast(e.getMsg());
                    }
                }

            }

            @Override
            protected void onSuccess(final Object response) {
                // Same credential handling as save, so a getUpdatePay success also prepares
                // uploadTest. saveSuc gets null for info because none was submitted.
                final WaybillPrint bean = gson.fromJson(response.toString(), WaybillPrint.class);
                ossCreadentialInfo = bean.oss;
                if (ossCreadentialInfo!=null){
                    ossClient = new YJOssClient(mActivity,ossCreadentialInfo);
                }else {
                    ossCreadentialInfo = new OssCreadentialInfo();
                    ossClient = new YJOssClient(mActivity,ossCreadentialInfo);
                }
                if (getView() != null){
                    getView().saveSuc(bean, response.toString(), null);
                }


            }
        };
        if ("update".equals(importType)) {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getUpdatePay((new ReverseAccountCheckCmd(chargeNumber)).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
        } else if ("change".equals(importType)) {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).getApplyUpdatePay((new ReverseAccountCheckCmd(changeId)).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
        }

    }
    /**
     * Same dispatch and expiry handling as getUpdatePay, with dismissId used for "change". Success
     * only calls cancleUpdateSuccess.
     */
    public void cancleUpdate(String chargeNumber, String importType, Long dismissId) {
        HttpRxObserver observer = new HttpRxObserver() {

            @Override
            protected void onStart(Disposable d) {
                if (getView() != null)
                    getView().showLoading();
            }

            @Override
            protected void onError(ApiException e) {
                if (getView() != null) {
                    if ("updateExpire".equals(e.getCode())) {//单子过期了
                        getActivity().finish();
                    } else {
                        getView().showToast(e.getMsg());
                    }
                }

            }

            @Override
            protected void onSuccess(Object response) {
                if (getView() != null) {
                    getView().cancleUpdateSuccess();
                }
            }
        };
        if ("update".equals(importType)) {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).cancleUpdate((new ReverseAccountCheckCmd(chargeNumber)).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
        } else if ("change".equals(importType)) {
            HttpRxObservable.getObservable(ApiUtils.getUserApi(mActivity).cancleApplyUpdate((new ReverseAccountCheckCmd(dismissId)).getRequestBody()), getActivity(), ActivityEvent.DESTROY).subscribe(observer);
        }
    }
    /**
     * Needs ossCreadentialInfo and ossClient from an earlier save or getUpdatePay success. The
     * object key is the credential's key prefix plus a fresh UUID, so repeated uploads of one file
     * get separate names.
     */
    public void uploadTest(final String imagesPath, final int index, final WaybillPrint bean, final String response, final WaybillInfoBean info) {
        // Logs the file path and its index before the upload starts.
        LogUtils.e("qqq==" + imagesPath + "==" + index);
        PutObjectRequest put = new PutObjectRequest(ossCreadentialInfo.getBucket(), ossCreadentialInfo.getObjectKey() + com.linchaolong.android.imagepicker.Utils.getUUID(), imagesPath);
        ObjectMetadata metadata = new ObjectMetadata();
        // An empty metadata object is attached, so no custom headers are set.
        put.setMetadata(metadata);
        // Double-brace init: inside this anonymous HashMap, put(...) calls the map's method, not
        // the PutObjectRequest local also named put.
        put.setCallbackParam(new HashMap<String, String>() {
            {
                put("callbackUrl", ossClient.getCallbackURL());
                put("callbackHost", ossClient.getCallbackHost());
                put("callbackBodyType", ossClient.getCallbackBodyType());
                // In the OSS callback body, ${x:...} entries are filled from the callback vars set
                // below and the others by OSS with details of the stored object.
                put("callbackBody", "{\"index\":${x:index},\"id\":${x:id},\"token\":${x:token},\"type\":${x:type},\"format\":${imageInfo.format},\"width\":${imageInfo.width},\"height\":${imageInfo.height},\"etag\":${etag},\"object\":${object},\"bucket\":${bucket},\"mimeType\":${mimeType},\"size\":${size}}");
            }
        });
        // Sets the custom values that the callback body's ${x:...} placeholders refer to.
        put.setCallbackVars(new HashMap<String, String>() {
            {
                put("x:type", "APPLY_IMG");
                // x:id is added only when the bean has an applyId. Otherwise the map has no entry
                // for it.
                if (bean.applyId!=null){
                    put("x:id", String.valueOf(bean.applyId));
                }
                // The index is sent as text, so 2 becomes "2".
                put("x:index", index + "");
                // The stored login token is sent with the callback.
                put("x:token", preferencesService.getToken());
            }
        });
        // Both OSS callbacks post their view work through runOnUiThread rather than touching the
        // view where they are called.
        ossClient.getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.e("PutObject", "UploadSuccess");
                Log.e("ETag", result.getETag());
                Log.e("RequestId", result.getRequestId());
                // The view hears of success only after the UI thread runs this, and it gets the
                // same bean, response and info that started the upload.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null) {
                            getView().uploadHeadImgSuccess(imagesPath, bean, response, info);
                        }
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                Log.e("PutObject", "onFailure");
                if (getView() != null) {
                    // A failed upload is told to the user, and the view's flow stops there.
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The view is checked again inside the runnable because it may be gone
                            // by the time the posted task runs.
                            if (getView() != null) {
                                getView().showToast("上传失败");
                            }
                            // Logs which index and path failed, for matching against the upload
                            // list.
                            LogUtils.e("改单申请上传失败=index=" + index + "=imagesPath=" + imagesPath);
                        }
                    });
                }

                // 请求异常
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                // Logs the service-side error fields so a failed upload can be traced on the OSS
                // side.
                if (serviceException != null) {
                    // 服务异常
                    LogUtils.e("ErrorCode", serviceException.getErrorCode());
                    LogUtils.e("RequestId", serviceException.getRequestId());
                    LogUtils.e("HostId", serviceException.getHostId());
                    LogUtils.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });

    }
}
