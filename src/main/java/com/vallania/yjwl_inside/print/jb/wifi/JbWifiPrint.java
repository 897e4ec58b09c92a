/*
 * Prints waybill labels and waybill documents over WiFi for each WaybillPrint in the constructor's
 * list, using the stored addresses, a fixed port 9100 and device slot 0. printLabel and printOrder
 * check the address, then pass each bean to performPrintLabel or performPrintOrder. Those methods
 * build and open the connection, throw if it fails, and drive JbPrintContent layouts. Label
 * printing fills per-piece fields on the shared bean before each print call. printRecord reports
 * each print to the server. On a successful label report it posts a PrintLableSuccessEvent, and
 * after a failed report or a successful label report it removes the order from
 * YJApplication.orderPrintList.
 */
package com.vallania.yjwl_inside.print.jb.wifi;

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
import com.vallania.yjwl_inside.print.BluePrintUtil;
import com.vallania.yjwl_inside.print.IPrint;
import com.vallania.yjwl_inside.print.Print;
import com.vallania.yjwl_inside.print.SharedPreferencesPrint;
import com.vallania.yjwl_inside.print.WaybillPrint;
import com.vallania.yjwl_inside.print.jb.DeviceConnFactoryManager;
import com.vallania.yjwl_inside.print.jb.JbPrintContent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * WIFI打印
 * @param <T>
 */
public class JbWifiPrint<T> implements IPrint {
    private static final String TAG = "tms-jb";
    private int id;
    private List<T> mList;
    private Context mContext;
    /**
     * Reset to false before each copy's layout choice, so the customer copy's result never decides
     * the delivery copy.
     */
    boolean isGZ = false;
    /**
     * Stores the caller's list reference; elements are later cast to WaybillPrint.
     */
    public JbWifiPrint(Context mContext, List<T> listBean) {
        this.mContext = mContext;
        mList = listBean;
    }

    /**
     * 标签打印
     *
     * @param printBean
     * @param id
     * @throws Exception
     */
    private void performPrintLabel(WaybillPrint printBean, int id) throws Exception {
        // Beans with isPrintLabel unset are skipped silently, with no connection attempt.
        if (!printBean.isPrintLabel) {
            return;
        }
        // 标签打印
        JbPrintContent tsc = new JbPrintContent();

        Print print = new SharedPreferencesPrint().getPrint(YJApplication.getContext());
        // An empty WiFi label address throws before any connection is built.
        if (!TextUtils.isEmpty(print.printWifiLabelAddr)) {
        } else {
            Log.e("day", "连接失败");
            throw new Exception("未设置打印标签打印机...");
        }

        String ipStr = print.printWifiLabelAddr;
        // The port is always 9100; the string is parsed when the builder is set up.
        String portStr = "9100";
        // No port is closed before this build, unlike the Bluetooth printer, so slot id is
        // reconfigured directly.
        new DeviceConnFactoryManager.Build()
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI)
                .setIp(ipStr)
                .setId(id)
                .setPort(Integer.parseInt(portStr))
                .build();

        // A port that fails to open throws and stops this bean and every later bean in printLabel.
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
        boolean isOpen = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState();
        if (!isOpen) {
            throw new Exception("打印机连接失败");
        }
        List<String> orderBarNoList = printBean.orderBarNoList; //补标子单号集合
        // A null or empty list selects range mode, which prints pieces
        // startPrintLabel..endPrintLabel inclusive, 1-based into subs.
        if (orderBarNoList == null || orderBarNoList.size() == 0) {

            for (int i = printBean.startPrintLabel; i <= printBean.endPrintLabel; i++) {
                //回单标识
                boolean receipt = printBean.subs.get(i - 1).isReceipt();
                if (receipt) {
                    printBean.receiptSub = "回单";
                } else {
                    printBean.receiptSub = "";
                }
                printBean.currentQty = "" + i;
                // Example: orderNo "B9" and piece 12 give "B9012", then the piece's replenish
                // marker is prefixed.
                printBean.barCodeNo = printBean.orderNo + formatOrderBarNoByIndex(i);
                WaybillSubsBean subsBean = printBean.subs.get(i - 1);
                printBean.barCodeNo = subsBean.getIsReplenish()+printBean.barCodeNo;
                if (!TextUtils.isEmpty(subsBean.getIsReplenish())) {
                    printBean.isReplenish = true;
                } else {
                    printBean.isReplenish = false;
                }
                if (printBean.newPrint){//判断新打印
                    tsc.new PrintLabelNew().print(printBean);
                }else {//老打印
                    tsc.new PrintLabel().print(printBean);
                }
                ArrayList<String> barCodes = new ArrayList<>();
                barCodes.add(printBean.barCodeNo);
                // Each label is reported with a one-element list, which is what lets printRecord
                // post the success event.
                printRecord(printBean.orderNo, barCodes, "DYLX_BQ");
                Log.e("labelNo",printBean.barCodeNo);
            }
        } else {
            // List mode prints a piece for each entry equal to its unprefixed barcode "orderNo +
            // padded index".
            for (int i = 1; i <= printBean.subs.size(); i++) {
                printBean.currentQty = "" + i;
                printBean.barCodeNo = printBean.orderNo + formatOrderBarNoByIndex(i);
                //第*件标识
                for (String orderSubNo : orderBarNoList) {
                    if (orderSubNo.equals(printBean.barCodeNo)){
                        // The scan keeps "回单" only if a piece whose orderNo + num equals the
                        // barcode is a receipt, because the break stops later pieces from
                        // resetting it.
                        for (WaybillSubsBean sub : printBean.subs){
                            String subCode = sub.getOrderNo() + sub.getNum();
                            if (subCode.equals(printBean.barCodeNo)){ //判断是否为回单
                                if (sub.isReceipt()){
                                    printBean.receiptSub = "回单";
                                    break;
                                }else {
                                    printBean.receiptSub = "";
                                }
                            }else {
                                printBean.receiptSub = "";
                            }
                        }
                        //判断补标
                        WaybillSubsBean subsBean = printBean.subs.get(i - 1);
                        // A non-empty prefix changes barCodeNo, so later duplicate entries in
                        // orderBarNoList no longer match this piece.
                        printBean.barCodeNo = subsBean.getIsReplenish()+printBean.barCodeNo;
                        if (!TextUtils.isEmpty(subsBean.getIsReplenish())){
                            printBean.isReplenish = true;
                        }else {
                            printBean.isReplenish = false;
                        }
                        if (printBean.newPrint){//判断新打印
                            tsc.new PrintLabelNew().print(printBean);
                        }else {//老打印
                            tsc.new PrintLabel().print(printBean);
                        }
                        ArrayList<String> barCodes = new ArrayList<>();
                        barCodes.add(printBean.barCodeNo);
                        printRecord(printBean.orderNo, barCodes, "DYLX_BQ");
                        barCodes.add(printBean.barCodeNo);
                    }
                }
            }
        }
    }

    //小于10 00N
    // 小于100 0NN
    public String formatOrderBarNoByIndex(int index) {
        // Pads to at least three digits: 3 gives "003", 57 gives "057" and 250 gives "250".
        String orderBarNo = null;
        if (index <= 9) {
            orderBarNo = "00" + index;
        } else if (index <= 99) {
            orderBarNo = "0" + index;
        } else {
            orderBarNo = String.valueOf(index);
        }
        return orderBarNo;
    }

    /**
     * 运单打印
     *
     * @param printBean
     * @param id
     * @throws Exception
     */
    private void performPrintOrder(WaybillPrint printBean, int id) throws Exception {
        // Logs the three copy flags; only isPrintCustomer and isPrintDelivery select anything
        // below.
        JbPrintContent tsc = new JbPrintContent();
        Log.i(",","---isPrintCustomer:"+printBean.isPrintCustomer);
        Log.i(",","---isPrintStub:"+printBean.isPrintStub);
        Log.i(",","---isPrintDelivery:"+printBean.isPrintDelivery);

        Print print = new SharedPreferencesPrint().getPrint(YJApplication.getContext());
        // An empty WiFi document address throws before connecting.
        if (!TextUtils.isEmpty(print.printWifiOrderAddr)) {
        } else {
            Log.e("day", "连接失败");
            throw new Exception("未设置打印运单打印机...");
        }
        String ipStr = print.printWifiOrderAddr;
        String portStr = "9100";
        new DeviceConnFactoryManager.Build()
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.WIFI)
                .setIp(ipStr)
                .setId(id)
                .setPort(Integer.parseInt(portStr))
                .build();

        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
        boolean isOpen = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState();
        if (!isOpen) {
            throw new Exception("打印机连接失败");
        }

        // The GZ customer layout is used only when takeOrgNo has at least six characters and they
        // equal "000004".
        if (printBean.isPrintCustomer) {
            isGZ = false;
            if (!TextUtils.isEmpty(printBean.takeOrgNo)) {
                if (printBean.takeOrgNo.length() >= 6) {
                    String substring = printBean.takeOrgNo.substring(0, 6);
                    if ("000004".equals(substring)){
                        isGZ = true;
                    }
                }
            }
            if (!isGZ){
                tsc.new PrintOrderCustomer().print(printBean);
            }else {
                tsc.new GZPrintOrderCustomer().print(printBean);
            }
            printRecord(printBean.orderNo, new ArrayList<>(), "DYLX_FHKHL");
        }
        // The delivery copy makes the same choice from arriveOrgNo, independently of the customer
        // copy.
        if (printBean.isPrintDelivery) {
            isGZ = false;
            if (!TextUtils.isEmpty(printBean.arriveOrgNo)) {
                if (printBean.arriveOrgNo.length() >= 6) {
                    String substring = printBean.arriveOrgNo.substring(0, 6);
                    if ("000004".equals(substring)){
                        isGZ = true;
                    }
                }
            }
            if (!isGZ){
                tsc.new PrintOrderDelivery().print(printBean);
            }else {
                tsc.new GZPrintOrderDelivery().print(printBean);
            }
            // Document reports carry an empty list, so their success posts no event and leaves
            // orderPrintList unchanged.
            printRecord(printBean.orderNo, new ArrayList<>(), "DYLX_THD");
        }
    }

    /**
     * 标签打印
     *
     * @throws Exception
     */
    @Override
    public void printLabel() throws Exception {
        List<T> listBean = mList;
        Print print = new SharedPreferencesPrint().getPrint(YJApplication.getContext());
        // If checkPrinterWifi rejects the label address, the method returns without printing or
        // throwing.
        if (BluePrintUtil.checkPrinterWifi(print.printWifiLabelAddr)) {
            Iterator<T> iterator = listBean.iterator();
            while (iterator.hasNext()) {
                WaybillPrint printBean = (WaybillPrint) iterator.next();
                // Always passes slot 0.
                performPrintLabel(printBean, 0);
            }
        }
    }

    /**
     * 票据打印
     *
     * @throws Exception
     */
    @Override
    public void printOrder() throws Exception {
        List<T> listBean = mList;
        Print print = new SharedPreferencesPrint().getPrint(YJApplication.getContext());
        // Same flow for documents, checked against the WiFi document address.
        if (BluePrintUtil.checkPrinterWifi(print.printWifiOrderAddr)) {
            Iterator<T> iterator = listBean.iterator();
            while (iterator.hasNext()) {
                WaybillPrint printBean = (WaybillPrint) iterator.next();
                performPrintOrder(printBean, 0);
            }
        }
    }

    /**
     * Parameters are final because the anonymous observer reads them when the response arrives.
     */
    public void printRecord(final String orderNo, final ArrayList<String> list, final String printTypeCode) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException ex) {
                // Any failed report removes the order from the application-wide orderPrintList.
                if (YJApplication.orderPrintList.contains(orderNo)){
                    YJApplication.orderPrintList.remove(orderNo);
                }
                Log.e("print", "打印失败");
            }

            @Override
            protected void onSuccess(Object model) {
                Log.e("print", "打印成功" + printTypeCode);
                // Only reports that carry a barcode post PrintLableSuccessEvent with the first
                // barcode and remove the order from orderPrintList.
                if (list.size() > 0) {
                    EventBus.getDefault().post(new PrintLableSuccessEvent(list.get(0), orderNo, printTypeCode));
                    if (YJApplication.orderPrintList.contains(orderNo)){
                        YJApplication.orderPrintList.remove(orderNo);
                    }
                }
            }
        };
        // The API is created with this instance's context, while the printer settings above are
        // read with the application context.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(mContext).printCreate(new PrintCreateCmd(orderNo, list, printTypeCode).getRequestBody()))
                .subscribe(observer);
    }
}
