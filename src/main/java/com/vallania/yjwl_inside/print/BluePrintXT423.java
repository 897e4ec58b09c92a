/*
 * Prints waybill labels and order slips on a Bluetooth printer driven through zpBluetoothPrinter,
 * and reports each printed job to the server. printLabel and printOrder load the saved printer
 * settings and check the address. They then hand each list element, cast to WaybillPrint, to
 * performPrintLabel or performPrintOrder, which connect, fill derived fields on the bean, draw
 * through BluePrintContentXT423 inner classes, and disconnect. performPrintOrder calls
 * setPrintWords before every copy; that call resets the shared isGZ flag and refills the
 * YJApplication lists passed to it. Each print is followed by printRecord, an asynchronous
 * printCreate request whose result updates YJApplication.orderPrintList.
 */
package com.vallania.yjwl_inside.print;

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
import com.vallania.yjwl_inside.utils.LogUtils;
import com.vallania.yjwl_inside.utils.Utils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import zpSDK.zpSDK.zpBluetoothPrinter;

/**
 * Generic only in name: every element of mList is cast to WaybillPrint when printing, so any other
 * element type throws ClassCastException.
 */
class BluePrintXT423<T> implements IPrint {

    private Context mContext;
    private List<T> mList;
    /**
     * Device name chosen by InitPrint; it is passed only to PrintLabelNew.
     */
    private String name;
    /**
     * Set by setPrintWords for each copy, true only when the organisation prefix is "000004".
     */
    boolean isGZ = false;

    BluePrintXT423(Context context, List<T> list, String name) {
        mContext = context;
        mList = list;
        this.name = name;
    }


    /**
     * Prints the label range of one waybill, and does nothing when isPrintLabel is false.
     * Connection errors are thrown before the try block and keep their own message. Any failure
     * after connecting disconnects the printer and is rethrown as a generic 打印失败.
     */
    private void performPrintLabel(WaybillPrint printBean) throws Exception {
        if (!printBean.isPrintLabel) return;
        BluePrintContentXT423 bluePrintContentXT423 = new BluePrintContentXT423();
        zpBluetoothPrinter zpk = new zpBluetoothPrinter(mContext);
        Print print = new SharedPreferencesPrint().getPrint(YJApplication.getContext());

        Log.e("print", "标签" + print.printBlueLabelAddr);
        if (TextUtils.isEmpty(print.printBlueLabelAddr)) {
            Log.e("day", "连接失败");
            throw new Exception("未设置打印标签打印机...");
        }
        // A failed connect is retried once before giving up.
        boolean isConnect = zpk.connect(print.printBlueLabelAddr);
        if (!isConnect) {
            isConnect = zpk.connect(print.printBlueLabelAddr);
            if (!isConnect) {
                Log.e("day", "连接失败");
                throw new Exception("打印机连接失败...");
            }
        }
        Log.e("day", "connect");
        BluePrintContentXT423.PrintLabelNew printLabelNew = null;
        BluePrintContentXT423.PrintLabel printLabel = null;

        try {
            if (printBean.newPrint) {
                printLabelNew = bluePrintContentXT423.new PrintLabelNew(zpk, name);
            } else {
                printLabel = bluePrintContentXT423.new PrintLabel(zpk);
            }
            // Without an explicit barcode list, pieces startPrintLabel through endPrintLabel are
            // printed. The bounds are 1-based, so subs must hold at least endPrintLabel entries:
            // start 2, end 3 prints subs[1] and subs[2] as pieces 002 and 003.
            if (printBean.orderBarNoList == null || printBean.orderBarNoList.size() == 0) {
                for (int i = printBean.startPrintLabel; i <= printBean.endPrintLabel; i++) {
                    if (printBean.subs.get(i - 1).isReceipt()) {
                        printBean.receiptSub = "回单";
                    } else {
                        printBean.receiptSub = "";
                    }
                    printBean.currentQty = "" + i;
                    // Base barcode is orderNo plus the three-digit piece number, e.g. order A123
                    // piece 5 gives A123005.
                    printBean.barCodeNo = printBean.orderNo + formatOrderBarNoByIndex(i);

                    WaybillSubsBean subsBean = printBean.subs.get(i - 1);

                    // The sub's replenish marker is prepended, so a non-empty marker changes both
                    // the printed barcode and the code sent to printRecord.
                    printBean.barCodeNo = subsBean.getIsReplenish() + printBean.barCodeNo;

                    if (!TextUtils.isEmpty(subsBean.getIsReplenish())) {
                        printBean.isReplenish = true;
                    } else {
                        printBean.isReplenish = false;
                    }
                    if (printBean.newPrint) {
                        printLabelNew.print(printBean);
                    } else {
                        printLabel.print(printBean);
                    }
                    Thread.sleep(1000);
                    ArrayList<String> printCodes = new ArrayList<>();
                    printCodes.add(printBean.barCodeNo);
                    // Each label is recorded on its own under type DYLX_BQ with its final barcode,
                    // after a one-second pause.
                    printRecord(printBean.orderNo, printCodes, "DYLX_BQ");
                }
            } else {
                // With a barcode list, each piece 1..subs.size() is rebuilt and printed only if
                // its unprefixed code appears in orderBarNoList.
                for (int i = 1; i <= printBean.subs.size(); i++) {
                    printBean.currentQty = "" + i;
                    printBean.barCodeNo = printBean.orderNo + formatOrderBarNoByIndex(i);
                    // Matching is exact string equality. Because barCodeNo is prefixed right after
                    // a match, later entries are compared with the prefixed code, so a duplicate
                    // entry prints again only when the replenish marker is empty.
                    for (String s : printBean.orderBarNoList) {
                        if (s.equals(printBean.barCodeNo)) {
                            // Receipt status is found by orderNo+num, not by position; receiptSub
                            // stays empty unless a matching sub is a receipt.
                            for (WaybillSubsBean sub : printBean.subs) {
                                String subCode = sub.getOrderNo() + sub.getNum();
                                if (subCode.equals(printBean.barCodeNo) && sub.isReceipt()) {
                                    printBean.receiptSub = "回单";
                                    break;
                                } else {
                                    printBean.receiptSub = "";
                                }
                            }
                            WaybillSubsBean subsBean = printBean.subs.get(i - 1);
                            if (!TextUtils.isEmpty(subsBean.getIsReplenish())) {
                                printBean.isReplenish = true;
                            } else {
                                printBean.isReplenish = false;
                            }
                            printBean.barCodeNo = subsBean.getIsReplenish() + printBean.barCodeNo;
                            if (printBean.newPrint) {
                                printLabelNew.print(printBean);
                            } else {
                                printLabel.print(printBean);
                            }
                            Thread.sleep(1000);
                            ArrayList<String> printCodes = new ArrayList<>();
                            printCodes.add(printBean.barCodeNo);
                            printRecord(printBean.orderNo, printCodes, "DYLX_BQ");
                        }
                    }

                }
            }


        } catch (Exception e) {
            // Any print or sleep failure lands here; the original message is only logged.
            LogUtils.e("qqqq==" + e.getMessage());
            try {
                zpk.disconnect();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            throw new Exception("打印失败");
        }
        zpk.disconnect();
        Log.e("day", "disconnect");
    }

    /**
     * Zero-pads a piece index to three digits: 7 gives 007, 42 gives 042; 100 and above are left
     * as is, e.g. 1234.
     */
    public String formatOrderBarNoByIndex(int index) {
        if (index <= 9) {
            return "00" + index;
        } else if (index <= 99) {
            return "0" + index;
        } else {
            return String.valueOf(index);
        }
    }

    /**
     * Wraps prank+pcontent into plist by estimated dot width. A line starts at 4, each Chinese
     * char adds 24 and any other char 12, and a char pushing past 563 opens a new line. That fits
     * 23 Chinese chars (4+23×24=556) or 46 Latin chars per line. Empty pcontent leaves plist
     * untouched, not cleared.
     */
    private void setTextList(String prank, String pcontent, List<String> plist) {
        if (!TextUtils.isEmpty(pcontent)) {
            String str = prank + pcontent;
            int bz_x = 4;
            String lines = "";
            //打印备注
            plist.clear();
            for (int j = 0; j < str.length(); j++) {
                String charText = str.substring(j, j + 1);
                boolean isCh = Utils.isContainChinese(charText);
                if (isCh) {
                    bz_x = bz_x + 24;
                } else {
                    bz_x = bz_x + 12;
                }
                if (bz_x > 563) {
                    plist.add(lines);
                    lines = charText;
                    if (isCh) {
                        // A new line's width is 4 plus the width of the char that opened it.
                        bz_x = 28;
                    } else {
                        bz_x = 16;
                    }
                } else {
                    lines = lines + charText;
                }
                if (str.length() - 1 == j) {
                    plist.add(lines);
                }
            }
        }
    }

    /**
     * Prints the customer copy when isPrintCustomer, then the delivery copy and stub when
     * isPrintDelivery. Waits 2.5 s before connecting to the order printer; the address check and
     * single retry match the label path.
     */
    private void performPrintOrder(WaybillPrint print) throws Exception {
        Thread.sleep(2500);
        BluePrintContentXT423 bluePrintContentXT423 = new BluePrintContentXT423();
        zpBluetoothPrinter zpk = new zpBluetoothPrinter(YJApplication.getContext());
        Print printSettings = new SharedPreferencesPrint().getPrint(YJApplication.getContext());
        Log.e("print", "标签" + printSettings.printBlueOrderAddr);
        if (TextUtils.isEmpty(printSettings.printBlueOrderAddr)) {
            Log.e("day", "连接失败");
            throw new Exception("未设置打印票据打印机...");
        }
        boolean isConnect = zpk.connect(printSettings.printBlueOrderAddr);
        if (!isConnect) {
            isConnect = zpk.connect(printSettings.printBlueOrderAddr);
            if (!isConnect) {
                Log.e("day", "连接失败");
                throw new Exception("打印机连接失败...");
            }
        }
        // Remarks are wrapped into remarks and companyRemarks before any copy is drawn.
        setTextList("客户备注:", print.remark, print.remarks);

        setTextList("备注:", print.companyRemark, print.companyRemarks);

        // Payee, bank and card fields are rewritten in place with their captions and a 30-unit
        // hint height; running this again on the same bean would add the captions twice.
        if (!TextUtils.isEmpty(print.payee)) {
            print.payee = "收款人:" + Utils.textStar(print.payee, 1);
            print.hintPayeeHeight = 30;
            print.isPayeeShowHint = true;
        }

        if (!TextUtils.isEmpty(print.bankName)) {
            print.bankName = "银行:" + print.bankName;
            print.hintBankNameHeight = 30;
            print.isBankNameShowHint = true;
        }

        if (!TextUtils.isEmpty(print.bankCode)) {
            print.bankCode = "卡号:" + print.bankCode;
            print.hintBankCodeHeight = 30;
            print.isBankCodeShowHint = true;
        }

        try {
            if (print.isPrintCustomer) {
                //从发货机构中取
                setPrintWords(print.takeOrgTypeCode, print.takeOrgNo, YJApplication.printMap, YJApplication.printList, YJApplication.printListBig);


                // isGZ was just set by setPrintWords from the shipping org, choosing the GZ layout
                // for org prefix 000004.
                if (!isGZ) {
                    bluePrintContentXT423.new PrintOrderCustomer(zpk).print(print);
                } else {
                    bluePrintContentXT423.new GZPrintOrderCustomer(zpk).print(print);
                }
                // Order copies are recorded with an empty code list, so printRecord's success
                // branch posts no event and leaves orderPrintList alone.
                printRecord(print.orderNo, new ArrayList<>(), "DYLX_FHKHL");
            }
            if (print.isPrintDelivery) {
                //从到货机构中取
                setPrintWords(print.arriveOrgTypeCode, print.arriveOrgNo, YJApplication.printMapArrive, YJApplication.printListArrive, YJApplication.printListArriveBig);

                if (!isGZ) {
                    bluePrintContentXT423.new PrintOrderDelivery(zpk).print(print);
                } else {
                    bluePrintContentXT423.new GZPrintOrderDelivery(zpk).print(print);
                }
                // The stub reloads words from its own maps; isGZ is reset again but, with the same
                // arrival org, keeps its value.
                Thread.sleep(1000);

                //从到货机构中取
                setPrintWords(print.arriveOrgTypeCode, print.arriveOrgNo, YJApplication.printMapStub, YJApplication.printListStub, YJApplication.printListStubBig);

                if (!isGZ) {
                    bluePrintContentXT423.new PrintOrderStub(zpk).print(print);
                } else {
                    bluePrintContentXT423.new GZPrintOrderStub(zpk).print(print);
                }
                // A single DYLX_THD record covers both delivery copy and stub.
                printRecord(print.orderNo, new ArrayList<>(), "DYLX_THD");
            }


        } catch (Exception e) {
            try {
                zpk.disconnect();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();
            throw new Exception("打印失败");
        }
        zpk.disconnect();

    }


    /**
     * 按机构从配置中取出打印文字，并按行宽拆分到 printList(普通字号) 和 printList2(大字号)
     */
    public void setPrintWords(String takeOrgTypeCode, String takeOrgNo, Map<String, List<String>> toDB, List<String> printList, List<String> printList2) {
        // Reset on every call; set only when the first six characters of the org number are
        // 000004.
        isGZ = false;
        String d = "";
        if (!TextUtils.isEmpty(takeOrgTypeCode)) {
            // d is the text after the first underscore, e.g. ZZJGLX_DZWD gives DZWD; with no
            // underscore indexOf returns -1, so d is the whole code.
            d = takeOrgTypeCode.substring(takeOrgTypeCode.indexOf("_") + 1, takeOrgTypeCode.length());
        }
        List<String> print = new ArrayList<>();
        List<String> printListBig = new ArrayList<>();
        if (!TextUtils.isEmpty(takeOrgNo) && takeOrgNo.length() >= 6) {
            String takeOrgNoS = takeOrgNo.substring(0, 6);
            if (takeOrgNoS.contains("000004")) {
                isGZ = true;
            }
            if (toDB != null && toDB.size() > 0) {
                // For ZZJGLX_DZWD orgs the words come from keys suffixed with d, e.g. org 123456
                // reads 123456DZWD and 123456_BIGDZWD, but only when the plain 123456 key exists.
                if ("ZZJGLX_DZWD".equals(takeOrgTypeCode)) {
                    if (toDB.get(takeOrgNoS) != null) {
                        String data = takeOrgNoS + d;
                        print = toDB.get(data);
                        String dataS = takeOrgNoS + "_BIG" + d;
                        printListBig = toDB.get(dataS);
                    }

                } else {
                    if (toDB.get(takeOrgNoS) != null) {
                        print = toDB.get(takeOrgNoS);
                    }
                    if (toDB.get(takeOrgNoS + "_BIG") != null) {
                        printListBig = toDB.get(takeOrgNoS + "_BIG");
                    }

                }


            }
        } else {

            // Org numbers that are empty or shorter than six characters fall back to the 000001
            // entries, keyed the same way.
            if (toDB.get("000001") != null) {

                if ("ZZJGLX_DZWD".equals(takeOrgTypeCode)) {

                    String data = "000001" + d;
                    print = toDB.get(data);
                    String dataS = "000001_BIG" + d;
                    printListBig = toDB.get(dataS);

                } else {
                    print = toDB.get("000001");
                    if (toDB.get("000001_BIG") != null) {
                        printListBig = toDB.get("000001_BIG");
                    }
                }

            }
        }
        // Missing keys give null; they become empty lists so the output lists end up just cleared.
        if (print == null) {
            print = new ArrayList<>();
        }
        if (printListBig == null) {
            printListBig = new ArrayList<>();
        }
        // Both output lists are refilled in place, so any holder of these list objects sees the
        // new text.
        printList2.clear();
        printList.clear();
        // Large-font wrapping counts 47 per Chinese char and 24 per other char against 563, giving
        // 11 Chinese (4+11×47=521) or 23 Latin chars per line. Each source entry starts a new
        // line.
        if (printListBig.size() > 0) {
            for (int i = 0; i < printListBig.size(); i++) {
                //打印注意事项
                int j_x = 4;
                String lines = "";

                for (int j = 0; j < printListBig.get(i).length(); j++) {
                    String charText = printListBig.get(i).substring(j, j + 1);
                    boolean isCh = Utils.isContainChinese(charText);

                    if (isCh) {
                        j_x = j_x + 47;
                    } else {
                        j_x = j_x + 24;
                    }
                    if (j_x > 563) {
                        printList2.add(lines);
                        lines = charText;
                        if (isCh) {
                            j_x = 51;
                        } else {
                            j_x = 28;
                        }
                    } else {
                        lines = lines + charText;
                    }

                    if (j == printListBig.get(i).length() - 1) {
                        if (!TextUtils.isEmpty(lines))
                            printList2.add(lines);
                    }
                }
            }
        }
        // Normal-font wrapping uses the setTextList widths: 23 Chinese or 46 Latin chars per line;
        // an empty entry adds no line.
        if (print.size() > 0) {

            for (int i = 0; i < print.size(); i++) {
                //打印注意事项
                int j_x = 4;
                String lines = "";

                for (int j = 0; j < print.get(i).length(); j++) {
                    String charText = print.get(i).substring(j, j + 1);
                    boolean isCh = Utils.isContainChinese(charText);

                    if (isCh) {
                        j_x = j_x + 24;
                    } else {
                        j_x = j_x + 12;
                    }
                    if (j_x > 563) {
                        printList.add(lines);
                        lines = charText;
                        if (isCh) {
                            j_x = 28;
                        } else {
                            j_x = 16;
                        }
                    } else {
                        lines = lines + charText;
                    }

                    if (j == print.get(i).length() - 1) {
                        if (!TextUtils.isEmpty(lines))
                            printList.add(lines);
                    }
                }
            }
        }

    }


    /**
     * Prints each bean in list order, only when BluePrintUtil.checkPrinter accepts the saved label
     * address; an exception from one bean stops the rest.
     */
    @Override
    public void printLabel() throws Exception {
        List<T> printList = mList;
        Print print = new SharedPreferencesPrint().getPrint(YJApplication.getContext());
        if (BluePrintUtil.checkPrinter(print.printBlueLabelAddr)) {
            for (T t : printList) {
                performPrintLabel((WaybillPrint) t);
            }
        }
    }

    /**
     * Same flow as printLabel, gated on the order printer address.
     */
    @Override
    public void printOrder() throws Exception {
        List<T> printList = mList;
        Print print = new SharedPreferencesPrint().getPrint(YJApplication.getContext());
        if (BluePrintUtil.checkPrinter(print.printBlueOrderAddr)) {
            for (T t : printList) {
                performPrintOrder((WaybillPrint) t);
            }
        }
    }

    /**
     * Reports a completed print through printCreate without waiting; the outcome only affects
     * logging, PrintLableSuccessEvent and YJApplication.orderPrintList.
     */
    public void printRecord(String orderNo, ArrayList<String> printCodes, String typeCode) {


        HttpRxObserver mObserver = new HttpRxObserver() {
            @Override
            protected void onStart(Disposable d) {

            }

            @Override
            protected void onError(ApiException e) {
                // On failure the order is dropped from orderPrintList whatever printCodes holds.
                if (YJApplication.orderPrintList.contains(orderNo)) {
                    YJApplication.orderPrintList.remove(orderNo);
                }
                Log.e("print", "打印失败");
            }

            @Override
            protected void onSuccess(Object o) {
                Log.e("print", "打印成功" + typeCode);
                // Only label prints carry a code, so only they post the event (with the first
                // code) and remove the order.
                if (printCodes.size() > 0) {
                    EventBus.getDefault().post(new PrintLableSuccessEvent(printCodes.get(0), orderNo, typeCode));
                    if (YJApplication.orderPrintList.contains(orderNo)) {
                        YJApplication.orderPrintList.remove(orderNo);
                    }
                }
            }
        };
        HttpRxObservable.getObservable(ApiUtils.getUserApi(YJApplication.getContext()).printCreate(new PrintCreateCmd(orderNo, printCodes, typeCode).getRequestBody()))
                .subscribe(mObserver);
    }
}
