/*
 * Prints waybill labels and waybill documents over Bluetooth for each WaybillPrint in the list
 * given to the constructor, then reports each printed item to the server. printLabel and
 * printOrder first check the configured address, then pass each bean to performPrintLabel or
 * performPrintOrder. Those methods close any old port, rebuild device slot id through
 * DeviceConnFactoryManager, and throw if the port does not open. Label printing writes per-piece
 * fields (quantity, barcode, receipt and replenish marks) into the shared bean just before each
 * JbPrintContentBh print call, so each label prints the values set for its piece. Each print is
 * followed by printRecord, an asynchronous request whose outcome is only logged.
 */
package com.vallania.yjwl_inside.print.jb;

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
import com.vallania.yjwl_inside.print.jb.bh32b.JbPrintContentBh;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * T is not constrained, but both print methods cast every element to WaybillPrint, so a list of
 * any other type fails with ClassCastException at the first element.
 */
public class JbPrintHh<T> implements IPrint {
    private static final String TAG = "tms-jb";
    /**
     * Nothing in this class assigns id, so it stays 0 and every connection uses slot 0 of the
     * DeviceConnFactoryManager array.
     */
    private int id;
    private List<T> mList;
    private Context mContext;
    /**
     * Shared by both document branches; it is reset to false before each choice so a result from
     * the customer copy cannot carry over to the delivery copy.
     */
    boolean isGZ = false;
    /**
     * Keeps the caller's list reference, so changes made to that list before printLabel or
     * printOrder runs are printed too.
     */
    public JbPrintHh(Context mContext,List<T> listBean) {
        this.mContext = mContext;
        mList = listBean;
    }

    /**
     * 单点/多点标签打印
     *
     * @param printBean
     * @throws Exception
     */
    private void performPrintLabel(WaybillPrint printBean) throws Exception {
        // Reconnects the label printer, then prints either a numbered range of pieces or only the
        // pieces whose barcodes appear in orderBarNoList; it mutates printBean for every label it
        // prints.
        List<String> orderBarNoList = printBean.orderBarNoList;
        Print print = new SharedPreferencesPrint().getPrint(YJApplication.getContext());
        JbPrintContentBh tsc = new JbPrintContentBh();
        if (!TextUtils.isEmpty(print.printBlueLabelAddr)) {
            // Closing first frees slot id, so the builder below replaces any earlier connection
            // instead of sitting beside an open port.
            closeport();
            new DeviceConnFactoryManager.Build()
                    .setId(id)
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    .setMacAddress(print.printBlueLabelAddr)
                    .build();
            Log.d(TAG, "onActivityResult: " + "连接蓝牙" + id);

            // A closed port throws, which aborts this bean and, through printLabel, every bean
            // after it in the list.
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
            boolean isOpen = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState();
            if (!isOpen) {
                throw new Exception("打印机连接失败");
            }
            // Only a successful connection updates the last-used address, and it is saved to
            // preferences at once.
            print.lastPrintBlueLabelAddr = print.printBlueLabelAddr;//上次连接的蓝牙位置
            new SharedPreferencesPrint().printBlueAddrLocalStore(print, mContext);
        } else {
            throw new Exception("未设置打印票据打印机...");
        }
        // A null or empty orderBarNoList selects range mode; any entry switches to list mode.
        if (orderBarNoList == null || orderBarNoList.size() == 0) {

            // The range is 1-based and inclusive, and subs is indexed with i - 1; for example,
            // start 2 and end 3 prints subs[1] and subs[2].
            for (int i = printBean.startPrintLabel; i <= printBean.endPrintLabel; i++) {
                //回单标识
                boolean receipt = printBean.subs.get(i - 1).isReceipt();
                if (receipt) {
                    printBean.receiptSub = "回单";
                } else {
                    printBean.receiptSub = "";
                }
                printBean.currentQty = "" + i;
                // Example: orderNo "A1" and piece 7 give "A1007"; the line below then prefixes the
                // piece's replenish marker.
                printBean.barCodeNo = printBean.orderNo + formatOrderBarNoByIndex(i);
                WaybillSubsBean subsBean = printBean.subs.get(i - 1);
                printBean.barCodeNo = subsBean.getIsReplenish()+printBean.barCodeNo;
                if (!TextUtils.isEmpty(subsBean.getIsReplenish())) {
                    printBean.isReplenish = true;
                } else {
                    printBean.isReplenish = false;
                }
                // The flag picks the layout, and both layouts read the fields just set on
                // printBean.
                if (printBean.newPrint){//判断新打印
                    tsc.new PrintLabelNew().print(printBean);
                }else {//老打印
                    tsc.new PrintLabel().print(printBean);
                }
                ArrayList<String> barCodes = new ArrayList<>();
                barCodes.add(printBean.barCodeNo);
                // Each label is reported with its own one-element barcode list under type code
                // DYLX_BQ.
                printRecord(printBean.orderNo, barCodes, "DYLX_BQ");
            }
        } else {
            // List mode walks every piece 1..subs.size() and prints a piece once for each entry of
            // orderBarNoList equal to its unprefixed barcode.
            for (int i = 1; i <= printBean.subs.size(); i++) {
                printBean.currentQty = "" + i;
                printBean.barCodeNo = printBean.orderNo + formatOrderBarNoByIndex(i);
                //第*件标识
                for (String orderSubNo : orderBarNoList) {
                    if (orderSubNo.equals(printBean.barCodeNo)){
                        // The break stops at the first matching receipt piece, so receiptSub ends
                        // as "回单" only when such a piece exists; every other path leaves it "".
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
                        //判断是否补标
                        WaybillSubsBean subsBean = printBean.subs.get(i - 1);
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
                    }
                }
            }
        }
    }

    //小于10 00N
    // 小于100 0NN
    public String formatOrderBarNoByIndex(int index) {
        // Zero-pads the piece index to at least three digits: 5 gives "005", 42 gives "042" and
        // 1234 gives "1234".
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
     * @throws Exception
     */
    private void performPrintOrder(WaybillPrint printBean) throws Exception {
        // Connects the document printer and prints the customer copy and/or the delivery copy, as
        // selected by the bean's flags.
        Print print = new SharedPreferencesPrint().getPrint(YJApplication.getContext());
        JbPrintContent tsc = new JbPrintContent();
        if (TextUtils.isEmpty(print.printBlueOrderAddr)) {
            Log.e("day", "连接失败");
            throw new Exception("未设置打印票据打印机...");
        }

        // The same slot-reset order as in label printing: close, build, open, then check.
        closeport();
        new DeviceConnFactoryManager.Build()
                .setId(id)
                .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                .setMacAddress(print.printBlueOrderAddr)
                .build();
        Log.d(TAG, "onActivityResult: " + "连接蓝牙" + id);

        DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
        boolean isOpen = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState();
        if (!isOpen) {
            throw new Exception("打印机连接失败");
        }

        // Unlike label printing, this saves the settings without changing lastPrintBlueLabelAddr.
        new SharedPreferencesPrint().printBlueAddrLocalStore(print, mContext);

        // When isPrintCustomer is set, the layout is chosen by takeOrgNo; the delivery copy below
        // uses arriveOrgNo.
        if (printBean.isPrintCustomer) {
            isGZ = false;
            if (!TextUtils.isEmpty(printBean.takeOrgNo)) {
                if (printBean.takeOrgNo.length() >= 6) {
                    String substring = printBean.takeOrgNo.substring(0, 6);
                    // Only the first six characters decide: "000004123" selects the GZ layout,
                    // while "00000" (too short) or null keeps the default.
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
            // Document prints are reported with an empty barcode list.
            printRecord(printBean.orderNo, new ArrayList<>(), "DYLX_FHKHL");
        }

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
            printRecord(printBean.orderNo, new ArrayList<>(), "DYLX_THD");
        }
    }

    /**
     * Cancels the slot's reader, closes its port and clears mPort, so the next build starts from
     * no connection; an empty slot or one with no port is left as it is.
     */
    private void closeport() {
        if (null != DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] && null != DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort) {
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].reader.cancel();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort.closePort();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort = null;
        }
    }

    /**
     * 标签打印
     *
     */
    @Override
    public void printLabel() throws Exception {
        // When checkPrinter fails for the label address, nothing is printed and no exception is
        // raised here.
        List<T> listBean = mList;
        Print print = new SharedPreferencesPrint().getPrint(YJApplication.getContext());
        if (BluePrintUtil.checkPrinter(print.printBlueLabelAddr)) {
            Iterator<T> iterator = listBean.iterator();
            while (iterator.hasNext()) {
                // Beans are printed in list order; an exception from one stops the remaining
                // beans.
                WaybillPrint printBean = (WaybillPrint) iterator.next();
                performPrintLabel(printBean);
            }
        }
    }

    /**
     * 票据打印
     *
     */
    @Override
    public void printOrder() throws Exception {
        // Same flow as printLabel, but it checks the document address and calls performPrintOrder.
        List<T> listBean = mList;
        Print print = new SharedPreferencesPrint().getPrint(YJApplication.getContext());
        if (BluePrintUtil.checkPrinter(print.printBlueOrderAddr)) {
            Iterator<T> iterator = listBean.iterator();
            while (iterator.hasNext()) {
                WaybillPrint printBean = (WaybillPrint) iterator.next();
                performPrintOrder(printBean);
            }
        }
    }

    /**
     * Sends a print record request to the user API; the observer only logs, so a failed report
     * never affects printing or callers.
     */
    public void printRecord(String orderNo, ArrayList<String> list, final String printTypeCode) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException ex) {
                Log.e("print", "打印失败");
            }

            @Override
            protected void onSuccess(Object model) {
                Log.e("print", "打印成功" + printTypeCode);
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(YJApplication.getContext()).printCreate(new PrintCreateCmd(orderNo, list, printTypeCode).getRequestBody()))
                .subscribe(observer);
    }

}
