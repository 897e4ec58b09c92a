/*
 * Prints waybill labels and order slips on a Bluetooth printer through the cpcl PrinterHelper, and
 * reports each printed item to the server. printLabel and printOrder walk the list given at
 * construction. For each waybill they open a port to the address in the saved printer settings,
 * retrying the open once, render through inner classes of BluePrintConentHD100, and close the
 * port. Each printed label or slip is followed by an asynchronous printRecord request. The isGZ
 * field is shared state: setPrintWords sets it just before each slip class is chosen, so the
 * choice follows the org of the most recent call.
 */
package com.vallania.yjwl_inside.print.hd100;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.bean.WaybillSubsBean;
import com.vallania.yjwl_inside.bean.event.PrintLableSuccessEvent;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.PrintCreateCmd;
import com.vallania.yjwl_inside.network.exception.ApiException;
import com.vallania.yjwl_inside.network.observer.HttpRxObservable;
import com.vallania.yjwl_inside.network.observer.HttpRxObserver;
import com.vallania.yjwl_inside.print.IPrint;
import com.vallania.yjwl_inside.print.Print;
import com.vallania.yjwl_inside.print.SharedPreferencesPrint;
import com.vallania.yjwl_inside.print.WaybillPrint;
import com.vallania.yjwl_inside.utils.Utils;

import cpcl.PrinterHelper;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class BluePrintHD100 implements IPrint {
    private Context mContext;
    private List<WaybillPrint> mList;
    /**
     * Read only in performPrintOrder to pick the GZ slip classes, and written only by
     * setPrintWords, so it holds the result of the last setPrintWords call.
     */
    boolean isGZ = false;

    public BluePrintHD100(Context context, List<WaybillPrint> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Returns before touching the printer when isPrintLabel is false. Each label overwrites
     * currentQty, barCodeNo, receiptSub and isReplenish on the shared bean before it is printed,
     * so the bean keeps the last label's values afterwards.
     */
    private void performPrintLabel(WaybillPrint waybillRealBean) throws Exception {
        //判断是否需要打印标签
        if (!waybillRealBean.isPrintLabel) {
            return;
        }
        BluePrintConentHD100 bluePrintConent = new BluePrintConentHD100();

        Print print = new SharedPreferencesPrint().getPrint(YJApplication.getContext());
        // An empty label printer address fails before any port is opened.
        if (TextUtils.isEmpty(print.printBlueLabelAddr)) {
            throw new Exception("未设置打印标签打印机...");
        }


        try {
            // A result of 0 counts as connected; any other result gets one retry. Any exception
            // from opening is rethrown with the same generic message, which hides the cause.
            int openResult = PrinterHelper.PortOpenBT(print.printBlueLabelAddr);
            if(openResult != 0) {
                openResult = PrinterHelper.PortOpenBT(print.printBlueLabelAddr);
            }
            if(openResult != 0) {
                throw new Exception("打印机连接失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception("打印机连接失败");
        }

        Log.e("day", "connect");
        try {
            BluePrintConentHD100.PrintLabelNew printLabelNew = bluePrintConent.new PrintLabelNew();
            List<String> orderBarNoList = waybillRealBean.orderBarNoList;

            //根据是否有补打的标签决定打印新流程还是旧流程
            if (orderBarNoList == null || orderBarNoList.size() == 0) { //走旧流程
                // Without a reprint list, labels run from startPrintLabel to endPrintLabel
                // inclusive and are 1-based against subs (index i-1). For example, start 2 and end
                // 3 print subs[1] and subs[2], so subs must have at least endPrintLabel entries.
                for (int i = waybillRealBean.startPrintLabel; i <= waybillRealBean.endPrintLabel; i++) {

                    boolean isReceipt = waybillRealBean.subs.get(i - 1).isReceipt();
                    if (isReceipt) {

                        waybillRealBean.receiptSub = "回单";
                    } else {
                        waybillRealBean.receiptSub = "";
                    }

                    waybillRealBean.currentQty = i + "";

                    // The barcode is the order number plus a three-digit index: orderNo "A1" with
                    // i = 7 gives "A1007". The replenish prefix is added after this.
                    waybillRealBean.barCodeNo = waybillRealBean.orderNo + formatOrderBarNoByIndex(i);

                    WaybillSubsBean waybillSubsBean= waybillRealBean.subs.get(i-1);

                    //拼装条码增加恢复或补打标记
                    waybillRealBean.barCodeNo = waybillSubsBean.getIsReplenish() + waybillRealBean.barCodeNo;

                    if (!TextUtils.isEmpty(waybillSubsBean.getIsReplenish())){
                        waybillRealBean.isReplenish = true;
                    }else {
                        waybillRealBean.isReplenish = false;
                    }

                    printLabelNew.print(waybillRealBean);
                    // One-second pause after every label, so n labels take at least n seconds plus
                    // print time.
                    Thread.sleep(1000);
                    //同步打印记录
                    ArrayList<String> printLabelList = new ArrayList<>();
                    printLabelList.add(waybillRealBean.barCodeNo);
                    // One record per label, carrying the single printed barcode, so its success
                    // posts a PrintLableSuccessEvent.
                    printRecord(waybillRealBean.orderNo, printLabelList, "DYLX_BQ");
                }
            } else { //走新流程

                // With a reprint list, every sub index is tried, but a label prints only when the
                // unprefixed orderNo-plus-index barcode equals an entry in orderBarNoList.
                for (int i = 1; i <= waybillRealBean.subs.size(); i++) {

                    waybillRealBean.currentQty = i + "";
                    waybillRealBean.barCodeNo = waybillRealBean.orderNo + formatOrderBarNoByIndex(i);
                    for (String orderBarNo : orderBarNoList) {
                        if (orderBarNo.equals(waybillRealBean.barCodeNo)) {
                            for (WaybillSubsBean bean : waybillRealBean.subs) {
                                // The receipt mark applies only when some sub's orderNo plus
                                // getNum() gives exactly the generated barcode text and that sub
                                // is a receipt. Otherwise receiptSub ends up empty.
                                String subNo = bean.getOrderNo() + bean.getNum();
                                if (subNo.equals(waybillRealBean.barCodeNo) && bean.isReceipt()) {
                                    waybillRealBean.receiptSub = "回单";
                                    break;
                                } else {
                                    waybillRealBean.receiptSub = "";
                                }
                            }

                            WaybillSubsBean waybillSubsBean=waybillRealBean.subs.get(i-1);

                            if (!TextUtils.isEmpty(waybillSubsBean.getIsReplenish())){
                                waybillRealBean.isReplenish = true;
                            }else {
                                waybillRealBean.isReplenish = false;
                            }

                            waybillRealBean.barCodeNo = waybillSubsBean.getIsReplenish()+waybillRealBean.barCodeNo;

                            printLabelNew.print(waybillRealBean);
                            //同步打印记录
                            Thread.sleep(1000);
                            ArrayList<String> printLabelList = new ArrayList<>();
                            printLabelList.add(waybillRealBean.barCodeNo);
                            printRecord(waybillRealBean.orderNo, printLabelList, "DYLX_BQ");
                        }
                    }
                }
            }
            // The port is closed on both success and failure. Any failure while printing surfaces
            // as the generic "打印失败".
            PrinterHelper.PortClose();
        } catch (Exception e) {
            PrinterHelper.PortClose();
            throw new Exception("打印失败");
        }
    }

    /**
     * Prints the customer slip when isPrintCustomer is set. When isPrintDelivery is set it prints
     * the delivery slip and then the stub. Each slip is preceded by its own setPrintWords call,
     * and all of them share one open port.
     */
    private void performPrintOrder(WaybillPrint waybillRealBean) throws Exception {

        Print print = new SharedPreferencesPrint().getPrint(YJApplication.getContext());
        if (TextUtils.isEmpty(print.printBlueOrderAddr)) {
            Log.e("day", "连接失败");
            throw new Exception("未设置打印标签打印机...");
        }

        try {
            int openResult = PrinterHelper.PortOpenBT(print.printBlueOrderAddr);
            if(openResult != 0) {
                openResult = PrinterHelper.PortOpenBT(print.printBlueOrderAddr);
            }
            if(openResult != 0) {
                throw new Exception("打印机连接失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new Exception("打印机连接失败");
        }

        BluePrintConentHD100 bluePrintConent = new BluePrintConentHD100();

        try {
            if (waybillRealBean.isPrintCustomer) {
                // Must run before the isGZ check below, since it both fills
                // YJApplication.printList for the take org and sets isGZ.
                setPrintWords(waybillRealBean.takeOrgNo,YJApplication.printMap,YJApplication.printList);

                if (!isGZ) {
                    BluePrintConentHD100.PrintOrderCustomer printOrderCustomer = bluePrintConent.new PrintOrderCustomer();
                    printOrderCustomer.print(waybillRealBean);
                }else {
                    BluePrintConentHD100.GZPrintOrderCustomer printOrderCustomer = bluePrintConent.new GZPrintOrderCustomer();
                    printOrderCustomer.print(waybillRealBean);
                }

                // An empty barcode list means a successful record posts no event and leaves
                // orderPrintList unchanged.
                printRecord(waybillRealBean.orderNo, new ArrayList<>(), "DYLX_FHKHL");
            }

            if (waybillRealBean.isPrintDelivery) {

                setPrintWords(waybillRealBean.arriveOrgNo,YJApplication.printMapArrive,YJApplication.printListArrive);
                if (!isGZ) {
                    BluePrintConentHD100.PrintOrderDelivery printOrderDelivery = bluePrintConent.new PrintOrderDelivery();
                    printOrderDelivery.print(waybillRealBean);
                }else {
                    BluePrintConentHD100.GZPrintOrderDelivery printOrderDelivery = bluePrintConent.new GZPrintOrderDelivery();
                    printOrderDelivery.print(waybillRealBean);
                }

                // Refills the word list from the stub map. Because the same arriveOrgNo is used,
                // isGZ comes out the same as for the delivery slip.
                setPrintWords(waybillRealBean.arriveOrgNo,YJApplication.printMapStub,YJApplication.printListStub);
                if (!isGZ) {
                    BluePrintConentHD100.PrintOrderStub printOrderStub = bluePrintConent.new PrintOrderStub();
                    printOrderStub.print(waybillRealBean);
                }else{
                    BluePrintConentHD100.GZPrintOrderStub printOrderStub = bluePrintConent.new  GZPrintOrderStub();
                    printOrderStub.print(waybillRealBean);
                }

                printRecord(waybillRealBean.orderNo, new ArrayList<>(), "DYLX_THD");
            }
            PrinterHelper.PortClose();

        } catch (Exception e) {
            PrinterHelper.PortClose();
            throw new Exception("打印失败");
        }

    }

    /**
     * Looks up the text lines for the first 6 digits of orgNo and wraps them into
     * printListCustomer. An org number shorter than 6 characters uses the "000001" entry. isGZ is
     * set again on every call, and is true only for a "000004" org.
     */
    public void setPrintWords(String orgNo,Map<String,List<String>> printMapCustomer,List<String> printListCustomer){
        // Stays empty when the org has no map entry, so printListCustomer is cleared and left
        // empty.
        List<String> customers = new ArrayList<>();
        isGZ = false;
        if (!TextUtils.isEmpty(orgNo) && orgNo.length() >= 6) {
            String takeOrgNo = orgNo.substring(0, 6);
            if ("000004".equals(takeOrgNo)){
                isGZ = true;
            }
            if (printMapCustomer != null && printMapCustomer.size() > 0) {
                if (printMapCustomer.get(takeOrgNo) != null) {
                    customers = printMapCustomer.get(takeOrgNo);
                }
            }

        }else {
            // An empty orgNo, or one shorter than 6 characters, falls back to the "000001" entry.
            if (printMapCustomer.get("000001") != null){
                customers = printMapCustomer.get("000001");
            }
        }

        // Cleared after the lookup, so the list holds only this call's lines.
        printListCustomer.clear();

        // 按行宽拆分文字：中文字符宽47，其他字符宽24，超过563换行
        for (int i = 0; i < customers.size(); i++) {
            // Each line starts at width 4. When adding a character pushes the width past 563, the
            // current text is flushed and the width restarts at 4 plus that character's width (51
            // or 28). For example, eleven Chinese characters reach 4 + 47 × 11 = 521; the twelfth
            // would make 568, so the first eleven form one line and the next starts at 51.
            int length = 4;
            String customerStr = "";
            for (int a = 0; a < customers.get(i).length(); a++) {
                String str = customers.get(i).substring(a, a + 1);
                if(Utils.isContainChinese(str)){
                    length = length + 47;
                    if(length > 563){
                        printListCustomer.add(customerStr);
                        length = 51;
                        customerStr = str;
                    }else{
                        customerStr = customerStr + str;
                    }
                }else{
                    length = length + 24;
                    if(length > 563){
                        printListCustomer.add(customerStr);
                        length = 28;
                        customerStr = str;
                    }else{
                        customerStr = customerStr + str;
                    }
                }

                // The last character flushes whatever is left. An empty source line adds nothing,
                // because the inner loop never runs.
                if(a == customers.get(i).length()-1 && !TextUtils.isEmpty(customerStr)){
                    printListCustomer.add(customerStr);
                }
            }
        }
    }



    @Override
    public void printLabel() throws Exception {
        // The first failing waybill stops the loop, so later waybills are not printed, and its
        // cause is replaced with a generic message.
        for (WaybillPrint waybillRealBean : mList) {
            try {
                performPrintLabel(waybillRealBean);
            } catch (Exception e) {
                throw new Exception("打印标签失败");
            }
        }
    }


    @Override
    public void printOrder() throws Exception {
        // Same stop-on-first-failure behaviour as printLabel, applied to order slips.
        for (WaybillPrint waybillRealBean : mList) {
            try {
                performPrintOrder(waybillRealBean);
            } catch (Exception e) {
                throw new Exception("打印标签失败");
            }
        }
    }


    /**
     * Left-pads to three digits: 5 gives "005", 42 gives "042", 123 gives "123". Values of 1000 or
     * more keep all their digits.
     */
    public String formatOrderBarNoByIndex(int i) {
        if (i <= 9) {
            return "00" + i;
        } else if (i <= 99) {
            return "0" + i;
        } else {
            return i + "";
        }
    }


    /**
     * @param orderNo        单号
     * @param orderBarCodeNo 标签号
     * @param printType      打印类型
     */
    public void printRecord(String orderNo, ArrayList<String> orderBarCodeNo, String printType) {
        // The callbacks run when the request completes. Neither printLabel nor printOrder waits
        // for them, so printing goes on while records are still in flight.
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                // Any failed record removes the order from orderPrintList, whatever the print
                // type.
                if (YJApplication.orderPrintList.contains(orderNo)){
                    YJApplication.orderPrintList.remove(orderNo);
                }
                Log.e("print", "打印失败");
            }

            @Override
            protected void onSuccess(Object baseBean) {
                Log.e("print", "打印成功" + printType);
                // Only label records, which carry a barcode, post the event with the first barcode
                // and remove the order from orderPrintList. Slip records log only.
                if (orderBarCodeNo.size()>0){
                    EventBus.getDefault().post(new PrintLableSuccessEvent(orderBarCodeNo.get(0),orderNo,printType));
                    if (YJApplication.orderPrintList.contains(orderNo)){
                        YJApplication.orderPrintList.remove(orderNo);
                    }
                }
            }
        };
        // The request body is built from the order number, barcodes and type, and the call starts
        // as soon as it is subscribed.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(YJApplication.getContext()).printCreate(new PrintCreateCmd(orderNo, orderBarCodeNo, printType).getRequestBody())).subscribe(observer);
    }

}
