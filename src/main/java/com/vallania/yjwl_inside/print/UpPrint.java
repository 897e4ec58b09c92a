/*
 * Prints waybill labels on a Bluetooth label printer through zpSDK and waybill forms on a
 * Bluetooth receipt printer through DeviceConnFactoryManager, then reports each printed piece to
 * the server through printRecord. printLabel and printOrder read the stored addresses and return
 * silently if BluePrintUtil.checkPrinter rejects the address; otherwise they pass each list item,
 * cast to WaybillPrint, to performPrintLabel or performPrintOrder. Those methods throw Exception
 * with a user-facing message when no printer is set, the connection fails or printing fails, and
 * that ends the loop for the remaining items. The label path overwrites fields on the bean before
 * each label, and it sleeps one second per label, so every call blocks its thread.
 */
package com.vallania.yjwl_inside.print;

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
import com.vallania.yjwl_inside.print.jb.DeviceConnFactoryManager;
import com.vallania.yjwl_inside.print.jb.JbPrintContent;
import com.vallania.yjwl_inside.utils.LogUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * T is unchecked: both print methods cast each item to WaybillPrint, so a list holding anything
 * else fails with ClassCastException at its first item.
 */
public class UpPrint<T> implements IPrint {

    private static final String TAG = "tms-jb";
    /**
     * Private and never assigned, so it stays 0 and every order print uses slot 0 of the
     * DeviceConnFactoryManager array.
     */
    private int id;

    /**
     * Set for each copy from its network number prefix, and selects the GZ templates when true.
     */
    boolean isGZ = false;

    private Context mContext;
    private List<T> mList;

    public UpPrint(Context context, List<T> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Does nothing unless isPrintLabel is set. It connects to the stored label address, retrying
     * once, and then prints either the range startPrintLabel..endPrintLabel or, when
     * orderBarNoList is non-empty, only the pieces whose generated barcode appears in that list.
     */
    private void performPrintLabel(WaybillPrint printBean) throws Exception {
        if (printBean.isPrintLabel) {// 是否开启打印标签
            BluePrintContentXT423 bluePrintContentXT423 = new BluePrintContentXT423();
            zpBluetoothPrinter mBtPrinter = new zpBluetoothPrinter(mContext);
            SharedPreferencesPrint localStore = new SharedPreferencesPrint();
            Print print = localStore.getPrint(YJApplication.getContext());
            Log.e("print", "标签" + print.printBlueLabelAddr);
            // Throws before any connection is attempted, so no printer state needs cleaning up on
            // this path.
            if (TextUtils.isEmpty(print.printBlueLabelAddr)) {
                Log.e("day", "连接失败");
                throw new Exception("未设置打印标签打印机...");
            } else { // 有打印机
                boolean connect = mBtPrinter.connect(print.printBlueLabelAddr);
                if (!connect) {
                    // Second and last attempt; after two failed connects the exception leaves
                    // before anything is printed or recorded.
                    boolean retryConnect = mBtPrinter.connect(print.printBlueLabelAddr);// 重试一次
                    if (!retryConnect) {// 两次连接失败
                        Log.e("day", "连接失败");
                        throw new Exception("打印机连接失败...");
                    }
                }

                Log.e("day", "connect");
                try {
                    BluePrintContentXT423.PrintLabelNewUp printLabelNewUp = bluePrintContentXT423.new PrintLabelNewUp(mBtPrinter);
                    List<String> orderBarNoList = printBean.orderBarNoList;
                    // A null or empty reprint list means the whole configured range is printed.
                    if ((orderBarNoList == null) || orderBarNoList.size() == 0) {// 没有需要补打的标签
                        // i is the 1-based piece number and indexes subs at i-1, so the range must
                        // lie within 1..subs.size(); for example, start 1 and end 3 prints subs 0
                        // to 2. An index outside that range throws, is caught below and surfaces
                        // as "打印失败".
                        for (int i = printBean.startPrintLabel; i <= printBean.endPrintLabel; i++) {
                            WaybillSubsBean sub = printBean.subs.get(i - 1);
                            boolean receipt = sub.isReceipt();
                            if (receipt) {// 是否回单标签
                                printBean.receiptSub = "回单";
                            } else {
                                printBean.receiptSub = "";
                            }
                            printBean.currentQty = i + "";// 标签当前序号
                            // The barcode is the order number plus a three-digit index: order "A1"
                            // with i = 7 gives "A1007".
                            printBean.barCodeNo = printBean.orderNo + formatOrderBarNoByIndex(i);// 标签条形码
                            WaybillSubsBean replenishSub = printBean.subs.get(i - 1);
                            // The piece's replenish marker is put in front, so marker "B" turns
                            // "A1007" into "BA1007", while an empty marker leaves it as is;
                            // isReplenish below follows the same emptiness test.
                            printBean.barCodeNo = replenishSub.getIsReplenish() + printBean.barCodeNo;// 标签条形码
                            boolean replenish = !TextUtils.isEmpty(replenishSub.getIsReplenish());
                            if (replenish) {
                                printBean.isReplenish = true;
                            } else {
                                printBean.isReplenish = false;
                            }
                            printLabelNewUp.print(printBean);
                            // Waits one second after each label before recording it and moving on
                            // to the next.
                            Thread.sleep(1000);
                            ArrayList<String> barCodes = new ArrayList<>();
                            barCodes.add(printBean.barCodeNo);
                            // One server record per label, carrying the final barcode with any
                            // replenish prefix, under type DYLX_BQ.
                            printRecord(printBean.orderNo, barCodes, "DYLX_BQ");
                        }
                    } else { // 部分补打标签
                        // The reprint path walks every piece, rebuilds its barcode without a
                        // prefix and compares it with each list entry, so entries must have the
                        // form order number plus three-digit index to match.
                        for (int j = 1; j <= printBean.subs.size(); j++) {
                            printBean.currentQty = j + "";// 标签当前序号
                            printBean.barCodeNo = printBean.orderNo + formatOrderBarNoByIndex(j);// 标签条形码
                            for (String orderbarNoItem : orderBarNoList) {
                                boolean orderBarNoEquals = orderbarNoItem.equals(printBean.barCodeNo);
                                if (orderBarNoEquals) { // 确认补打标签
                                    List<WaybillSubsBean> subs = printBean.subs;
                                    // The scan stops with "回单" when it finds a sub whose orderNo +
                                    // num equals the barcode and that is a receipt; every other
                                    // iteration resets the value to "", so without such a sub it
                                    // ends as "".
                                    for (WaybillSubsBean subsBean : subs) {
                                        boolean equals = (subsBean.getOrderNo() + subsBean.getNum()).equals(printBean.barCodeNo);
                                        if (equals) {
                                            boolean receipt = subsBean.isReceipt();
                                            if (receipt) {// 是否回单标签
                                                printBean.receiptSub = "回单";
                                                break;
                                            }
                                        }
                                        printBean.receiptSub = "";
                                    }
                                    // The replenish marker is taken from the sub at the piece's
                                    // position j-1, not from the sub matched in the scan above.
                                    WaybillSubsBean bean = printBean.subs.get(j - 1);
                                    boolean replenish = !TextUtils.isEmpty(bean.getIsReplenish());
                                    if (replenish) {
                                        printBean.isReplenish = true;
                                    } else {
                                        printBean.isReplenish = false;
                                    }
                                    printBean.barCodeNo = bean.getIsReplenish() + printBean.barCodeNo;// 标签条形码
                                    printLabelNewUp.print(printBean);
                                    Thread.sleep(1000);
                                    ArrayList<String> barCodes = new ArrayList<>();
                                    barCodes.add(printBean.barCodeNo);
                                    printRecord(printBean.orderNo, barCodes, "DYLX_BQ");
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any failure inside the print loop disconnects and rethrows a generic
                    // message, discarding the original; labels already printed and recorded stay
                    // as they are.
                    LogUtils.e("qqqq==" + e.getMessage());
                    try {
                        mBtPrinter.disconnect();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                    throw new Exception("打印失败");
                }

                mBtPrinter.disconnect();
                Log.e("day", "disconnect");
            }
        }
    }

    /**
     * 标签条码拼接
     */
    public String formatOrderBarNoByIndex(int index) {
        // Pads to three digits: 5 gives "005", 42 gives "042", 123 gives "123", and values from
        // 1000 upward are left unpadded.
        String formatSort;
        if (index <= 9) {
            formatSort = "00" + index;
        } else if (index <= 99) {
            formatSort = "0" + index;
        } else {
            formatSort = String.valueOf(index);
        }
        return formatSort;
    }

    /**
     * Needs the stored order address. It closes any old port on slot id, builds and opens a
     * Bluetooth connection and checks its state. On success it saves the Bluetooth settings back
     * and prints the customer and delivery copies that the bean enables.
     */
    private void performPrintOrder(WaybillPrint printBean) throws Exception {
        SharedPreferencesPrint sharedPrint = new SharedPreferencesPrint();
        Print print = sharedPrint.getPrint(YJApplication.getContext());
        JbPrintContent jbPrintContent = new JbPrintContent();
        if (TextUtils.isEmpty(print.printBlueOrderAddr)) {
            Log.e("day", "连接失败");
            throw new Exception("未设置打印票据打印机...");
        } else { // 有打印机
            //关闭端口
            closeport();

            // openPort below is called on the array entry at id, so this build must leave a
            // manager in that slot.
            new DeviceConnFactoryManager.Build()
                    //设置连接方式
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    //设置连接的蓝牙mac地址
                    .setMacAddress(print.printBlueOrderAddr)
                    //设置端口连接ID
                    .setId(id)
                    //开启连接
                    .build();
            Log.d(TAG, "onActivityResult: 连接蓝牙" + id);
            //打开端口
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
            // The state is read right after openPort; if it is false, nothing is printed and the
            // preferences are not rewritten.
            boolean connState = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState();

            if (!connState) {
                throw new Exception("打印机连接失败");
            } else {
                // 保存打印机信息
                sharedPrint.printBlueAddrLocalStore(print, mContext);
                // 开始打印
                if (printBean.isPrintCustomer) { // 是否开启打印发货客户联
                    // 按网点编号前缀选择模板
                    isGZ = false;
                    // A takeOrgNo whose first six characters are "000004" selects the GZ template;
                    // null, shorter than six characters or any other prefix selects the new one.
                    // For example, "00000412" gives GZ and "00004" gives the new template; isGZ
                    // was reset just above, so this copy's choice does not depend on an earlier
                    // call.
                    if (!TextUtils.isEmpty(printBean.takeOrgNo) && printBean.takeOrgNo.length() >= 6) {
                        String substring = printBean.takeOrgNo.substring(0, 6);
                        if ("000004".equals(substring)) {
                            isGZ = true;
                        }
                    }
                    if (!isGZ) {
                        //----------------------新模板----------------------
                        jbPrintContent.new PrintOrderCustomer().print(printBean);
                    } else {
                        // -------------------GZ模板------------------
                        jbPrintContent.new GZPrintOrderCustomer().print(printBean);
                    }
                    // Recorded with an empty barcode list under DYLX_FHKHL, and only if the print
                    // call returned without throwing.
                    printRecord(printBean.orderNo, new ArrayList<>(), "DYLX_FHKHL");
                }

                if (printBean.isPrintDelivery) { // 是否开启打印送货联
                    // 按网点编号前缀选择模板
                    isGZ = false;
                    // Same prefix rule as the customer copy, applied to the arrival network point
                    // number instead.
                    if (!TextUtils.isEmpty(printBean.arriveOrgNo) && printBean.arriveOrgNo.length() >= 6) {
                        String substring = printBean.arriveOrgNo.substring(0, 6);
                        if ("000004".equals(substring)) {
                            isGZ = true;
                        }
                    }
                    if (!isGZ) {
                        // ----------------新模板----------------
                        jbPrintContent.new PrintOrderDelivery().print(printBean);
                    } else {
                        // -----------------GZ模板-----------------
                        jbPrintContent.new GZPrintOrderDelivery().print(printBean);
                    }
                    // Delivery copies are recorded under DYLX_THD.
                    printRecord(printBean.orderNo, new ArrayList<>(), "DYLX_THD");
                }
            }
        }
    }

    /**
     * Closes and nulls the port in slot id when both the manager and its port exist, so the next
     * build does not start with a stale open port; on the first call the null checks make it a
     * no-op.
     */
    private void closeport(){
        if ((DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null) &&
                (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort != null)) {
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort.closePort();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort=null;
        }
    }

    @Override
    public void printLabel() throws Exception {
        List<T> mList = this.mList;

        SharedPreferencesPrint localStore = new SharedPreferencesPrint();
        Print print = localStore.getPrint(YJApplication.getContext());
        // A rejected address returns without printing or throwing, so callers see this the same as
        // success.
        if (!BluePrintUtil.checkPrinter(print.printBlueLabelAddr)) {
            return;
        }

        // Items print in list order; an exception on one item skips all the items after it.
        for (T item : mList) {
            WaybillPrint printBean = (WaybillPrint) item;
            performPrintLabel(printBean);
        }
    }

    @Override
    public void printOrder() throws Exception {
        List<T> mList = this.mList;

        SharedPreferencesPrint localStore = new SharedPreferencesPrint();
        Print print = localStore.getPrint(YJApplication.getContext());
        // Same silent return as printLabel, checked against the order printer address.
        if (!BluePrintUtil.checkPrinter(print.printBlueOrderAddr)) {
            return;
        }

        for (T item : mList) {
            WaybillPrint printBean = (WaybillPrint) item;
            performPrintOrder(printBean);
        }
    }

    /**
     * 打印记录
     *
     * @param list 标签需要打印标签编号，订单打印传空列表
     */
    public void printRecord(String orderNo, ArrayList<String> list, String printTypeCode) {
        // The upload runs in the background and its outcome is only logged, so a failed record
        // never fails the print that triggered it.
        HttpRxObserver<Object> observer = new HttpRxObserver<Object>() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                Log.e("print", "打印失败");
            }

            @Override
            protected void onSuccess(Object generic) {
                Log.e("print", "打印成功" + printTypeCode);
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(YJApplication.getContext())
                .printCreate(new PrintCreateCmd(orderNo, list, printTypeCode).getRequestBody()))
                .subscribe(observer);
    }
}
