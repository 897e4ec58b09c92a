/*
 * Runs the big-customer settlement flow against a stub backend granting the settlement menu and
 * its add, delete, settle and modify rights. setUp stores one customer and three of today's
 * waybills, two under this customer's phone and one under another number. The first test builds a
 * settlement from a chosen waybill, confirms it and pays it through a polled QR payment; the
 * others seed a settlement directly and check its paid state, a waybill remark, offline settling,
 * deletion and the void filter across pages.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.TestSupport.map;
import static com.vallania.yjwl_inside.ui.main.activity.HubKit.*;
import static com.vallania.yjwl_inside.ui.main.activity.MiscKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** 大客户结算: a big customer's settlements, from its waybills to payment. */
@RunWith(RobolectricTestRunner.class)
public class BigCustomerSettlementTest {

    /**
     * Customer number and master phone of the seeded customer; waybills are tied to the customer
     * through it.
     */
    private static final String PHONE = "13800001111";
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = MiscKit.backend(menu("APPDKHJS", "ADDBILL", "DELETEBILL", "SETTLEBILL", "MODIFICATIONBILL"));
        backend.add("bigCustomer", map("id", 91, "name", "宏达商贸", "customerNo", PHONE, "masterPhone", PHONE));
        // Waybills carry the current time as their creation time, in the backend's date format.
        String today = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        backend.add("order", map("id", 301, "orderNo", "YD3001", "bigCustomerNo", PHONE, "createTime", today, "transportCharge", 100, "receiveFee", 20));
        backend.add("order", map("id", 302, "orderNo", "YD3002", "bigCustomerNo", PHONE, "createTime", today, "transportCharge", 80));
        // Under another customer's number, so it must not appear among this customer's waybills.
        backend.add("order", map("id", 303, "orderNo", "YD3003", "bigCustomerNo", "13900002222", "createTime", today, "transportCharge", 60));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void createFromChosenWaybillsConfirmAndPay() {
        BigCustomerBalanceListActivity list = tile("大客户结算", BigCustomerBalanceListActivity.class);
        click(list, R.id.balance_create_btn);
        BigCustomerBalanceCreateActivity create = follow(list, BigCustomerBalanceCreateActivity.class);
        type(create, R.id.balance_create_customer_account, PHONE);
        // Typing the account looks the customer up; the name filling in shows the lookup came
        // back.
        await(() -> "宏达商贸".equals(text(create.getWindow().getDecorView(), R.id.balance_create_customer_name)));
        click(create, R.id.balance_create_company_type);
        // Takes the first entry of the company-type pop-up.
        pickFromPopup(0);
        click(create, R.id.meeting_sign_create_btn);
        // The waybill screen opens only after the create screen has acted, so its start is awaited
        // before it is followed.
        await(() -> shadowOf(create).peekNextStartedActivity() != null);
        BigCustomerBalanceWaybillListActivity choose = follow(create, BigCustomerBalanceWaybillListActivity.class);
        // Two rows: YD3001 and YD3002 belong to this customer; YD3003 does not.
        await(() -> rows(choose, R.id.recycle) == 2);
        android.view.View first = row(choose, R.id.recycle, 0);
        assertTrue("the number stands clear of its check box", first.findViewById(R.id.bc_balance_waybillNo).getLeft() >= first.findViewById(R.id.bc_balance_ck).getRight());
        // Only the second row is chosen; the total ¥80 and the single YD3002 on the next screen
        // match that waybill's 80 transport charge.
        row(choose, R.id.recycle, 1).performClick();
        assertEquals("¥80", text(choose.getWindow().getDecorView(), R.id.bc_balance_total_fee));
        pause();
        click(choose, R.id.bc_balance_affirm);
        await(() -> shadowOf(choose).peekNextStartedActivity() != null);
        BigCustomerBalanceAffirmActivity affirm = follow(choose, BigCustomerBalanceAffirmActivity.class);
        await(() -> rows(affirm, R.id.recycle) == 1);
        assertEquals("YD3002", text(row(affirm, R.id.recycle, 0), R.id.bc_balance_waybillNo));
        // The settlement record is in the store by the time its affirm screen lists the waybill,
        // under the customer's name.
        Map<String, Object> settle = last(backend, "bigCustomerSettle");
        assertEquals("宏达商贸", settle.get("customerName"));
        assertEquals("Head Office", settle.get("takeBranch"));

        click(affirm, R.id.bc_balance_settle);
        confirm();
        // Settling creates a payment record; its amount is the 80 chosen.
        await(() -> last(backend, "payment") != null);
        assertEquals(80L, ((Number) last(backend, "payment").get("amount")).longValue());
        // The customer pays by the QR code; the screen's polling sees it.
        backend.add("payment", map("id", last(backend, "payment").get("id"), "success", true));
        await(affirm::isFinishing);
        assertEquals("结算成功", toast());
    }

    @Test
    public void paidSettlementShowsSettledAndTakesAWaybillRemark() {
        // The settlement is stored as TO_BE_PAID, but the payment under its outTradeNo BC1
        // succeeded; the list must show it as settled.
        backend.add("bigCustomerSettle", map("id", 50, "settleNo", "JS001", "status", "TO_BE_PAID", "customerNo", PHONE, "outTradeNo", "BC1", "totalFee", 120));
        backend.add("payment", map("outTradeNo", "BC1", "oprType", "BIG_CUSTOMER", "amount", 120, "success", true));
        // Puts waybill 301 into settlement 50, so the info screen has one row.
        backend.add("order", map("id", 301, "bigCustomerSettleId", 50));
        BigCustomerBalanceListActivity list = tile("大客户结算", BigCustomerBalanceListActivity.class);
        await(() -> rows(list, R.id.recycle) == 1);
        View row = row(list, R.id.recycle, 0);
        assertEquals("已结算", text(row, R.id.tv_item_balance_status));
        row.performClick();
        BigCustomerBalanceInfoActivity info = follow(list, BigCustomerBalanceInfoActivity.class);
        await(() -> rows(info, R.id.recycle) == 1);
        row(info, R.id.recycle, 0).findViewById(R.id.bc_balance_remark).performClick();
        // The remark dialog is the latest one shown; its text is set straight on the field.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.et_content)).setText("月底对账");
        dialog.findViewById(R.id.tv_btn_affirm).performClick();
        // The dialog closing marks the save as done before the store is read.
        await(() -> !dialog.isShowing());
        assertEquals("月底对账", record(backend, "order", "id", 301).get("settleRemark"));
        // The row shows the saved remark too, which may come a little later, hence the wait.
        await(() -> "月底对账".equals(text(row(info, R.id.recycle, 0), R.id.bc_balance_settle_remark)));
    }

    @Test
    public void settleOfflineWithARemark() {
        // An unreviewed settlement holding waybill 301.
        backend.add("bigCustomerSettle", map("id", 52, "settleNo", "JS003", "status", "UNREVIEWED", "customerNo", PHONE));
        backend.add("order", map("id", 301, "bigCustomerSettleId", 52));
        BigCustomerBalanceListActivity list = tile("大客户结算", BigCustomerBalanceListActivity.class);
        await(() -> rows(list, R.id.recycle) == 1);
        // The row's balance action opens the affirm screen directly, without the info screen.
        row(list, R.id.recycle, 0).findViewById(R.id.tv_item_balance_balance).performClick();
        BigCustomerBalanceAffirmActivity affirm = follow(list, BigCustomerBalanceAffirmActivity.class);
        await(() -> rows(affirm, R.id.recycle) == 1);
        click(affirm, R.id.bc_balance_settle);
        confirm();
        // After confirming, the QR payment dialog appears; the wait covers its arrival after the
        // confirm.
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_offline) != null);
        org.junit.Assert.assertTrue("the larger title heads the dialog, above the QR code", ShadowDialog.getLatestDialog().findViewById(R.id.tv_qrcode_toast_big).getTop() < ShadowDialog.getLatestDialog().findViewById(R.id.ll_pay_qrcode).getTop());
        // Settling offline asks for a remark in a further dialog, which becomes the latest.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_offline).performClick();
        Dialog remark = ShadowDialog.getLatestDialog();
        ((TextView) remark.findViewById(R.id.et_content)).setText("现金已收");
        remark.findViewById(R.id.tv_btn_affirm).performClick();
        await(affirm::isFinishing);
        Map<String, Object> settle = record(backend, "bigCustomerSettle", "id", 52);
        // Offline settling with a remark turns the settlement from UNREVIEWED to REVIEWED and
        // keeps the remark as its comment.
        assertEquals("REVIEWED", settle.get("status"));
        assertEquals("现金已收", settle.get("comment"));
    }

    @Test
    public void deleteGivesTheWaybillsBack() {
        backend.add("bigCustomerSettle", map("id", 51, "settleNo", "JS002", "status", "UNREVIEWED", "customerNo", PHONE));
        backend.add("order", map("id", 302, "bigCustomerSettleId", 51));
        BigCustomerBalanceListActivity list = tile("大客户结算", BigCustomerBalanceListActivity.class);
        await(() -> rows(list, R.id.recycle) == 1);
        // Delete sits on the row itself and asks for confirmation.
        row(list, R.id.recycle, 0).findViewById(R.id.tv_item_balance_delete).performClick();
        confirm();
        await(() -> rows(list, R.id.recycle) == 0);
        assertEquals(0, backend.records("bigCustomerSettle").size());
        // Deleting frees the waybill: its settlement id is gone, so it can be settled again.
        assertNull(record(backend, "order", "id", 302).get("bigCustomerSettleId"));
    }

    @Test
    public void voidedOnlyThenNextPageThenAllShowsEveryLoadedWaybill() {
        backend.add("bigCustomerSettle", map("id", 53, "settleNo", "JS004", "status", "REVIEWED", "customerNo", PHONE, "totalFee", 120));
        for (int i = 0; i < 12; i++) {
            // Twelve waybills in settlement 53; only the first, YD400, has a void date, the rest
            // an empty one.
            backend.add("order", map("id", 400 + i, "orderNo", "YD40" + i, "bigCustomerSettleId", 53, "voidDate", i == 0 ? "2026-01-05 10:00:00" : ""));
        }
        BigCustomerBalanceListActivity list = tile("大客户结算", BigCustomerBalanceListActivity.class);
        await(() -> rows(list, R.id.recycle) == 1);
        row(list, R.id.recycle, 0).performClick();
        BigCustomerBalanceInfoActivity info = follow(list, BigCustomerBalanceInfoActivity.class);
        // The first page holds ten of the twelve.
        await(() -> rows(info, R.id.recycle) == 10);
        ((android.widget.CheckBox) info.findViewById(R.id.checkbox_big_customer_void)).setChecked(true);
        // With only voided waybills shown, the single voided one remains.
        assertEquals(1, rows(info, R.id.recycle));
        View refresh = info.findViewById(R.id.refreshlayout);
        long t = android.os.SystemClock.uptimeMillis();
        // A drag from y=400 up to y=100 over the refresh layout pulls the next page while the void
        // filter is on.
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 50, 400, 0));
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 50, 100, 0));
        refresh.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, 50, 100, 0));
        settle();
        ((android.widget.CheckBox) info.findViewById(R.id.checkbox_big_customer_void)).setChecked(false);
        // Unticking shows every loaded waybill: the ten of the first page and the two of the
        // second.
        assertEquals(12, rows(info, R.id.recycle));
    }
}
