/*
 * Prints waybills through WayBillPrintManager with the Bluetooth device and socket classes
 * shadowed, then checks what each printer received and which print records reached the backend.
 * waybill builds a three-piece order that asks for both copies and for labels 2 to 3.
 * chooseBluetooth pairs and selects the order and label printers by name, and each test uses a
 * different name family to get a different command format. printAndWait queues the waybill and
 * polls the backend, idling the main looper, until enough records arrive or 30 seconds pass.
 * count, assertRecords and assertOrderCopies then read the received text and the records.
 */
package com.vallania.yjwl_inside.print;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.text.TextUtils;

import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.bean.WaybillSubsBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stub.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Printing a waybill as the screens do (WayBillPrintManager with a WaybillPrint): for each printer
 * family the order copies and the labels reach the chosen printers with the waybill's numbers and
 * names in the commands, and the print records reach the backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterStandIn.PrinterDevice.class, PrinterStandIn.PrinterSocket.class})
public class WaybillPrintTest {

    // Two distinct addresses keep the order printer's output apart from the label printer's.
    private static final String ORDER_MAC = "00:11:22:33:44:01";
    private static final String LABEL_MAC = "00:11:22:33:44:02";

    private BackendServer backend;
    private Application app;

    @Before
    public void setUp() {
        // Every test starts with a new backend, a logged-in user and the Bluetooth permissions
        // already granted.
        backend = TestSupport.backend();
        TestSupport.login();
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** A waybill of three pieces; labels 2 and 3 are asked for, the customer and delivery copies too. */
    static WaybillPrint waybill(String orderNo) {
        WaybillPrint w = new WaybillPrint();
        w.orderNo = orderNo;
        w.newPrint = true;
        // Each requested copy yields one record and each label yields one more, so the full
        // waybill expects 2 + 2 = 4 records and a labels-only run expects 2.
        w.isPrintCustomer = true;
        w.isPrintDelivery = true;
        w.isPrintLabel = true;
        // With numTotal 3, the range 2 to 3 selects pieces 002 and 003, so 001 must never be
        // printed.
        w.startPrintLabel = 2;
        w.endPrintLabel = 3;
        w.numTotal = 3;
        w.shipName = "张三发货";
        w.shipPhone = "13800000001";
        w.receiveName = "李四收货";
        w.receivePhone = "13900000002";
        w.takeOrg = "东区网点";
        w.takeOrgNo = "00011";
        w.takeOrgPhone = "02100000001";
        w.takeOrgPrintName = "东区网点";
        w.takeOrgPrintDriverName = "王司机";
        w.arriveOrg = "西区网点";
        w.arriveOrgNo = "00012";
        w.arriveOrgPhone = "02100000002";
        w.arriveOrgPrintName = "西区网点";
        w.arriveOrgReservoirCoding = "A01";
        w.arriveAddress = "西区大街1号";
        w.printReceiveAddress = "西区大街1号";
        w.detailAddress = "东区路2号";
        w.receiveDetailAddress = "西区大街1号";
        w.goodsNameTotal = "服装";
        w.packagingTypeTotal = "纸箱";
        w.weightTotal = 12;
        w.volumeTotal = 0.5;
        w.createTime = "2026-12-16 10:00";
        w.printDate = "2026-12-16 10:05";
        w.customerServiceHotLine = "4000000000";
        w.weChat = "wx001";
        w.hdModeValue = "否";
        w.remark = "";
        w.companyRemark = "";
        w.transportCharge = 30;
        w.subs = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            WaybillSubsBean sub = new WaybillSubsBean();
            sub.setOrderNo(orderNo);
            // The piece numbers are 001, 002 and 003, and a printed bar code is the order number
            // followed by this number.
            sub.setNum("00" + i);
            // An empty replenish marker adds nothing in front of the bar code; the reprint test
            // sets "B" to show a non-empty one being prepended.
            sub.setIsReplenish("");
            w.subs.add(sub);
        }
        return w;
    }

    private void chooseBluetooth(String orderName, String labelName) {
        // Pairing sets the device names that the print path reads to pick a command format;
        // choosing then stores the two addresses as the order and label printers.
        PrinterStandIn.pair(ORDER_MAC, orderName, LABEL_MAC, labelName);
        TestSupport.chooseBluetoothPrinters(ORDER_MAC, LABEL_MAC);
    }

    /** Hands the waybill to the print queue and waits until the given number of print records arrived. */
    private List<Map<String, Object>> printAndWait(WaybillPrint waybill, int records) throws InterruptedException {
        // print returns before printing is done, so the outcome is observed by polling the
        // backend's print records.
        WayBillPrintManager.getIntence(app).print(waybill);
        long end = System.currentTimeMillis() + 30000;
        while (backend.records("print").size() < records && System.currentTimeMillis() < end) {
            // The main looper is idled on each round so that toasts and callbacks posted to it get
            // to run while the print work goes on elsewhere.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // After the last record arrives, a short pause and one more idle let any work still in
        // flight finish before the output is read.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // The full record list is returned, and it may hold more than the requested count if more
        // records arrived.
        return backend.records("print");
    }

    private static int count(String text, String regex) {
        // MULTILINE makes ^ and $ match at each line, so "^PRINT$" counts whole command lines; for
        // example, two labels that each end in a PRINT line give 2.
        Matcher m = Pattern.compile(regex, Pattern.MULTILINE).matcher(text);
        int n = 0;
        while (m.find()) {
            n++;
        }
        return n;
    }

    private static void assertRecords(List<Map<String, Object>> records, String orderNo) {
        List<String> types = new ArrayList<>();
        List<String> subNos = new ArrayList<>();
        for (Map<String, Object> r : records) {
            // Every record must belong to this waybill; label records (DYLX_BQ) carry a list of
            // piece bar codes, which are collected for the check below.
            assertEquals(orderNo, r.get("orderNo"));
            types.add((String) r.get("printTypeCode"));
            if ("DYLX_BQ".equals(r.get("printTypeCode"))) {
                for (Object subNo : (List<?>) r.get("orderSubNo")) {
                    subNos.add((String) subNo);
                }
            }
        }
        assertTrue(types.toString(), types.contains("DYLX_FHKHL"));
        assertTrue(types.toString(), types.contains("DYLX_THD"));
        // The records are sent one by one without waiting, so they may arrive in any order.
        java.util.Collections.sort(subNos);
        assertEquals(Arrays.asList(orderNo + "002", orderNo + "003"), subNos);
    }

    private static void assertOrderCopies(String orderText, WaybillPrint w) {
        assertTrue(orderText, orderText.contains(w.orderNo));
        assertTrue(orderText, orderText.contains(w.shipName));
        assertTrue(orderText, orderText.contains(w.receiveName));
    }

    @Test
    public void gprinterPrintsReceiptsAndTsplLabels() throws Exception {
        chooseBluetooth("Gprinter GP-1", "Gprinter GP-2");
        WaybillPrint w = waybill("GP2026121601");
        List<Map<String, Object>> records = printAndWait(w, 4);

        assertOrderCopies(PrinterStandIn.received(ORDER_MAC), w);
        String labels = PrinterStandIn.received(LABEL_MAC);
        // There are two "PRINT 1,1" lines, one for each requested label.
        assertEquals(labels, 2, count(labels, "^PRINT 1,1$"));
        assertTrue(labels, labels.contains("\"" + w.orderNo + "002\"") && labels.contains("\"" + w.orderNo + "003\""));
        // Piece 001 lies outside the requested range, so its bar code must be absent.
        assertTrue(labels, !labels.contains(w.orderNo + "001"));
        assertTrue(labels, labels.contains(w.receiveName));
        assertRecords(records, w.orderNo);
    }

    @Test
    public void hmPrinterPrintsCpclFormsThroughPrinterHelper() throws Exception {
        chooseBluetooth("HM-A300-1", "HM-A300-2");
        WaybillPrint w = waybill("HM2026121602");
        List<Map<String, Object>> records = printAndWait(w, 4);

        assertOrderCopies(PrinterStandIn.received(ORDER_MAC), w);
        String labels = PrinterStandIn.received(LABEL_MAC);
        // This name family ends each label with a bare PRINT line, and the bar code is a
        // space-separated argument ending in a carriage return.
        assertEquals(labels, 2, count(labels, "^PRINT$"));
        assertTrue(labels, labels.contains(" " + w.orderNo + "002\r") && labels.contains(" " + w.orderNo + "003\r"));
        assertTrue(labels, labels.contains(w.receiveName));
        assertRecords(records, w.orderNo);
    }

    @Test
    public void printerNamedPrinterUsesTheBh32bLabels() throws Exception {
        chooseBluetooth("Printer_3B1", "Printer_3B2");
        WaybillPrint w = waybill("HH2026121603");
        List<Map<String, Object>> records = printAndWait(w, 4);

        assertOrderCopies(PrinterStandIn.received(ORDER_MAC), w);
        String labels = PrinterStandIn.received(LABEL_MAC);
        assertEquals(labels, 2, count(labels, "^PRINT 1,1$"));
        assertTrue(labels, labels.contains("\"" + w.orderNo + "002\"") && labels.contains("\"" + w.orderNo + "003\""));
        assertTrue(labels, labels.contains(w.receiveName));
        assertRecords(records, w.orderNo);
    }

    /**
     * A Printer_ label with an 18-character bar code draws a short station code once, at double
     * size; a transfer centre's name keeps its place clear of the arrival code; a piece that is
     * not picked up shows no priority mark, and the receipt piece its mark.
     */
    @Test
    public void printerNamedPrinterDrawsEachMarkOfTheLabelOnce() throws Exception {
        chooseBluetooth("Printer_3B1", "Printer_3B2");
        // Fifteen characters plus the three-digit piece number make the 18-character bar code this
        // test needs.
        WaybillPrint w = waybill("HH2026121610000");
        // With both copies turned off, only the two labels print, so two records are awaited.
        w.isPrintCustomer = false;
        w.isPrintDelivery = false;
        w.inAllocateCenterName = "北区中转";
        // Index 1 is piece 002, the first label printed, so exactly one label must carry the
        // receipt mark.
        w.subs.get(1).setReceipt(true);
        printAndWait(w, 2);

        String labels = PrinterStandIn.received(LABEL_MAC);
        // Each of the two labels draws the station code once at 2x2 size and never at 3x3, and
        // once more at a second position away from the centre's name.
        assertEquals(labels, 2, count(labels, "^TEXT 0,78,\"TSS24.BF2\",0,2,2,\"A01\""));
        assertEquals(labels, 0, count(labels, "^TEXT 0,78,\"TSS24.BF2\",0,3,3,"));
        assertEquals(labels, 2, count(labels, "^TEXT 400,194,\"TSS24.BF2\",0,2,2,\"A01\""));
        assertEquals(labels, 0, count(labels, "优先"));
        assertEquals(labels, 1, count(labels, "回单"));
    }

    @Test
    public void upPrinterPrintsZpLabelsAndGprinterReceipts() throws Exception {
        chooseBluetooth("UP-1", "UP-2");
        WaybillPrint w = waybill("UP2026121604");
        List<Map<String, Object>> records = printAndWait(w, 4);

        assertOrderCopies(PrinterStandIn.received(ORDER_MAC), w);
        String labels = PrinterStandIn.received(LABEL_MAC);
        assertEquals(labels, 2, count(labels, "^PRINT$"));
        assertTrue(labels, labels.contains(" " + w.orderNo + "002\r") && labels.contains(" " + w.orderNo + "003\r"));
        assertTrue(labels, labels.contains(w.receiveName));
        assertRecords(records, w.orderNo);
    }

    /** The UP label is the XT423 one 30 dots higher, an 18-character bar code too (above its number). */
    @Test
    public void upPrinterPutsAnEighteenCharacterBarcodeAboveItsNumber() throws Exception {
        chooseBluetooth("UP-1", "UP-2");
        // This is again a 15-character order number, so each piece's bar code is 18 characters
        // long.
        WaybillPrint w = waybill("UP2026121609000");
        w.isPrintCustomer = false;
        w.isPrintDelivery = false;
        printAndWait(w, 2);

        String labels = PrinterStandIn.received(LABEL_MAC);
        // Compared with the y of 58 in the next test, 58 - 30 = 28, at the same x of 199.
        assertTrue(labels, labels.contains("BARCODE 128 2 1 98 199 28 " + w.orderNo + "002\r"));
    }

    /** Any other name is a zpSDK (XT423) printer; an 18-character bar code starts at x 199. */
    @Test
    public void otherPrintersPrintZpPagesWithTheBarcodeWhereItsLengthPutsIt() throws Exception {
        chooseBluetooth("XT423-1", "XT423-2");
        WaybillPrint w = waybill("XT2026121605000");
        List<Map<String, Object>> records = printAndWait(w, 4);

        String orders = PrinterStandIn.received(ORDER_MAC);
        assertOrderCopies(orders, w);
        // On this family the order printer's output is paged as well and is counted by bare PRINT
        // lines.
        assertEquals(orders, 3, count(orders, "^PRINT$"));
        String labels = PrinterStandIn.received(LABEL_MAC);
        assertEquals(labels, 2, count(labels, "^PRINT$"));
        assertTrue(labels, labels.contains("BARCODE 128 2 1 98 199 58 " + w.orderNo + "002\r"));
        assertTrue(labels, labels.contains("BARCODE 128 2 1 98 199 58 " + w.orderNo + "003\r"));
        assertTrue(labels, labels.contains(w.receiveName));
        assertRecords(records, w.orderNo);
    }

    @Test
    public void wifiPrinterGetsReceiptsAndLabelsOverTcp() throws Exception {
        // try-with-resources closes the Wi-Fi printer even when an assertion fails.
        try (PrinterStandIn.WifiPrinter printer = new PrinterStandIn.WifiPrinter()) {
            Print print = new Print();
            // Order copies and labels share one address, so all output is read from printer.ip and
            // counted together.
            print.printWifiOrderAddr = printer.ip;
            print.printWifiLabelAddr = printer.ip;
            print.printWifiIsEnable = true;
            print.printBlueIsEnable = false;
            // Storing the settings with Wi-Fi enabled and Bluetooth disabled sends the printing
            // over TCP.
            new SharedPreferencesPrint().printWifiAddrLocalStore(print, app);
            WaybillPrint w = waybill("WF2026121606");
            List<Map<String, Object>> records = printAndWait(w, 4);

            String received = PrinterStandIn.received(printer.ip);
            assertOrderCopies(received, w);
            assertEquals(received, 2, count(received, "^PRINT 1,1$"));
            assertTrue(received, received.contains("\"" + w.orderNo + "002\"") && received.contains("\"" + w.orderNo + "003\""));
            assertRecords(records, w.orderNo);
        }
    }

    /**
     * A reprint of chosen pieces (orderBarNoList) prints only those labels; a replenished piece's
     * bar code carries its marker in front.
     */
    @Test
    public void reprintOfChosenPiecesPrintsOnlyTheirLabels() throws Exception {
        chooseBluetooth("Gprinter GP-1", "Gprinter GP-2");
        WaybillPrint w = waybill("RP2026121607");
        w.isPrintCustomer = false;
        w.isPrintDelivery = false;
        // Index 2 is piece 003, whose bar code gains the "B" marker in front.
        w.subs.get(2).setIsReplenish("B");
        // orderBarNoList names only piece 003, so one label and one record are expected even
        // though the range covers 2 to 3.
        w.orderBarNoList = Arrays.asList(w.orderNo + "003");
        List<Map<String, Object>> records = printAndWait(w, 1);

        String labels = PrinterStandIn.received(LABEL_MAC);
        assertEquals(labels, 1, count(labels, "^PRINT 1,1$"));
        assertTrue(labels, labels.contains("\"B" + w.orderNo + "003\""));
        assertEquals("", PrinterStandIn.received(ORDER_MAC));
        assertEquals(1, records.size());
        // The record's orderSubNo carries the bar code with its marker, just as the label does.
        assertEquals(Arrays.asList("B" + w.orderNo + "003"), records.get(0).get("orderSubNo"));
    }

    /** A chosen printer that is no longer paired is forgotten and the user is asked to choose one. */
    @Test
    public void unpairedPrinterIsClearedAndTheUserAskedToChoose() throws Exception {
        chooseBluetooth("Gprinter GP-1", "Gprinter GP-2");
        // This call pairs only the order printer, and the test expects the chosen label printer to
        // count as unpaired afterwards.
        PrinterStandIn.pair(ORDER_MAC, "Gprinter GP-1");
        WaybillPrint w = waybill("NP2026121608");
        w.isPrintCustomer = false;
        w.isPrintDelivery = false;
        WayBillPrintManager.getIntence(app).print(w);
        long end = System.currentTimeMillis() + 10000;
        // The loop polls the stored label address rather than backend records, because nothing is
        // printed here; the address being cleared is the signal to stop.
        while (!TextUtils.isEmpty(new SharedPreferencesPrint().getPrint(app).printBlueLabelAddr) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        // Only the unpaired label printer's address is cleared, while the order printer's address
        // is kept.
        assertEquals("", new SharedPreferencesPrint().getPrint(app).printBlueLabelAddr);
        assertEquals(ORDER_MAC, new SharedPreferencesPrint().getPrint(app).printBlueOrderAddr);
        assertEquals("请选择蓝牙打印", ShadowToast.getTextOfLatestToast());
        // Nothing reaches the label printer once its address has been forgotten.
        assertEquals("", PrinterStandIn.received(LABEL_MAC));
    }
}
