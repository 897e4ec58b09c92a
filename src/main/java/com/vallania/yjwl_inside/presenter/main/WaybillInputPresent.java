/*
 * Sends the waybill entry screen's requests to the server and hands the results back to it. Each
 * public request method builds an HttpRxObserver, wraps one user-API call with HttpRxObservable,
 * binds it to the activity's DESTROY event and subscribes. Each response arrives as an Object
 * whose toString() is parsed with the inherited gson into a bean, which is passed to a matching
 * IWaybillInputView callback. Most callbacks first check that getView() is not null. The only
 * state shared between calls is the OSS client and its credentials: save and saveLaterPay set them
 * from the saved waybill's response, and uploadTest uses them to push goods photos, so an upload
 * has to come after a successful save.
 */
package com.vallania.yjwl_inside.presenter.main;

import android.content.Context;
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
import com.linchaolong.android.imagepicker.Utils;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.vallania.yjwl_inside.base.BaseFragmentActivity;
import com.vallania.yjwl_inside.base.BasePresenter;
import com.vallania.yjwl_inside.bean.AddressBean;
import com.vallania.yjwl_inside.bean.BankBean;
import com.vallania.yjwl_inside.bean.BigCustomerBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CreditBean;
import com.vallania.yjwl_inside.bean.MatchItemArriveOrgBean;
import com.vallania.yjwl_inside.bean.OrderExtractBean;
import com.vallania.yjwl_inside.bean.OrganMeBean;
import com.vallania.yjwl_inside.bean.OssCreadentialInfo;
import com.vallania.yjwl_inside.bean.ReplaceOrgFromOldOrderBean;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.bean.TestRouterBean;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.bean.WaybillInfoBean;
import com.vallania.yjwl_inside.iface.main.IWaybillInputView;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.BaseNoParamCmd;
import com.vallania.yjwl_inside.network.cmd.main.CalculateFreightCmd;
import com.vallania.yjwl_inside.network.cmd.main.CheckBankCmd;
import com.vallania.yjwl_inside.network.cmd.main.FindHistoryReceiveListCmd;
import com.vallania.yjwl_inside.network.cmd.main.FindHistoryShipperListCmd;
import com.vallania.yjwl_inside.network.cmd.main.GetArriveOrgByRegionCmd;
import com.vallania.yjwl_inside.network.cmd.main.GetCategoryValueCmd;
import com.vallania.yjwl_inside.network.cmd.main.GetSpecialOneCmd;
import com.vallania.yjwl_inside.network.cmd.main.LimitCmd;
import com.vallania.yjwl_inside.network.cmd.main.MatchItemArriveOrgCmd;
import com.vallania.yjwl_inside.network.cmd.main.ReplaceOrgFromOldOrderCmd;
import com.vallania.yjwl_inside.network.cmd.main.SubmitAdvancePayCmd;
import com.vallania.yjwl_inside.network.cmd.main.TestRouterCmd;
import com.vallania.yjwl_inside.network.cmd.main.WaybillSaveCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.network.oss.YJOssClient;
import com.vallania.yjwl_inside.print.WaybillPrint;
import com.vallania.yjwl_inside.utils.LogUtils;
import com.vallania.yjwl_inside.widget.InputView;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter for an IWaybillInputView inside a BaseFragmentActivity. The mActivity, getActivity(),
 * getView(), gson and preferencesService used below are all inherited from BasePresenter.
 */
public class WaybillInputPresent extends BasePresenter<IWaybillInputView, BaseFragmentActivity> {

    //oss客户端
    private YJOssClient ossClient;
    /**
     * Both fields start null and are assigned only in the onSuccess of save and saveLaterPay. Each
     * successful save replaces them, so uploadTest always works with the credentials from the most
     * recent save.
     */
    private OssCreadentialInfo ossCreadentialInfo;

    /**
     * Passes the view and activity to BasePresenter; the callbacks below reach them again through
     * getView() and getActivity().
     */
    public WaybillInputPresent(IWaybillInputView iWaybillInputView, BaseFragmentActivity activity) {
        super(iWaybillInputView, activity);
    }

    /**
     * 开单历史收货客户模糊查询
     */
    public void getHistoryReceiveList(String text,String inputText, InputView view) {
        // Searches past consignees by the two strings. The InputView argument is not sent; it is
        // handed back unchanged with the AddressBean list, so the callback knows which input field
        // made the request. onStart is empty, so no loading indicator appears.
        HttpRxObserver rxObserver =
                new HttpRxObserver() {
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
                    protected void onSuccess(Object o) {
                        // getView() is null once the screen has detached; every onSuccess in this
                        // class except save's and saveLaterPay's returns at that point before
                        // doing anything.
                        if (getView() == null) return;
                        // The anonymous TypeToken keeps the generic element type, so gson builds
                        // AddressBean items rather than plain maps.
                        List<AddressBean> list=gson.fromJson(o.toString(),new TypeToken<List<AddressBean>>(){}.getType());
                        getView().findHistoryReceiveListSuc(list,view);
                    }
                };
        // Binding to ActivityEvent.DESTROY ends the subscription when the activity is destroyed,
        // so a response that arrives later is dropped instead of reaching the callbacks.
        HttpRxObservable.getObservable(
                ApiUtils.getUserApi(mActivity).findHistoryReceiveList(new FindHistoryReceiveListCmd(text,inputText).getRequestBody()),
                getActivity(),
                ActivityEvent.DESTROY).subscribe(rxObserver);
    }
    /**
     * 路由查询
     */
    public void testRouter(String arriveOrgId, String arriveOrgNo, String startOrgId,boolean refreshDestination) {
        // Looks up a route. Unlike the other requests, onStart shows a route-specific loading
        // state and errors go to showTestRouterToast rather than showToast.
        HttpRxObserver rxObserver =
                new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {
                        getView().testRouterShowLoading();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (getView() != null) {
                            getView().showTestRouterToast(e.getMsg());
                        }
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        if (getView() == null) return;
                        // Any exception while parsing or forwarding, such as a body that is not a
                        // TestRouterBean object, is caught and turned into a fixed toast plus a
                        // log line. In that case testRouterSuc is not called for the response.
                        try {
                            TestRouterBean bean=gson.fromJson(o.toString(),TestRouterBean.class);
                            // refreshDestination is not part of the response, so the caller's flag
                            // is copied onto the bean. That way it reaches testRouterSuc along
                            // with the route data; it is also sent in the request itself.
                            bean.setRefreshDestination(refreshDestination);
                            getView().testRouterSuc(bean);
                        }catch (Exception e){
                            getView().showToast("路由信息未获取到");
                            LogUtils.e("qqqqqqq=="+e.getMessage());
                        }

                    }
                };
        HttpRxObservable.getObservable(
                ApiUtils.getUserApi(mActivity).testRouter(new TestRouterCmd(arriveOrgId, arriveOrgNo, startOrgId,refreshDestination).getRequestBody()),
                getActivity(),
                ActivityEvent.DESTROY).subscribe(rxObserver);
    }

    /**
     * 开单历史发货客户模糊查询
     */
    public void getHistoryShipperList(String text) {
        // Searches shippers by text, passing -1L as the id argument. findByBigId uses the same
        // command with empty text and a real id instead. The false flag given to
        // findHistoryShipperListSuc tells the shared callback that this result came from a text
        // search.
        HttpRxObserver rxObserver =
                new HttpRxObserver() {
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
                    protected void onSuccess(Object o) {
                        if (getView() == null) return;
                        // An empty body returns without calling the view, so an empty search
                        // produces no callback at all.
                        if(TextUtils.isEmpty(o.toString())) return;
                        BigCustomerBean list=gson.fromJson(o.toString(),BigCustomerBean.class);
                        getView().findHistoryShipperListSuc(list,false);
                    }
                };
        HttpRxObservable.getObservable(
                ApiUtils.getUserApi(mActivity).findHistoryShipperList(new FindHistoryShipperListCmd(text,-1L).getRequestBody()),
                getActivity(),
                ActivityEvent.DESTROY).subscribe(rxObserver);
    }
    /**
     * 根据大客户id获取子list
     */
    public void findByBigId(long id) {
        // Loads the child entries under one big customer id, sending empty search text. The result
        // goes to the same callback as getHistoryShipperList, but with true, so the view can tell
        // the two result kinds apart.
        HttpRxObserver rxObserver =
                new HttpRxObserver() {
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
                    protected void onSuccess(Object o) {
                        if (getView() == null) return;
                        if(TextUtils.isEmpty(o.toString())) return;
                        BigCustomerBean list = gson.fromJson(o.toString(), BigCustomerBean.class);
                        getView().findHistoryShipperListSuc(list,true);
                    }
                };
        HttpRxObservable.getObservable(
                ApiUtils.getUserApi(mActivity).findByBigId(new FindHistoryShipperListCmd("", id).getRequestBody()),
                getActivity(),
                ActivityEvent.DESTROY).subscribe(rxObserver);
    }

    /**
     * 到达站获取
     */
    public void getRouterOrgList(String text, boolean isShowList) {
        // Fetches the full arrival station list with a parameterless command. text is not sent; it
        // is only passed back to getRouterOrgListSuc together with isShowList, so any matching
        // against text happens in the view.
        HttpRxObserver rxObserver =
                new HttpRxObserver() {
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
                    protected void onSuccess(Object o) {
                        if (getView() == null) return;
                        List<RouterOrgBean> list=gson.fromJson(o.toString(),new TypeToken<List<RouterOrgBean>>(){}.getType());
                        getView().getRouterOrgListSuc(list,isShowList,text);
                    }
                };
        HttpRxObservable.getObservable(
                ApiUtils.getUserApi(mActivity).findRouterOrgListRouter(new BaseNoParamCmd().getRequestBody()),
                mActivity,
                ActivityEvent.DESTROY).subscribe(rxObserver);
    }
    /**
     * 运输方式
     */
    public void getOutSideVehicle(String categoryxValue) {
        // Loads transport method options through GetCategoryValueCmd with an empty second value.
        // The requested category key is passed back to getOutSideVehicleSuc so the list can be
        // matched to it.
        HttpRxObserver rxObserver =
                new HttpRxObserver() {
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
                    protected void onSuccess(Object o) {
                        if (getView() == null) return;
                        List<CategoryBean> list=gson.fromJson(o.toString(),new TypeToken<List<CategoryBean>>(){}.getType());
                        getView().getOutSideVehicleSuc(categoryxValue,list);
                    }
                };
        HttpRxObservable.getObservable(
                ApiUtils.getUserApi(mActivity).getOutSideVehicle(new GetCategoryValueCmd(categoryxValue,"").getRequestBody()),
                (LifecycleProvider<ActivityEvent>) getActivity(),
                ActivityEvent.DESTROY).subscribe(rxObserver);
    }
    /**
     * 获取分类
     */
    public void getCategoryValue(String categoryxValue, String categoryValue, View view, LinearLayout goodLl) {
        // Uses the same GetCategoryValueCmd as getOutSideVehicle, but sends both values. The View
        // and the goods LinearLayout are passed through untouched, so the callback receives the
        // widgets that made the request.
        HttpRxObserver rxObserver =
                new HttpRxObserver() {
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
                    protected void onSuccess(Object o) {
                        if (getView() == null) return;
                        List<CategoryBean> list=gson.fromJson(o.toString(),new TypeToken<List<CategoryBean>>(){}.getType());
                        getView().getCategoryValueSuc(categoryxValue,list,view,goodLl);
                    }
                };
        HttpRxObservable.getObservable(
                ApiUtils.getUserApi(mActivity).getCategoryValue(new GetCategoryValueCmd(categoryxValue,categoryValue).getRequestBody()),
                (LifecycleProvider<ActivityEvent>) getActivity(),
                ActivityEvent.DESTROY).subscribe(rxObserver);
    }
    /**
     * 网点信息
     */
    public void getOrganMe(long id) {
        // Fetches one organization by id through the findOne endpoint and passes the parsed
        // OrganMeBean to getOrganMeSuc.
        HttpRxObserver rxObserver =
                new HttpRxObserver() {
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
                    protected void onSuccess(Object o) {
                        if (getView() == null) return;
                        OrganMeBean bean=gson.fromJson(o.toString(),OrganMeBean.class);
                        getView().getOrganMeSuc(bean);
                    }
                };
        HttpRxObservable.getObservable(
                ApiUtils.getUserApi(mActivity).findOne(new GetSpecialOneCmd(id).getRequestBody()),
                (LifecycleProvider<ActivityEvent>) getActivity(),
                ActivityEvent.DESTROY).subscribe(rxObserver);
    }

    /**
     * 银行列表获取
     */
    public void getBanks() {
        // Fetches the bank list with a parameterless command and delivers it as BankBean items.
        HttpRxObserver rxObserver =
                new HttpRxObserver() {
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
                    protected void onSuccess(Object o) {
                        if (getView() == null) return;
                        List<BankBean> list=gson.fromJson(o.toString(),new TypeToken<List<BankBean>>(){}.getType());
                        getView().getBanksSuc(list);
                    }
                };
        HttpRxObservable.getObservable(
                ApiUtils.getUserApi(mActivity).getBanks(new BaseNoParamCmd().getRequestBody()),
                (LifecycleProvider<ActivityEvent>) getActivity(),
                ActivityEvent.DESTROY).subscribe(rxObserver);
    }

    /**
     * 校验银行卡信息
     */
    public void checkBank(Long userId, WaybillInfoBean info, View view, String name, String bankName, String bankNumber, boolean isPrint) {
        // Verifies a bank card for userId using the holder name, bank name and card number,
        // showing loading when the request starts.
        HttpRxObserver rxObserver =
                new HttpRxObserver() {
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
                    protected void onSuccess(Object o) {
                        if (getView() == null) return;
                        // Boolean.valueOf gives true only for the text "true" in any letter case;
                        // a body of "1" or "false" reads as false. The info, view and isPrint
                        // arguments go back to checkSuccess unchanged.
                        getView().checkSuccess(info, view, Boolean.valueOf(o.toString()), isPrint);
                    }
                };
        HttpRxObservable.getObservable(
                ApiUtils.getUserApi(mActivity).checkBank(new CheckBankCmd(userId, name, bankName, bankNumber).getRequestBody()),
                (LifecycleProvider<ActivityEvent>) getActivity(),
                ActivityEvent.DESTROY).subscribe(rxObserver);
    }

    /**
     * 保存开单
     */
    public void save(WaybillInfoBean info,boolean isPrint,boolean isShowLoad) {
        // Submits the waybill. isShowLoad decides whether onStart shows loading. Failures go to
        // saveError with the whole ApiException instead of a toast.
        HttpRxObserver rxObserver =
                new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {
                        if (getView() != null&&isShowLoad) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (getView() != null) {
                            getView().saveError(e);
                        }
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        // 获取json数据
                        WaybillPrint bean = gson.fromJson(o.toString(), WaybillPrint.class);

                        // The OSS fields are set before the view check, so a later uploadTest
                        // still has a client even if the view has detached. If the response has no
                        // oss block, an empty OssCreadentialInfo is created and the client is
                        // built from it, so no bucket or key comes from the server.
                        ossCreadentialInfo = bean.oss;
                        if (ossCreadentialInfo != null){
                            ossClient = new YJOssClient(mActivity, ossCreadentialInfo);
                        }else {
                            ossCreadentialInfo = new OssCreadentialInfo();
                            ossClient = new YJOssClient(mActivity, ossCreadentialInfo);
                        }
                        // isPrint passes through to saveSuc unchanged.
                        if (getView() == null) return;
                        getView().saveSuc(bean, isPrint);
                    }
                };
        HttpRxObservable.getObservable(
                ApiUtils.getUserApi(mActivity).waybillSave(new WaybillSaveCmd(info).getRequestBody()),
                (LifecycleProvider<ActivityEvent>) getActivity(),
                ActivityEvent.DESTROY).subscribe(rxObserver);
    }

    /**
     * Follows the same flow as save, including replacing the OSS client and credentials, but posts
     * to the laterPay endpoint and reports through laterPaySaveSuc.
     */
    public void saveLaterPay(WaybillInfoBean info, boolean isPrint, boolean isShowLoad) {
        HttpRxObserver rxObserver =
                new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {
                        if (getView() != null&&isShowLoad) {
                            getView().showLoading();
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (getView() != null) {
                            getView().saveError(e);
                        }
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        // 获取json数据
                        WaybillPrint bean = gson.fromJson(o.toString(), WaybillPrint.class);

                        ossCreadentialInfo = bean.oss;
                        if (ossCreadentialInfo != null){
                            ossClient = new YJOssClient(mActivity, ossCreadentialInfo);
                        }else {
                            ossCreadentialInfo = new OssCreadentialInfo();
                            ossClient = new YJOssClient(mActivity, ossCreadentialInfo);
                        }
                        if (getView() == null) return;
                        getView().laterPaySaveSuc(bean, isPrint);
                    }
                };
        HttpRxObservable.getObservable(
                ApiUtils.getUserApi(mActivity).laterPay(new WaybillSaveCmd(info).getRequestBody()),
                (LifecycleProvider<ActivityEvent>) getActivity(),
                ActivityEvent.DESTROY).subscribe(rxObserver);
    }
    /**
     * 获取充值以及额度
     */
    public void getOrgAccountByEmployeeId(int id) {
        // Fetches the top-up balance and credit figures for an employee id, showing loading when
        // the request starts.
        HttpRxObserver rxObserver =
                new HttpRxObserver() {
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
                    protected void onSuccess(Object o) {
                        if (getView() == null) return;
                        // A body that does not parse as a CreditBean still reaches
                        // getOrgLimitSuccess, as null. Because the catch also covers the first
                        // getOrgLimitSuccess call, an exception thrown inside that call leads to a
                        // second call with null.
                        try {
                            getView().getOrgLimitSuccess(gson.fromJson(o.toString(), CreditBean.class));
                        }catch (Exception e){
                            getView().getOrgLimitSuccess(null);
                        }
                    }
                };
        HttpRxObservable.getObservable(
                ApiUtils.getUserApi(mActivity).getOrgAccountByEmployeeId(new LimitCmd(id).getRequestBody()),
                (LifecycleProvider<ActivityEvent>) getActivity(),
                ActivityEvent.DESTROY).subscribe(rxObserver);
    }

    /**
     * 回单费
     */
    public void findReceiptsFee() {
        // Reads the receipt fee. On error the view gets an empty string through the same success
        // callback rather than a toast, so an empty value is how a failure shows up.
        HttpRxObserver rxObserver =
                new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (getView() != null) {
                            getView().findReceiptsFeeSuccess("");
                        }
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        if (getView() == null) return;
                        getView().findReceiptsFeeSuccess(o.toString());
                    }
                };
        HttpRxObservable.getObservable(
                ApiUtils.getUserApi(mActivity).findReceiptsFee(new BaseNoParamCmd().getRequestBody()),
                (LifecycleProvider<ActivityEvent>) getActivity(),
                ActivityEvent.DESTROY).subscribe(rxObserver);
    }

    /**
     * 计算费用
     */
    public void calculateFreight(long arriveOrgId, int goodsNum, String routerTypeCode, long startOrgId, double volume, int weight) {
        // Asks the server to price the freight from the arrival and start org ids, piece count,
        // route type code, volume and weight. The raw response text is passed on unparsed. An
        // error arrives as an empty string through calculateFreightSuccess.
        HttpRxObserver rxObserver =
                new HttpRxObserver() {
                    @Override
                    protected void onStart(Disposable d) {
                    }

                    @Override
                    protected void onError(ApiException e) {
                        if (getView() != null) {
                            getView().calculateFreightSuccess("");
                        }
                    }

                    @Override
                    protected void onSuccess(Object o) {
                        if (getView() == null) return;
                        getView().calculateFreightSuccess(o.toString());
                    }
                };
        HttpRxObservable.getObservable(
                ApiUtils.getUserApi(mActivity).calculateFreight(new CalculateFreightCmd(arriveOrgId, goodsNum, routerTypeCode, startOrgId, volume, weight).getRequestBody()),
                (LifecycleProvider<ActivityEvent>) getActivity(),
                ActivityEvent.DESTROY).subscribe(rxObserver);
    }
    /**
     * 根据行政区划获取可到达网点
     */
    public void getArriveOrgByRegion(String adCode) {
        // Finds the arrival stations reachable for an administrative region code. Results go to
        // matchItemArriveOrgSuccess, the same callback matchItemArriveOrg uses, so the view
        // receives both lists in the same way.
        HttpRxObserver rxObserver =
                new HttpRxObserver() {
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
                    protected void onSuccess(Object o) {
                        if (getView() == null) return;
                        List<MatchItemArriveOrgBean> list=gson.fromJson(o.toString(),new TypeToken<List<MatchItemArriveOrgBean>>(){}.getType());
                        getView().matchItemArriveOrgSuccess(list);
                    }
                };
        HttpRxObservable.getObservable(
                ApiUtils.getUserApi(getActivity()).getArriveOrgByRegion(new GetArriveOrgByRegionCmd(adCode).getRequestBody()),
                (LifecycleProvider<ActivityEvent>) getActivity(),
                ActivityEvent.DESTROY).subscribe(rxObserver);
    }
    /**
     * 扫码货物判断可到达的上下车点
     */
    public void matchItemArriveOrg(OrderExtractBean obj, UserInfo userInfo) {
        // For a scanned goods order, sends the order's id, the user's orgCode and the order's
        // orgCodes, and delivers the matching stops as MatchItemArriveOrgBean items.
        HttpRxObserver rxObserver =
                new HttpRxObserver() {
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
                    protected void onSuccess(Object o) {
                        if (getView() == null) return;
                        List<MatchItemArriveOrgBean> list=gson.fromJson(o.toString(),new TypeToken<List<MatchItemArriveOrgBean>>(){}.getType());
                        getView().matchItemArriveOrgSuccess(list);

                    }
                };
        HttpRxObservable.getObservable(
                ApiUtils.getUserApi(getActivity()).matchItemArriveOrg(new MatchItemArriveOrgCmd(Long.valueOf(obj.getId()), userInfo.getOrgCode(), obj.getOrgCodes()).getRequestBody()),
                (LifecycleProvider<ActivityEvent>) getActivity(),
                ActivityEvent.DESTROY).subscribe(rxObserver);
    }

    /**
     * 开单页面获取收货网点与路由网点以及是否有合票
     */
    public void getReplaceOrgFromOldOrder(WaybillInfoBean obj, boolean isPrint, boolean isCreate) {
        // Sends only arriveOrgId, arriveOrgNo and receivePhone from the waybill. The whole
        // waybill, isPrint and isCreate are handed back unchanged to
        // getReplaceOrgFromOldOrderSuccess along with the parsed bean.
        HttpRxObserver rxObserver =
                new HttpRxObserver() {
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
                    protected void onSuccess(Object o) {
                        if (getView() == null) return;
                        ReplaceOrgFromOldOrderBean bean=gson.fromJson(o.toString(),ReplaceOrgFromOldOrderBean.class);
                        getView().getReplaceOrgFromOldOrderSuccess(bean, obj, isPrint, isCreate);
                    }
                };
        HttpRxObservable.getObservable(
                ApiUtils.getUserApi(getActivity()).getReplaceOrgFromOldOrder(new ReplaceOrgFromOldOrderCmd(Long.valueOf(obj.getArriveOrgId()), obj.getArriveOrgNo(), obj.getReceivePhone()).getRequestBody()),
                (LifecycleProvider<ActivityEvent>) getActivity(),
                ActivityEvent.DESTROY).subscribe(rxObserver);
    }


    /**
     * 上传货物图像
     */
    public void uploadTest(final String imagesPath, final boolean isPrint, final int index, final boolean isLaterPay, final Long id) {
        // Uploads one goods image file to OSS using the bucket, key prefix and client left by the
        // last successful save or saveLaterPay. id goes into the callback as x:id and is read with
        // id.toString(), so it must not be null. The result is reported to the view on the UI
        // thread.
        LogUtils.e("imagesPath==" + imagesPath + "=index=" + index);

        // The object key is the server-given prefix plus a fresh UUID, so repeated uploads of the
        // same file path get distinct keys.
        PutObjectRequest put = new PutObjectRequest(ossCreadentialInfo.getBucket(),
                ossCreadentialInfo.getObjectKey() + Utils.getUUID(), imagesPath);

        // 文件元信息的设置是可选的
        ObjectMetadata metadata = new ObjectMetadata();
        put.setMetadata(metadata);

        // 可以在上传文件成功后，添加回调
        put.setCallbackParam(new HashMap<String, String>() {
            {
                // After storing the object, OSS posts this body to the callback URL. The ${x:...}
                // placeholders are filled from the callback vars set below; the others (image
                // format, width and height, etag, object, bucket, mimeType, size) are OSS system
                // variables.
                put("callbackUrl", ossClient.getCallbackURL());
                put("callbackHost", ossClient.getCallbackHost());
                put("callbackBodyType", ossClient.getCallbackBodyType());
                put("callbackBody", "{" +
                        "\"id\":${x:id}," +
                        "\"index\":${x:index}," +
                        "\"token\":${x:token}," +
                        "\"type\":${x:type}," +
                        "\"format\":${imageInfo.format}," +
                        "\"width\":${imageInfo.width}," +
                        "\"height\":${imageInfo.height}," +
                        "\"etag\":${etag}," +
                        "\"object\":${object}," +
                        "\"bucket\":${bucket}," +
                        "\"mimeType\":${mimeType}," +
                        "\"size\":${size}" +
                        "}");
            }
        });
        put.setCallbackVars(new HashMap<String, String>() {
            {
                // These values fill the ${x:...} placeholders above and must all be strings, which
                // is why index is turned into text with + "". The token is read from
                // preferencesService at upload time.
                put("x:type", "TAKE_ORDER_GOODS_IMG");
                put("x:id", id.toString());
                put("x:index", index + "");
                put("x:token", preferencesService.getToken());
            }
        });

        // asyncPutObject returns at once and calls back on an SDK thread, so both branches switch
        // to the UI thread before touching the view.
        ossClient.getOss().asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.e("PutObject", "UploadSuccess");

                Log.e("ETag", result.getETag());
                Log.e("RequestId", result.getRequestId());
                Log.e("body", result.getServerCallbackReturnBody());
                // This is the only place the view learns of a successful upload; it gets back the
                // image path and both flags so it can continue with printing or the later-pay
                // flow.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (getView() != null)
                            getView().uploadHeadImgSuccess(imagesPath, isPrint, isLaterPay);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // 请求异常
                Log.e("PutObject", "onFailure");
                // The outer view check skips posting when the view is already gone. The inner
                // check covers a view that detaches before the runnable runs.
                if (getView() != null)
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getView() != null)
                                getView().uploadImdFaild();

                            LogUtils.e("开单上传失败=index=" + index + "=imagesPath=" + imagesPath);
                        }
                    });
                // The two exception kinds are logged separately: a client exception is a local
                // failure such as a network error, while a service exception carries the OSS error
                // code, request id and host id.
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * 支付
     */
    public void submitAdvancePay(String transNo, final boolean isPrint) {
        // Pays for the given transaction number with the fixed type "TAKE", showing loading when
        // the request starts.
        HttpRxObserver rxObserver =
                new HttpRxObserver() {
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
                    protected void onSuccess(Object o) {
                        if (getView() == null) return;
                        try {
                            // Only the orderPrintViews array in the response is used, and it is
                            // deserialized into WaybillPrint items. If that key is missing, no
                            // view callback runs. Malformed JSON becomes a short toast with the
                            // parser message instead of a view call.
                            JSONObject jsonObject = new JSONObject(o.toString());
                            if (jsonObject.has("orderPrintViews")) {
                                getView().submitAdvancePaySuccess(gson.fromJson(jsonObject.getString("orderPrintViews"), new TypeToken<List<WaybillPrint>>() {
                                }.getType()), isPrint);
                            }
                        } catch (JSONException e) {
                            com.vallania.yjwl_inside.utils.Utils.shortToast(mActivity, e.getMessage());
                        }

                    }
                };
        HttpRxObservable.getObservable(
                ApiUtils.getUserApi(mActivity).submitAdvancePay(new SubmitAdvancePayCmd(transNo, "TAKE").getRequestBody()),
                (LifecycleProvider<ActivityEvent>) getActivity(),
                ActivityEvent.DESTROY).subscribe(rxObserver);
    }

}
