/*
 * Extends IBaseView with callbacks for changing an existing waybill, and many of its methods share
 * their shape with IWaybillInputView. Results often arrive with the context they belong to. A
 * View, a LinearLayout, an InputView, a key, the model or an isShipper flag is handed over
 * alongside the data. Loading and toast hooks for route testing sit beside the route test result,
 * and permission, order detail and cancel callbacks cover the change request itself.
 */
package com.vallania.yjwl_inside.iface.main;

import android.view.View;
import android.widget.LinearLayout;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.AddressBean;
import com.vallania.yjwl_inside.bean.BankBean;
import com.vallania.yjwl_inside.bean.BigCustomerBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.OrganMeBean;
import com.vallania.yjwl_inside.bean.PaymentBaseView;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.bean.TestRouterBean;
import com.vallania.yjwl_inside.bean.WaybillInfoBean;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.print.WaybillPrint;
import com.vallania.yjwl_inside.widget.InputView;

import java.util.List;

public interface IWaybillChangeView extends IBaseView {
    void checkSuccess(WaybillInfoBean model, View view, boolean flag);
    void calculateFreightSuccess(String freight);
    void findReceiptsFeeSuccess(String receiptsFee);
    /**
     * Carries the uploaded image URL together with the print data, a key and the model in one
     * call.
     */
    void uploadHeadImgSuccess(String headImgUrl, WaybillPrint waybillPrint, String key, WaybillInfoBean model);
    void saveSuc(WaybillPrint waybillPrint, String waybillNo, WaybillInfoBean model);
    void saveError(ApiException e);
    void getOrganMeSuc(OrganMeBean organMeBean);
    void getBanksSuc(List<BankBean> banks);
    void checkInFencing(boolean flag);
    /**
     * Passes the isShipper flag and a message with the router org list, so one method serves both
     * sides that the flag tells apart.
     */
    void getRouterOrgListSuc(List<RouterOrgBean> orgLists, boolean isShipper, String msg);
    /**
     * Hands back the item View and the LinearLayout along with the category type and its list.
     */
    void getCategoryValueSuc(String type, List<CategoryBean> inCategoryList, View itemView, LinearLayout rolesItem);
    void findHistoryShipperListSuc(BigCustomerBean bigCustomerBean, boolean isShipper);
    void findHistoryReceiveListSuc(List<AddressBean> receiveList, InputView inputView);
    /**
     * Receives the update permissions as plain strings.
     */
    void getUpdatePermission(List<String> strings);
    void getUpdateOrderDetail(WaybillInfoBean model);
    void cancleUpdateSuccess();
    void testRouterShowLoading();
    void testRouterSuc(TestRouterBean model);
    void showTestRouterToast(String message);
    void getSwitchPayTypeSuccess(PaymentBaseView payWays, String waybillNo);
    /**
     * Unlike the version in IWaybillInputView, this takes a single WaybillPrint and no print flag.
     */
    void submitAdvancePaySuccess(WaybillPrint waybillPrint);
}
