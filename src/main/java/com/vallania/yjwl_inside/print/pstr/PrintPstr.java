/*
 * Prints waybill labels and waybill copies on a Bluetooth printer, and reports each printed item
 * to the server. printLabel and printOrder read the stored printer addresses and gate the batch on
 * BluePrintUtil.checkPrinter. They then cast each list element to WaybillPrint and pass it to
 * performPrintLabel or performPrintOrder. Each perform method closes any open port in device slot
 * id, builds and opens a connection to the stored MAC address, and throws if it is not connected.
 * It then fills per-item fields on the shared WaybillPrint, prints through a template chosen by
 * flags, and calls printRecord. printRecord posts asynchronously and only logs the outcome.
 */
package com.vallania.yjwl_inside.print.pstr;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.bean.WaybillSubsBean;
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
import com.vallania.yjwl_inside.print.jb.bh32b.JbPrintContentBh;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * The type parameter is unchecked. The print methods cast every element to WaybillPrint, so any
 * other element type fails with a ClassCastException only when printing starts.
 */
public class PrintPstr<T> implements IPrint {
    private Context     mContext;
    private List<T>     mList;
    private static final String TAG="tms-jb";
    /**
     * Index into the DeviceConnFactoryManager array used by every build, open, state check and
     * close. The shown code never changes it from 0.
     */
    private int id = 0;
    /**
     * Shared between the customer and delivery branches of performPrintOrder and rewritten before
     * each copy.
     */
    boolean isGZ =false;
    public PrintPstr(Context context, List<T> list) {
        this.mContext =context;
        this.mList = list;
    }

    /**
     * Runs in one of two modes. If orderBarNoList is null or empty, it prints the 1-based range
     * startPrintLabel..endPrintLabel of subs. Otherwise it walks all subs and prints only the ones
     * whose barcode appears in orderBarNoList.
     */
    private void performPrintLabel(WaybillPrint printBean) throws Exception {
        List<String> orderBarNoList = printBean.orderBarNoList;
        Print print = new SharedPreferencesPrint().getPrint(YJApplication.getContext());
        JbPrintContentBh jbPrintContent = new JbPrintContentBh();
        String address = print.printBlueLabelAddr;
        if (TextUtils.isEmpty(address)) {
            throw new Exception("未设置打印票据打印机...");
        }
        // Releasing the slot's previous port first means the new connection below replaces it
        // rather than coexisting with it.
        closeport();
        new DeviceConnFactoryManager.Build()
                .setId(this.id)
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                .setMacAddress(address)
                .build();
        Log.d(TAG, "onActivityResult: 连接蓝牙" + this.id);
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[this.id].openPort();
        boolean connState = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[this.id].getConnState();
        if (!connState) {
            throw new Exception("打印机连接失败");
        }
        // Runs only after a successful connect, so the address is remembered and persisted only
        // once it has been shown to work.
        print.lastPrintBlueLabelAddr = print.printBlueLabelAddr;
        new SharedPreferencesPrint().printBlueAddrLocalStore(print, mContext);
        if (orderBarNoList == null || orderBarNoList.size() == 0) {
            for (int i = printBean.startPrintLabel; i <= printBean.endPrintLabel; i++) {
                // Indexes subs with i - 1, so startPrintLabel must be at least 1 and endPrintLabel
                // at most subs.size(), or get throws IndexOutOfBoundsException.
                boolean isReceipt = printBean.subs.get(i - 1).isReceipt();  //判断是否为回单
                if (isReceipt) {
                    printBean.receiptSub = "回单";
                } else {
                    printBean.receiptSub = "";
                }
                printBean.currentQty = i + "";
                //拼装条码
                printBean.barCodeNo = printBean.orderNo + formatOrderBarNoByIndex(i);
                WaybillSubsBean orderSubsBean = printBean.subs.get(i - 1);
                // Prefixes the replenish marker: a marker "B" turns "A1005" into "BA1005". A
                // non-empty marker also sets isReplenish, which the template receives along with
                // the rest of printBean.
                printBean.barCodeNo = orderSubsBean.getIsReplenish() + printBean.barCodeNo;
                if (!TextUtils.isEmpty(orderSubsBean.getIsReplenish())) {
                    printBean.isReplenish = true;
                } else {
                    printBean.isReplenish = false;
                }
                // newPrint selects which label layout is used; both take the same filled
                // printBean.
                if(printBean.newPrint){
                    jbPrintContent.new PrintLabelNew().print(printBean);
                }else{
                    jbPrintContent.new PrintLabel().print(printBean);
                }

                // Each label is recorded on its own, with its final barcode (prefix included)
                // under type DYLX_BQ.
                ArrayList<String> list = new ArrayList<>();
                list.add(printBean.barCodeNo);
                printRecord(printBean.orderNo,list,"DYLX_BQ");
            }
        } else {
            // Requested barcodes are compared before the replenish prefix is added, so
            // orderBarNoList entries must be unprefixed. After a match, barCodeNo carries the
            // prefix, so later list entries are compared against the prefixed value.
            for (int i = 1; i <= printBean.subs.size(); i++) {
                printBean.currentQty = i + "";
                printBean.barCodeNo = printBean.orderNo + formatOrderBarNoByIndex(i);
                for (String orderBarNo : orderBarNoList) {
                    if (orderBarNo.equals(printBean.barCodeNo)) {
                        // Sets receiptSub to "回单" only when a sub whose orderNo + num equals the
                        // barcode is a receipt. It stops at that sub; otherwise it leaves "".
                        for (WaybillSubsBean orderSub : printBean.subs) {
                            String barNoStr = orderSub.getOrderNo() + orderSub.getNum();
                            //判断是否为回单
                            if (barNoStr.equals(printBean.barCodeNo) && orderSub.isReceipt()) {
                                printBean.receiptSub = "回单";
                                break;
                            } else {
                                printBean.receiptSub = "";
                            }
                        }
                        WaybillSubsBean orderSubsBean = printBean.subs.get(i - 1);
                        printBean.barCodeNo = orderSubsBean.getIsReplenish() + printBean.barCodeNo;
                        if (!TextUtils.isEmpty(orderSubsBean.getIsReplenish())) {
                            printBean.isReplenish = true;
                        } else {
                            printBean.isReplenish = false;
                        }
                        if(printBean.newPrint){
                            jbPrintContent.new PrintLabelNew().print(printBean);
                        }else{
                            jbPrintContent.new PrintLabel().print(printBean);
                        }

                        ArrayList<String> list = new ArrayList<>();
                        list.add(printBean.barCodeNo);
                        printRecord(printBean.orderNo,list,"DYLX_BQ");
                    }
                }
            }
        }
    }
    /**
     * Pads the index to at least three digits. For example, 7 gives "007", 42 gives "042" and 1234
     * stays "1234". 0 gives "000".
     */
    public String formatOrderBarNoByIndex(int index) {
        String orderSubQuantity = "";
        if (index <= 9) {
            orderSubQuantity = "00" + index;
        } else if (index <= 99) {
            orderSubQuantity = "0" + index;
        } else {
            orderSubQuantity = String.valueOf(index);
        }
        return orderSubQuantity;
    }


    /**
     * Uses the same connect sequence as labels, but with the order-printer address, and does not
     * update lastPrintBlueLabelAddr before persisting. The customer and delivery copies are
     * decided independently, so both flags true prints two copies.
     */
    private void performPrintOrder(WaybillPrint printOrder) throws Exception {
        Print print = new SharedPreferencesPrint().getPrint(YJApplication.getContext());
        JbPrintContent jbPrintContent = new JbPrintContent();
        String address = print.printBlueOrderAddr;
        if (TextUtils.isEmpty(address)) {
            Log.e("day","连接失败");
            throw new Exception("未设置打印票据打印机...");
        }
        closeport();
        new DeviceConnFactoryManager.Build()
                .setId(this.id)
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                .setMacAddress(address)
                .build();
        Log.d(TAG, "onActivityResult: 连接蓝牙" + this.id);
        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[this.id].openPort();
        boolean connState = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[this.id].getConnState();
        if (!connState) {
            throw new Exception("打印机连接失败");
        }
        new SharedPreferencesPrint().printBlueAddrLocalStore(print,mContext);

        // The customer copy takes its template choice from takeOrgNo.
        if (printOrder.isPrintCustomer) {
            // Only the first six characters are compared. An empty or shorter takeOrgNo leaves
            // isGZ false.
            isGZ =false;
            if(!TextUtils.isEmpty(printOrder.takeOrgNo)&&printOrder.takeOrgNo.length()>=6){
                String orgcode = printOrder.takeOrgNo.substring(0, 6);
                if("000004".equals(orgcode)){
                    isGZ =true;
                }
            }
            // isGZ is a field that is reset before each copy, so it only applies to the copy
            // being printed.
            if(!isGZ){
                jbPrintContent.new PrintOrderCustomer().print(printOrder);
            }else{
                jbPrintContent.new GZPrintOrderCustomer().print(printOrder);
            }
            // The copy is recorded by order number only, so the barcode list is empty.
            ArrayList<String> list = new ArrayList<>();
            printRecord(printOrder.orderNo,list,"DYLX_FHKHL");

        }
        // The delivery copy makes the same six-character check, but on arriveOrgNo.
        if (printOrder.isPrintDelivery) {
            isGZ =false;
            if(!TextUtils.isEmpty(printOrder.arriveOrgNo)&&printOrder.arriveOrgNo.length()>=6){
                String orgcode = printOrder.arriveOrgNo.substring(0, 6);
                if("000004".equals(orgcode)){
                    isGZ =true;
                }
            }
            if(!isGZ){
                jbPrintContent.new PrintOrderDelivery().print(printOrder);
            }else{
                jbPrintContent.new GZPrintOrderDelivery().print(printOrder);
            }
            ArrayList<String> list = new ArrayList<>();
            printRecord(printOrder.orderNo,list,"DYLX_THD");
        }
    }

    /**
     * 关闭端口
     */
    private void closeport() {
        // Both checks are needed because the slot can be null before the first build and mPort can
        // already be cleared. mPort is set to null after closing so a second call does nothing.
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[this.id]!= null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[this.id].mPort!= null) {
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[this.id].mPort.closePort() ;
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[this.id].mPort = null;
        }
    }

    @Override
    public void printLabel() throws Exception {

        List<T> list = mList;
        Print print = new SharedPreferencesPrint().getPrint(YJApplication.getContext());
        // When checkPrinter returns false, nothing is printed and the method returns without
        // throwing.
        if(BluePrintUtil.checkPrinter(print.printBlueLabelAddr)){
            for (int i = 0; i < list.size(); i++) {
                // An exception from one waybill stops the loop. Waybills before it have already
                // been printed and recorded.
                performPrintLabel((WaybillPrint) list.get(i));
            }
        }
    }

    @Override
    public void printOrder() throws Exception {
        List<T> list = mList;
        Print print = new SharedPreferencesPrint().getPrint(YJApplication.getContext());
        if(BluePrintUtil.checkPrinter(print.printBlueOrderAddr)){
            for (int i = 0; i < list.size(); i++) {
                performPrintOrder((WaybillPrint) list.get(i));
            }
        }
    }

    /**
     * Fire-and-forget. Success and failure are only logged, and neither affects the print flow or
     * the caller.
     */
    public void printRecord(String printRefNo,ArrayList<String> labNo,String printTypeCode){
        HttpRxObserver observer =  new HttpRxObserver<Object>()  {

            @Override
            protected void onStart(Disposable d) {
            }

            @Override
            protected void onError(ApiException e) {
                Log.e("print","打印失败");
            }

            @Override
            protected void onSuccess(Object data) {
                Log.e("print","打印成功"+printTypeCode);
            }

        };
        // Wraps the reference number, barcode list and type code in a PrintCreateCmd body, and
        // subscribes the observer to the create call.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(
                YJApplication.getContext()).printCreate(new PrintCreateCmd(printRefNo,labNo,printTypeCode).getRequestBody()))
                .subscribe(observer);
    }
}
