/*
 * Drives WaybillReprintActivity's print button with the Bluetooth device and socket classes
 * shadowed. setUp logs in, grants the Bluetooth permissions, pairs two printers and seeds one
 * order with two pieces; openReprint then waits until both pieces are listed. With no printer
 * chosen, the print tap raises a dialog whose positive button opens SetPrintActivity, and nothing
 * is sent. With both printers chosen, ticking the customer copy and all pieces sends the order
 * copy to one printer, both piece labels to the other and three print records to the backend.
 */
package com.vallania.yjwl_inside.print;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.ui.main.activity.WaybillReprintActivity;
import com.vallania.yjwl_inside.ui.set.activity.SetPrintActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.TestSupport.list;
import static com.vallania.yjwl_inside.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The reprint screen (运单补打) prints through the print path: with no printer chosen it sends the
 * user to printer setup; with printers chosen the ticked copies and all labels reach them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterStandIn.PrinterDevice.class, PrinterStandIn.PrinterSocket.class})
public class ReprintScreenPrintTest {

    // The order number shows up in the order copy and, joined with each piece number, in the label
    // text.
    private static final String ORDER_NO = "RS2026121601";
    // Two distinct printer addresses are used, so the order output and the label output can be
    // read back separately.
    private static final String ORDER_MAC = "00:11:22:33:44:11";
    private static final String LABEL_MAC = "00:11:22:33:44:12";

    private BackendServer backend;
    private Application app;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        TestSupport.login();
        app = RuntimeEnvironment.getApplication();
        // The permissions are granted before any printing, so the print path does not stop at a
        // runtime permission check.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // This only pairs the devices; which printers are chosen is decided in each test.
        PrinterStandIn.pair(ORDER_MAC, "Gprinter GP-1", LABEL_MAC, "Gprinter GP-2");

        // numTotal 2 matches the two subs, which openReprint waits for as two rows.
        backend.add("order", map("orderNumber", ORDER_NO, "orderNo", ORDER_NO, "shipName", "张三发货", "receiveName", "李四收货",
                "takeOrg", "东区网点", "arriveOrg", "西区网点", "arriveOrgReservoirCoding", "A01", "numTotal", 2, "newPrint", true,
                "subs", list(map("orderNo", ORDER_NO, "num", "001", "isReplenish", ""),
                        map("orderNo", ORDER_NO, "num", "002", "isReplenish", ""))));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private WaybillReprintActivity openReprint() {
        Intent intent = new Intent(app, WaybillReprintActivity.class).putExtra("orderNo", ORDER_NO);
        WaybillReprintActivity screen = Robolectric.buildActivity(WaybillReprintActivity.class, intent).setup().get();
        android.support.v7.widget.RecyclerView list = screen.findViewById(R.id.waybill_reprint_rv);
        // The wait also checks that the adapter exists, because the list may only be bound once
        // the order's answer has arrived.
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        return screen;
    }

    /** A user's tap on the view as the screen shows it. */
    private static void tap(android.app.Activity screen, int id) {
        TestSupport.tap(screen.findViewById(id));
    }

    @Test
    public void withNoPrinterChosenPrintingSendsTheUserToPrinterSetup() {
        WaybillReprintActivity screen = openReprint();
        // The first tap ticks the customer copy before printing.
        tap(screen, R.id.waybill_reprint_client_rl);
        tap(screen, R.id.app_title_right_txt);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The positive button leads to printer setup; the main looper is idled so the activity
        // start is recorded before it is read.
        dialog.findViewById(R.id.alert_dialog_positive).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(SetPrintActivity.class.getName(), next.getComponent().getClassName());
        // Empty output on the order printer shows that nothing was sent before a printer was
        // chosen.
        assertEquals("", PrinterStandIn.received(ORDER_MAC));
    }

    @Test
    public void reprintSendsTheTickedCopiesAndAllLabelsToTheChosenPrinters() {
        TestSupport.chooseBluetoothPrinters(ORDER_MAC, LABEL_MAC);

        WaybillReprintActivity screen = openReprint();
        tap(screen, R.id.waybill_reprint_client_rl);
        tap(screen, R.id.waybill_reprint_check_all_rl);
        tap(screen, R.id.app_title_right_txt);
        // The wait ends at three or more records; the exact count of three is asserted only after
        // the printers' output has been read.
        TestSupport.await(() -> backend.records("print").size() >= 3);

        String orders = PrinterStandIn.received(ORDER_MAC);
        assertTrue(orders, orders.contains(ORDER_NO) && orders.contains("李四收货") && orders.contains("张三发货"));
        String labels = PrinterStandIn.received(LABEL_MAC);
        // Each label carries the order number followed by the piece number as a quoted argument,
        // for example the order number plus "001".
        assertTrue(labels, labels.contains("\"" + ORDER_NO + "001\"") && labels.contains("\"" + ORDER_NO + "002\""));
        assertEquals(3, backend.records("print").size());
    }
}
