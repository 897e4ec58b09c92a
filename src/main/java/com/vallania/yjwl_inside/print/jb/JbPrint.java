/*
 * Prints waybill labels and order slips on a Bluetooth printer for each element of the list given
 * at construction, then reports every printed item to the server. printLabel and printOrder first
 * check the stored printer address with BluePrintUtil, then pass each element, cast to
 * WaybillPrint, to a perform method. Each perform method closes any port left in slot id, builds a
 * new Bluetooth connection for that slot, opens it and renders through JbPrintContent's inner
 * print classes. After each label or slip, printRecord sends an asynchronous print-create request
 * whose result is only logged.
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
import com.vallania.yjwl_inside.utils.PreferencesService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class JbPrint<T> implements IPrint {
    private static final String TAG = "tms-jb";
    private Context mContext;
    private List<T> mList;
    /**
     * Index into DeviceConnFactoryManager's manager array used by every connect and close call;
     * nothing here changes it, so each print reuses the same slot.
     */
    private int id = 0;
    /**
     * Set once in the constructor from the parent org code; it chooses the GZ order-slip layouts
     * in performPrintOrder.
     */
    boolean isGZ = false;

    public JbPrint(Context context, List<T> list) {
        mContext = context;
        mList = list;

        // Read at construction, so isGZ reflects the user stored at that moment, not at print
        // time.
        String parentOrgCode = PreferencesService.getInstence(mContext).getUserInfo().getParentOrgCode();
        if ("000004".equals(parentOrgCode)) {
            isGZ = true;

        }
    }

    /**
     * Works in two modes: with no barNoList it prints the range startPrintLabel..endPrintLabel,
     * otherwise only the subs whose generated code appears in barNoList. It throws if no label
     * printer address is stored or the connection fails.
     */
    private void performPrintLabel(WaybillPrint printBean) throws Exception {
        List<String> barNoList = printBean.orderBarNoList;
        Print print = new SharedPreferencesPrint().getPrint(YJApplication.getContext());
        JbPrintContent jbPrintContent = new JbPrintContent();
        if (TextUtils.isEmpty(print.printBlueLabelAddr)) {
            throw new Exception("未设置打印票据打印机...");
        } else {

            // Releases a port still open in slot id from an earlier print before a new connection
            // is built for the same slot.
            closeport();
            new DeviceConnFactoryManager.Build()
                    .setId(id)
                    //设置连接方式
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    //设置连接的蓝牙mac地址
                    .setMacAddress(print.printBlueLabelAddr)
                    .build();
            Log.d(TAG, "onActivityResult: 连接蓝牙" + id);
            //打开端口
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
            // Checked right after openPort; a false state ends this waybill with an exception, and
            // nothing is printed or recorded.
            boolean state = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState();
            if (state) {
                if(barNoList==null||barNoList.size()==0) {
                    // Bounds are 1-based positions in subs: start 2 and end 3 print subs.get(1)
                    // and subs.get(2). An end beyond subs.size() makes get throw
                    // IndexOutOfBoundsException.
                    for(int i=printBean.startPrintLabel;i<=printBean.endPrintLabel;i++){
                        boolean receipt = printBean.subs.get(i - 1).isReceipt();//是否为回单
                        if(receipt) {
                            printBean.receiptSub = "回单";
                        } else {
                            printBean.receiptSub = "";
                        }
                        printBean.currentQty = ""+i;
                        // The code is the order number plus a three-digit suffix, for example
                        // order "A1" at i = 5 gives "A1005".
                        String barCodeNo = printBean.orderNo + formatOrderBarNoByIndex(i);
                        printBean.barCodeNo = barCodeNo;
                        WaybillSubsBean waybillSubsBean = printBean.subs.get(i - 1);
                        // The sub's replenish marker is placed in front, so the printed and
                        // recorded code is marker + order + suffix; an empty marker leaves the
                        // code as is and clears isReplenish below.
                        printBean.barCodeNo = waybillSubsBean.getIsReplenish()+printBean.barCodeNo;
                        String replenish = waybillSubsBean.getIsReplenish();
                        if(!TextUtils.isEmpty(replenish)) {
                            printBean.isReplenish = true;//是否是补货标签
                        } else {
                            printBean.isReplenish = false;
                        }
                        if(printBean.newPrint) {
                            jbPrintContent.new PrintLabelNew().print(printBean);
                        } else {
                            jbPrintContent.new PrintLabel().print(printBean);
                        }
                        ArrayList<String> barCodes = new ArrayList<>();
                        barCodes.add(printBean.barCodeNo);
                        // Each label is recorded on its own, with a one-element code list and type
                        // DYLX_BQ.
                        printRecord(printBean.orderNo, barCodes,"DYLX_BQ");
                        Log.e("labelNo", printBean.barCodeNo);
                    }
                } else {
                    // Walks every sub by 1-based position, builds its unprefixed code and prints
                    // only where barNoList holds an equal string.
                    for (int i = 1; i <= printBean.subs.size(); i++) {
                        printBean.currentQty = "" + i;
                        String barCodeNo = printBean.orderNo + formatOrderBarNoByIndex(i);
                        printBean.barCodeNo = barCodeNo;
                        Iterator<String> barNoIterator = barNoList.iterator();
                        while (barNoIterator.hasNext()) {
                            if (barNoIterator.next().equals(printBean.barCodeNo)) {
                                // The receipt text is set by matching sub.getOrderNo() +
                                // sub.getNum() against the code; the loop stops at the first
                                // receipt match, and every non-matching sub resets it to "".
                                for (WaybillSubsBean sub : printBean.subs) {
                                    String subCode = sub.getOrderNo() + sub.getNum();
                                    if(subCode.equals(printBean.barCodeNo) && sub.isReceipt()) {
                                        printBean.receiptSub = "回单";
                                        break;
                                    } else {
                                        printBean.receiptSub = "";
                                    }
                                }
                                // The replenish marker comes from the sub at the current position,
                                // as in the range mode.
                                WaybillSubsBean waybillSubsBean = printBean.subs.get(i - 1);
                                printBean.barCodeNo = waybillSubsBean.getIsReplenish()+printBean.barCodeNo;
                                String replenish = waybillSubsBean.getIsReplenish();
                                if(!TextUtils.isEmpty(replenish)) {
                                    printBean.isReplenish = true;
                                } else {
                                    printBean.isReplenish = false;
                                }
                                if(printBean.newPrint) {
                                    jbPrintContent.new PrintLabelNew().print(printBean);
                                } else {
                                    jbPrintContent.new PrintLabel().print(printBean);
                                }
                                ArrayList<String> barCodes = new ArrayList<>();
                                barCodes.add(printBean.barCodeNo);
                                printRecord(printBean.orderNo, barCodes,"DYLX_BQ");
                            }
                        }
                    }
                }

            } else {
                throw new Exception("打印机连接失败");
            }
        }
    }

    /**
     * Left-pads to three digits: 7 gives "007", 42 gives "042", 0 gives "000"; 100 and above are
     * returned unchanged, such as "1234".
     */
    public String formatOrderBarNoByIndex(int index) {
        String result;

        if (index <= 9) {
            result = "00" + index;
        } else if (index <= 99) {
            result = "0" + index;
        } else {
            result = String.valueOf(index);
        }

        return result;
    }

    /**
     * Uses the same connect sequence as performPrintLabel but with the order printer address. The
     * customer and delivery copies are each printed only when their flag is set and are recorded
     * with their own type code and an empty bar list; with neither flag the printer is connected
     * but nothing prints.
     */
    private void performPrintOrder(WaybillPrint printBean) throws Exception {

        Print print = new SharedPreferencesPrint().getPrint(YJApplication.getContext());
        JbPrintContent jbPrintContent = new JbPrintContent();
        if (TextUtils.isEmpty(print.printBlueOrderAddr)) {
            Log.e("day", "连接失败");
            throw new Exception("未设置打印票据打印机...");
        } else {
            closeport();
            new DeviceConnFactoryManager.Build()
                    .setId(id)
                    //设置连接方式
                    .setConnMethod(DeviceConnFactoryManager.CONN_METHOD.BLUETOOTH)
                    //设置连接的蓝牙mac地址
                    .setMacAddress(print.printBlueOrderAddr)
                    .build();
            Log.d(TAG, "onActivityResult: 连接蓝牙" + id);
            //打开端口
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].openPort();
            boolean state = DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].getConnState();
            if (state) {
                // isGZ picks the GZ layout instead of the default one; the recorded type code is
                // the same for both.
                if (printBean.isPrintCustomer) {
                    if(!isGZ) {
                        jbPrintContent.new PrintOrderCustomer().print(printBean);
                    } else {
                        jbPrintContent.new GZPrintOrderCustomer().print(printBean);
                    }
                    printRecord(printBean.orderNo, new ArrayList<String>(),"DYLX_FHKHL");
                }
                if (printBean.isPrintDelivery) {
                    if(!isGZ) {
                        jbPrintContent.new PrintOrderDelivery().print(printBean);
                    } else {
                        jbPrintContent.new GZPrintOrderDelivery().print(printBean);
                    }
                    printRecord(printBean.orderNo, new ArrayList<String>(),"DYLX_THD");
                }
            } else {
                throw new Exception("打印机连接失败");
            }
        }
    }

    /**
     * Cancels the reader before closing the port and then nulls mPort, so a second call finds no
     * port and does nothing.
     */
    private void closeport() {
        //断开的时候打印端口不为空，就关掉
        if (DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id] != null && DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort != null) {
            //关闭端口重连
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].reader.cancel();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort.closePort();
            DeviceConnFactoryManager.getDeviceConnFactoryManagers()[id].mPort = null;
        }

    }

    /**
     * When checkPrinter returns false, nothing is printed and no exception is thrown. An exception
     * for one element stops the loop, so later elements are not printed.
     */
    @Override
    public void printLabel() throws Exception {
        List<T> list = mList;
        //如果能搜索到蓝牙
        Print print = new SharedPreferencesPrint().getPrint(YJApplication.getContext());
        if (BluePrintUtil.checkPrinter(print.printBlueLabelAddr)) {
            for (T t : list) {
                performPrintLabel((WaybillPrint) t);
            }
        }
    }

    /**
     * Same flow as printLabel, but checks the order printer address and calls performPrintOrder.
     */
    @Override
    public void printOrder() throws Exception {
        List<T> list = mList;
        Print print = new SharedPreferencesPrint().getPrint(YJApplication.getContext());
        if (BluePrintUtil.checkPrinter(print.printBlueOrderAddr)) {
            for (T t : list) {
                performPrintOrder((WaybillPrint) t);
            }
        }
    }

    /**
     * Sends the record without waiting for it: errors are only logged and never reach the print
     * loop. printTypeCode is final so the anonymous observer can log it.
     */
    public void printRecord(String orderNo, ArrayList<String> barNoList, final String printTypeCode) {
        HttpRxObserver observer = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                Log.e("print", "打印失败");
            }

            @Override
            protected void onSuccess(Object o) {
                Log.e("print", "打印成功"+printTypeCode);
            }
        };

        // Subscribing starts the request; the call returns before the server answers.
        HttpRxObservable.getObservable(ApiUtils.getUserApi(YJApplication.getContext()).printCreate(new PrintCreateCmd(orderNo, barNoList,printTypeCode).getRequestBody()))
                .subscribe(observer);
    }
}
