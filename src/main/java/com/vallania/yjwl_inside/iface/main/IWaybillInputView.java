/*
 * Extends IBaseView with callbacks for entering a new waybill. It covers lookups such as credit
 * limits, freight, receipt fees, banks, org lists, outside vehicles and arrival org matches.
 * Several methods carry an isLaterPay or isPrint flag, so one callback serves both the immediate
 * and later-pay paths and both printing choices. Context objects such as a View, a LinearLayout,
 * an InputView or the model come back with the data.
 */
package com.vallania.yjwl_inside.iface.main;

import android.view.View;
import android.widget.LinearLayout;

import com.vallania.yjwl_inside.base.IBaseView;
import com.vallania.yjwl_inside.bean.AddressBean;
import com.vallania.yjwl_inside.bean.BankBean;
import com.vallania.yjwl_inside.bean.BigCustomerBean;
import com.vallania.yjwl_inside.bean.CategoryBean;
import com.vallania.yjwl_inside.bean.CreditBean;
import com.vallania.yjwl_inside.bean.MatchItemArriveOrgBean;
import com.vallania.yjwl_inside.bean.OrganMeBean;
import com.vallania.yjwl_inside.bean.ReplaceOrgFromOldOrderBean;
import com.vallania.yjwl_inside.bean.RouterOrgBean;
import com.vallania.yjwl_inside.bean.TestRouterBean;
import com.vallania.yjwl_inside.bean.WaybillInfoBean;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.print.WaybillPrint;
import com.vallania.yjwl_inside.widget.InputView;

import java.util.List;

public interface IWaybillInputView extends IBaseView {
    /**
     * Adds isLaterPay to the checkSuccess shape that IWaybillChangeView uses.
     */
    void checkSuccess(WaybillInfoBean model, View view, boolean flag, boolean isLaterPay);
    void getOrgLimitSuccess(CreditBean creditBean);
    void calculateFreightSuccess(String freight);
    void findReceiptsFeeSuccess(String receiptsFee);
    /**
     * Carries both isLaterPay and isPay with the uploaded image URL.
     */
    void uploadHeadImgSuccess(String headImgUrl, boolean isLaterPay, boolean isPay);
    void uploadImdFaild();
    void saveSuc(WaybillPrint waybillPrint, boolean isPrint);
    /**
     * Shares its signature with saveSuc, so which method is called, not any argument, separates a
     * later-pay save from a normal one.
     */
    void laterPaySaveSuc(WaybillPrint waybillPrint, boolean isPrint);
    void saveError(ApiException e);
    void getOrganMeSuc(OrganMeBean organMeBean);
    void getBanksSuc(List<BankBean> banks);
    void checkInFencing(boolean flag);
    void getRouterOrgListSuc(List<RouterOrgBean> orgLists, boolean isShipper, String msg);
    void getCategoryValueSuc(String type, List<CategoryBean> inCategoryList, View itemView, LinearLayout rolesItem);
    void getOutSideVehicleSuc(String type, List<CategoryBean> inCategoryList);
    void matchItemArriveOrgSuccess(List<MatchItemArriveOrgBean> matchItemArriveOrgBeanList);
    void findHistoryShipperListSuc(BigCustomerBean bigCustomerBean, boolean isShipper);
    void findHistoryReceiveListSuc(List<AddressBean> receiveList, InputView inputView);
    /**
     * Receives the replacement org result together with the model and the isShipper and isFlag
     * flags.
     */
    void getReplaceOrgFromOldOrderSuccess(ReplaceOrgFromOldOrderBean replaceOrgFromOldOrderBean, WaybillInfoBean model, boolean isShipper, boolean isFlag);
    void testRouterShowLoading();
    void testRouterSuc(TestRouterBean model);
    void showTestRouterToast(String message);
    /**
     * Takes a list of WaybillPrint plus an isPrint flag, where IWaybillChangeView takes a single
     * WaybillPrint.
     */
    void submitAdvancePaySuccess(List<WaybillPrint> waybillPrintList, boolean isPrint);
}
