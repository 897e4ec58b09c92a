/*
 * Robolectric tests for the 未出订单 tab of WaybillInputActivity: the unpaid list, cancelling a
 * waybill, paying from the advance account or by QR code, printing after payment, and the batch
 * payment screens. Each test seeds the BackendServer with records by kind ("order", "orgBalance",
 * "payment"), opens the tab through unpaidTab, works its views, then polls with TestSupport.await
 * until the screen or the backend's records show the effect. Payment steps work through the latest
 * dialog that ShadowDialog reports. A QR payment is completed by adding a "payment" record with
 * the app's payment id and success true, then advancing the main looper so the dialog's polling
 * sees it. Printing tests pair two Bluetooth printers through setPrinters, start WebsocketService,
 * and read what PrinterStandIn recorded for each printer's address.
 */
package com.vallania.yjwl_inside.ui.main.waybill;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.print.PrinterStandIn;
import com.vallania.yjwl_inside.service.WebsocketService;
import com.vallania.yjwl_inside.ui.main.activity.BatchUnpaidActivity;
import com.vallania.yjwl_inside.ui.main.activity.BatchUnpaidDetailActivity;
import com.vallania.yjwl_inside.ui.main.activity.ErrorOrderActivity;
import com.vallania.yjwl_inside.ui.main.activity.WaybillInputActivity;
import com.vallania.yjwl_inside.ui.main.fragment.UnpaidUnprintFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.TestSupport.list;
import static com.vallania.yjwl_inside.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The unpaid and unprinted waybills (tab 未出订单): the list, cancelling one, paying and printing, the batch payments. */
@RunWith(RobolectricTestRunner.class)
public class UnpaidOrderTest {

    /**
     * A new server per test, built in setUp. records(kind) returns the maps stored under that
     * kind, so the same object seeds the screens and checks what they posted.
     */
    private BackendServer backend;
    /**
     * Screens launched from fragments and dialogs are looked up through
     * shadowOf(app).getNextStartedActivity rather than through a particular activity's shadow.
     */
    private Application app;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        TestSupport.login();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Stopped after every test, so records seeded or posted by one test never reach the next
        // one's new server.
        backend.stop();
    }

    /** Home 运单录入, tab 未出订单. */
    private static View unpaidTab() {
        // Builds WaybillInputActivity from the intent the home tile 运单录入 gives, then switches to
        // the unpaid tab and returns the UnpaidUnprintFragment's root view. If no such fragment is
        // attached, the result is null and the caller's first findViewById throws.
        Intent intent = TestSupport.fromHomeTile("运单录入");
        WaybillInputActivity screen = Robolectric.buildActivity(WaybillInputActivity.class, intent).setup().get();
        screen.findViewById(R.id.waybill_input_tab_unpaid_ll).performClick();
        // Running the main looper lets the fragment transaction started by the tab click commit
        // before the fragment list is read.
        shadowOf(Looper.getMainLooper()).idle();
        View tab = null;
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            // If several fragments match, the last one wins; the loop does not stop at the first.
            if (fragment instanceof UnpaidUnprintFragment) tab = fragment.getView();
        }
        return tab;
    }

    @Test
    public void listsTheUnpaidWaybillsAndCancelsOne() {
        backend.add("order", map("orderNo", "10000101", "shipName", "钱七", "receiveName", "孙八", "goodsName", "茶叶", "num", 1, "cashPayTotal", 30));
        backend.add("order", map("orderNo", "10000102", "shipName", "周九", "receiveName", "吴十", "goodsName", "纸张", "num", 2, "cashPayTotal", 45));
        // This waybill is paid but its billing failed, so the failed-billing list opened below is
        // expected to show it.
        backend.add("order", map("orderNo", "10000104", "shipName", "郑十一", "num", 1, "cashPayTotal", 20, "payStatus", "SUCCESS", "tmsOrderStatus", "FAIL"));
        View tab = unpaidTab();
        RecyclerView rows = tab.findViewById(R.id.recycle_order_extract);
        TestSupport.await(() -> Fixtures.shows(rows, "钱七") && Fixtures.shows(rows, "周九"));
        // Each row and the selection's total show the cash to pay that the payment asks.
        assertNotNull(TestSupport.withText(rows, "¥45"));
        // 全部, the list shown, reads as the chosen half of the 全部/已选 pair from the start.
        assertEquals(0xFFFFFFFF, ((TextView) tab.findViewById(R.id.tv_btn_all)).getCurrentTextColor());
        // Full white marks the chosen half of the pair and grey 0xFF888888 the other, so these two
        // values encode which half is selected.
        assertEquals(0xFF888888, ((TextView) tab.findViewById(R.id.tv_btn_choice)).getCurrentTextColor());

        Fixtures.clickRow(rows, "钱七");
        // With only the first waybill ticked, the total is its cashPayTotal of 30, written with a
        // space after ¥, unlike the rows' "¥45".
        assertEquals("¥ 30", ((TextView) tab.findViewById(R.id.tv_total_orderfee)).getText().toString());
        // The label is read as the first child of the total's parent, so this also checks that the
        // label sits beside the figure.
        assertEquals("已选金额", ((TextView) ((android.view.ViewGroup) tab.findViewById(R.id.tv_total_orderfee).getParent()).getChildAt(0)).getText().toString());
        tab.findViewById(R.id.btn_unpaid_cancel).performClick();
        // Cancelling removes the record from the backend: the 3 seeded orders drop to 2, and the
        // first one left is 10000102, so the ticked 10000101 was the one removed.
        TestSupport.await(() -> backend.records("order").size() == 2);
        assertEquals("10000102", backend.records("order").get(0).get("orderNo"));
        TestSupport.await(() -> !Fixtures.shows(rows, "钱七") && Fixtures.shows(rows, "周九"));

        // The failed-billing list opens from the same tab, with the waybill whose billing failed.
        Fixtures.pause();
        tab.findViewById(R.id.tv_batch_open_error).performClick();
        // The tap starts ErrorOrderActivity through the application. It is then built by hand from
        // that intent, because Robolectric does not start it by itself.
        Intent toErrors = shadowOf(app).getNextStartedActivity();
        assertEquals(ErrorOrderActivity.class.getName(), toErrors.getComponent().getClassName());
        RecyclerView errors = Robolectric.buildActivity(ErrorOrderActivity.class, toErrors).setup().get().findViewById(R.id.recycle_order_extract);
        TestSupport.await(() -> Fixtures.shows(errors, "郑十一"));
        // An unpaid waybill whose billing did not fail must stay off the failed-billing list.
        assertEquals(null, TestSupport.withText(errors, "周九"));
    }

    /** The sender's phone typed (six digits or more) lists that sender's waybills only. */
    @Test
    public void searchesTheUnpaidWaybillsBySendersPhone() {
        backend.add("order", map("orderNo", "10000121", "shipName", "钱七", "shipPhone", "13800121212", "num", 1, "cashPayTotal", 30));
        backend.add("order", map("orderNo", "10000122", "shipName", "周九", "shipPhone", "13900343434", "num", 2, "cashPayTotal", 45));
        View tab = unpaidTab();
        RecyclerView rows = tab.findViewById(R.id.recycle_order_extract);
        TestSupport.await(() -> Fixtures.shows(rows, "钱七") && Fixtures.shows(rows, "周九"));
        ((TextView) tab.findViewById(R.id.edit_search)).setText("343434");
        Fixtures.pause();
        TestSupport.await(() -> Fixtures.shows(rows, "周九") && !Fixtures.shows(rows, "钱七"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {PrinterStandIn.PrinterDevice.class, PrinterStandIn.PrinterSocket.class})
    public void paysAWaybillFromTheAdvanceAccount() {
        ServiceController<WebsocketService> service = setPrinters();
        backend.add("orgBalance", map("id", 11, "advance", true, "orgAdvanceBalanceView", map("balance", "100.00")));
        backend.add("order", map("orderNo", "10000103", "shipName", "王五", "num", 1, "cashPayTotal", 30));
        View tab = unpaidTab();
        RecyclerView rows = tab.findViewById(R.id.recycle_order_extract);
        // The list has the tab's free height; a tap on a row's check box selects its waybill.
        TestSupport.await(() -> TestSupport.withText(rows, "王五") != null);
        View tick = rows.getChildAt(0).findViewById(R.id.checkbox_unpaid);
        // Window coordinates of the check box and the list: index 1 holds the top edge, so top
        // plus height gives each view's bottom for the comparison.
        int[] box = new int[2], area = new int[2];
        tick.getLocationInWindow(box);
        rows.getLocationInWindow(area);
        assertTrue("the first row's 选择 box shows without scrolling", box[1] + tick.getHeight() <= area[1] + rows.getHeight());
        // At least two rows must fit in the list's height, measured against the first row's own
        // height.
        assertTrue("the list has room for two rows", rows.getHeight() >= 2 * rows.getChildAt(0).getHeight());
        TestSupport.tap(tick);
        tab.findViewById(R.id.btn_unpaid_pay).performClick();
        TestSupport.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay_advance) != null);
        Dialog pay = ShadowDialog.getLatestDialog();
        // The dialog's price shows the bare 30 of cashPayTotal, with no currency sign.
        assertEquals("30", ((TextView) pay.findViewById(R.id.tv_qrcode_price)).getText().toString());
        assertTrue("批量支付 keeps its close", pay.findViewById(R.id.qrcode_close).isShown());
        assertFalse("no advance-only page or 线下支付 among a waybill's ways", pay.findViewById(R.id.tv_btn_blance_only).isShown() || pay.findViewById(R.id.tv_btn_offline).isShown());
        Fixtures.pause();
        pay.findViewById(R.id.btn_pay_advance).performClick();
        TestSupport.await(() -> "开单成功".equals(ShadowToast.getTextOfLatestToast()));
        // The advance balance falls from 100.00 by the waybill's 30 to 70.00, read back from the
        // backend's nested orgAdvanceBalanceView.
        assertEquals("70.00", String.valueOf(((Map<?, ?>) backend.records("orgBalance").get(0).get("orgAdvanceBalanceView")).get("balance")));
        assertEquals("SUCCESS", backend.records("order").get(0).get("payStatus"));
        assertFalse(pay.isShowing());
        TestSupport.await(() -> !Fixtures.shows(rows, "王五"));
        // The waybill paid prints its copy.
        TestSupport.await(() -> PrinterStandIn.received("00:11:22:33:44:01").contains("王五"));
        // Destroying the service ends it before the test's backend stops.
        service.destroy();
        // 预付款's 发放信息 lists the payment, out of the account.
        RecyclerView grants = Robolectric.buildActivity(com.vallania.yjwl_inside.ui.set.activity.AdvanceInfoActivity.class).setup().get()
                .findViewById(R.id.recycler_advanceinfo);
        // Exactly one grant is expected: the payment just made, and nothing else.
        TestSupport.await(() -> grants.getAdapter() != null && grants.getAdapter().getItemCount() == 1);
        assertEquals("开单批量支付", ((TextView) TestSupport.laidOut(grants).getChildAt(0).findViewById(R.id.tv_advanceinfo_type)).getText().toString());
    }

    /** Bluetooth printers set for copies and labels, and the user's websocket service started as the login starts it. */
    private ServiceController<WebsocketService> setPrinters() {
        // Both Bluetooth permissions are granted before pairing and choosing printers, so the
        // app's Bluetooth calls are not refused.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // The first address is chosen as the copy printer and the second as the label printer,
        // which the tests below check by reading each one.
        PrinterStandIn.pair("00:11:22:33:44:01", "Gprinter GP-1", "00:11:22:33:44:02", "Gprinter GP-2");
        TestSupport.chooseBluetoothPrinters("00:11:22:33:44:01", "00:11:22:33:44:02");
        // The login starts the user's websocket service.
        return Robolectric.buildService(WebsocketService.class).create();
    }

    /** The customer pays by the QR code; the payment's state names the waybill paid, which prints. */
    @Test
    @Config(shadows = {PrinterStandIn.PrinterDevice.class, PrinterStandIn.PrinterSocket.class})
    public void aWaybillPaidByItsQrCodePrintsOnTheSetPrinter() {
        ServiceController<WebsocketService> service = setPrinters();
        // The single piece carries num "001", so its label is expected to hold the order number
        // followed by that piece number, as checked below.
        backend.add("order", map("orderNo", "10000105", "shipName", "王五", "receiveName", "赵六", "num", 1, "cashPayTotal", 30,
                "subs", list(map("orderNo", "10000105", "num", "001", "isReplenish", ""))));
        View tab = unpaidTab();
        RecyclerView rows = tab.findViewById(R.id.recycle_order_extract);
        TestSupport.await(() -> Fixtures.shows(rows, "王五"));
        Fixtures.clickRow(rows, "王五");
        tab.findViewById(R.id.btn_unpaid_pay).performClick();
        // Pressing pay creates a payment record in the backend before the QR dialog shows. That
        // record's id is used below to mark it paid.
        TestSupport.await(() -> backend.records("payment").size() == 1);
        TestSupport.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.iv_qrcode) != null);
        android.widget.ImageView qr = ShadowDialog.getLatestDialog().findViewById(R.id.iv_qrcode);
        android.graphics.Bitmap code = ((android.graphics.drawable.BitmapDrawable) qr.getDrawable()).getBitmap();
        // The QR ImageView must be shown and at least as wide and as tall as the bitmap it holds,
        // so the code is not scaled down or cropped.
        org.junit.Assert.assertTrue("the QR code at its size", qr.isShown() && qr.getWidth() >= code.getWidth() && qr.getHeight() >= code.getHeight());
        backend.add("payment", map("id", backend.records("payment").get(0).get("id"), "success", true));
        // The dialog asks the payment's state every second.
        TestSupport.await(() -> {
            // Each poll moves the looper's clock by half a second, so the once-a-second status
            // request fires on about every second poll.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return PrinterStandIn.received("00:11:22:33:44:02").contains("\"10000105001\"");
        });
        // Besides the label, the waybill copy with the receiver's name reaches the first printer.
        TestSupport.await(() -> PrinterStandIn.received("00:11:22:33:44:01").contains("赵六"));
        assertEquals("开单成功", ShadowToast.getTextOfLatestToast());
        service.destroy();
    }

    /**
     * A branch without an advance account pays by the QR code alone, and the waybill paid leaves the
     * list; once it has one, the same dialog asks the way again.
     */
    @Test
    public void asksTheWayToPayAgainAfterAQrOnlyPayment() {
        // Without an advance account the dialog offers the QR code alone, so its way-to-pay title
        // stays hidden.
        backend.add("orgBalance", map("id", 11, "advance", false));
        backend.add("order", map("orderNo", "10000107", "shipName", "王五", "num", 1, "cashPayTotal", 30));
        backend.add("order", map("orderNo", "10000108", "shipName", "钱七", "num", 1, "cashPayTotal", 20));
        View tab = unpaidTab();
        RecyclerView rows = tab.findViewById(R.id.recycle_order_extract);
        TestSupport.await(() -> Fixtures.shows(rows, "王五") && Fixtures.shows(rows, "钱七"));
        Fixtures.clickRow(rows, "王五");
        tab.findViewById(R.id.btn_unpaid_pay).performClick();
        TestSupport.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertFalse(pay.findViewById(R.id.tv_title).isShown());
        // The app's payment is marked successful under its own id, so the open dialog's next
        // status poll finds it paid.
        backend.add("payment", map("id", backend.records("payment").get(0).get("id"), "success", true));
        TestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // A successful payment closes the dialog without any tap.
            return !pay.isShowing();
        });
        // The waybill paid leaves the unpaid ones; the other stays.
        TestSupport.await(() -> !Fixtures.shows(rows, "王五") && Fixtures.shows(rows, "钱七"));
        // The branch now has an advance account. The same Dialog object is checked below, so the
        // screen reuses it for the second payment.
        backend.add("orgBalance", map("id", 11, "advance", true));
        Fixtures.pause();
        Fixtures.clickRow(rows, "钱七");
        tab.findViewById(R.id.btn_unpaid_pay).performClick();
        TestSupport.await(() -> pay.isShowing());
        // With two ways available, the title asking for the way to pay shows again.
        assertTrue(TestSupport.withText(pay.getWindow().getDecorView(), "请选择支付方式").isShown());
    }

    /** A batch paid from the advance account leaves 批量支付: opened again, it lists the other batch only. */
    @Test
    public void aBatchPaidFromTheAdvanceAccountNoLongerWaits() {
        backend.add("orgBalance", map("id", 11, "advance", true, "orgAdvanceBalanceView", map("balance", "100.00")));
        backend.add("order", map("orderNo", "10000111", "shipName", "钱七", "num", 1, "cashPayTotal", 30));
        backend.add("order", map("orderNo", "10000112", "shipName", "周九", "num", 2, "cashPayTotal", 45));
        // Batch payments are stored under the "order" kind as well, each with its total and a list
        // holding the one waybill it covers.
        backend.add("order", map("batchNo", "P2026121611", "orderNum", 1, "total", 30, "createTime", "2026-12-16 09:00:00", "orderNo", list("10000111")));
        backend.add("order", map("batchNo", "P2026121612", "orderNum", 1, "total", 45, "createTime", "2026-12-16 10:00:00", "orderNo", list("10000112")));
        View tab = unpaidTab();
        tab.findViewById(R.id.tv_batch_unpaid).performClick();
        // The batch list screen is built from the intent the tab's button started.
        RecyclerView rows = Robolectric.buildActivity(BatchUnpaidActivity.class, shadowOf(app).getNextStartedActivity()).setup().get().findViewById(R.id.recycle_batch_unpaid);
        TestSupport.await(() -> Fixtures.shows(rows, "2026-12-16 09:00:00"));
        View row = TestSupport.withText(rows, "2026-12-16 09:00:00");
        while (row.getParent() != rows) row = (View) row.getParent();
        TestSupport.withText(row, "支付").performClick();
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay_advance) != null);
        Dialog pay = ShadowDialog.getLatestDialog();
        Fixtures.pause();
        pay.findViewById(R.id.btn_pay_advance).performClick();
        TestSupport.await(() -> !pay.isShowing());
        Fixtures.pause();
        // Reopening builds a new BatchUnpaidActivity, which loads the batches from the backend
        // again rather than reusing the first screen's list.
        tab.findViewById(R.id.tv_batch_unpaid).performClick();
        RecyclerView again = Robolectric.buildActivity(BatchUnpaidActivity.class, shadowOf(app).getNextStartedActivity()).setup().get().findViewById(R.id.recycle_batch_unpaid);
        TestSupport.await(() -> Fixtures.shows(again, "2026-12-16 10:00:00"));
        // Only the later, unpaid batch may be listed; the one paid above must be gone.
        assertFalse(Fixtures.shows(again, "2026-12-16 09:00:00"));
    }

    /** A batch paid by its QR code leaves the open 批量支付 list; the other stays. */
    @Test
    public void aBatchPaidByItsQrCodeLeavesTheList() {
        backend.add("order", map("orderNo", "10000113", "shipName", "钱七", "num", 1, "cashPayTotal", 30));
        backend.add("order", map("orderNo", "10000114", "shipName", "周九", "num", 2, "cashPayTotal", 45));
        backend.add("order", map("batchNo", "P2026121613", "orderNum", 1, "total", 30, "createTime", "2026-12-16 09:00:00", "orderNo", list("10000113")));
        backend.add("order", map("batchNo", "P2026121614", "orderNum", 1, "total", 45, "createTime", "2026-12-16 10:00:00", "orderNo", list("10000114")));
        // The tab view is used only to open 批量支付 and is not kept.
        unpaidTab().findViewById(R.id.tv_batch_unpaid).performClick();
        RecyclerView rows = Robolectric.buildActivity(BatchUnpaidActivity.class, shadowOf(app).getNextStartedActivity()).setup().get().findViewById(R.id.recycle_batch_unpaid);
        TestSupport.await(() -> Fixtures.shows(rows, "2026-12-16 09:00:00"));
        View row = TestSupport.withText(rows, "2026-12-16 09:00:00");
        while (row.getParent() != rows) row = (View) row.getParent();
        TestSupport.withText(row, "支付").performClick();
        // The 支付 tap creates the batch's payment record, which is marked successful below.
        TestSupport.await(() -> backend.records("payment").size() == 1);
        backend.add("payment", map("id", backend.records("payment").get(0).get("id"), "success", true));
        TestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            // The already open list is polled, not a reopened one, so the list updates itself
            // after the QR payment.
            return !Fixtures.shows(rows, "2026-12-16 09:00:00");
        });
        assertTrue(Fixtures.shows(rows, "2026-12-16 10:00:00"));
    }

    @Test
    public void listsTheBatchPaymentsAndTheirWaybills() {
        backend.add("order", map("orderNo", "10000101", "shipName", "钱七", "num", 1, "cashPayTotal", 30));
        backend.add("order", map("orderNo", "10000102", "shipName", "周九", "num", 2, "cashPayTotal", 45));
        // One batch covers both waybills: orderNum 2 and a total of 75, which is 30 plus 45.
        backend.add("order", map("batchNo", "P2026121601", "outTradeNo", "T1001", "orderNum", 2, "total", 75,
                "createTime", "2026-12-16 09:00:00", "orderNo", list("10000101", "10000102")));
        unpaidTab().findViewById(R.id.tv_batch_unpaid).performClick();
        Intent toBatches = shadowOf(app).getNextStartedActivity();
        assertEquals(BatchUnpaidActivity.class.getName(), toBatches.getComponent().getClassName());
        BatchUnpaidActivity batches = Robolectric.buildActivity(BatchUnpaidActivity.class, toBatches).setup().get();
        RecyclerView rows = batches.findViewById(R.id.recycle_batch_unpaid);
        TestSupport.await(() -> Fixtures.shows(rows, "2026-12-16 09:00:00"));
        // Each figure stands beside its label.
        assertNotNull(TestSupport.withText((View) TestSupport.withText(rows, "75").getParent(), "现付合计：¥"));

        // Tapping the batch row opens its detail screen, which lists the waybills in the batch.
        Fixtures.clickRow(rows, "2026-12-16 09:00:00");
        Intent toDetail = shadowOf(app).getNextStartedActivity();
        assertEquals(BatchUnpaidDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        BatchUnpaidDetailActivity detail = Robolectric.buildActivity(BatchUnpaidDetailActivity.class, toDetail).setup().get();
        RecyclerView waybills = detail.findViewById(R.id.recycle_batch_unpaid_detail);
        TestSupport.await(() -> Fixtures.shows(waybills, "钱七") && Fixtures.shows(waybills, "周九"));
        // In the detail screen, the "金额：" label is the third child of the total's parent.
        assertEquals("金额：", ((TextView) ((android.view.ViewGroup) detail.findViewById(R.id.tv_total_orderfee).getParent()).getChildAt(2)).getText().toString());
    }
}
