/*
 * Drives the issued-waybill list, the waybill management list, the waybill detail and the edit
 * screen through Robolectric against a stub backend that each test seeds with order and route
 * records. setUp gives every test its own backend and a logged-in session, and tearDown stops that
 * backend. The helpers open the issued list through the waybill entry screen, void a row through
 * its reason dialog, and open the edit screen from a row. Assertions check both what the screens
 * show and what the backend recorded or last received.
 */
package com.vallania.yjwl_inside.ui.main.waybill;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.ui.main.activity.HaveBillingOrderListActivity;
import com.vallania.yjwl_inside.ui.main.activity.WaybillChangeActivity;
import com.vallania.yjwl_inside.ui.main.activity.WaybillInfoActivity;
import com.vallania.yjwl_inside.ui.main.activity.WaybillInputActivity;
import com.vallania.yjwl_inside.ui.main.activity.WaybillListActivity;
import com.vallania.yjwl_inside.ui.main.activity.WaybillReprintActivity;
import com.vallania.yjwl_inside.widget.InputView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.TestSupport.list;
import static com.vallania.yjwl_inside.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The issued waybills (已开单), waybill management (运单管理) and a waybill's detail with its route. */
@RunWith(RobolectricTestRunner.class)
public class WaybillListsTest {

    /**
     * Stub server seeded per test with records; tests also read back its stored records and last
     * requests to check what the screens sent.
     */
    private BackendServer backend;
    /**
     * Application under test, whose shadow records started activities and the latest popup window.
     */
    private Application app;

    /**
     * The backend is created before logging in, and the application is fetched last.
     */
    @Before
    public void setUp() {
        backend = TestSupport.backend();
        TestSupport.login();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        // Stops the backend this test's setUp created.
        backend.stop();
    }

    /**
     * Reaches the issued list the way a user does, through the waybill entry screen's title-bar
     * button rather than by building the list activity directly.
     */
    private HaveBillingOrderListActivity openIssuedList() {
        WaybillInputActivity entry = Robolectric.buildActivity(WaybillInputActivity.class, TestSupport.fromHomeTile("运单录入")).setup().get();
        entry.findViewById(R.id.app_title_right_txt).performClick();
        // The click only records a start request, so the test waits until one is queued; peek
        // leaves it queued for the next line to take.
        TestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the queued intent, so a later call in the same test sees
        // only starts made after this one.
        return Robolectric.buildActivity(HaveBillingOrderListActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    /** Voids through the row's button and the reason dialog. */
    private static void voidRow(RecyclerView rows, String shipper, String button) {
        // Finds the shipper's text in a list that has been laid out, then climbs to the direct
        // child of the RecyclerView so the button search below covers only that row.
        View row = TestSupport.withText(TestSupport.laidOut(rows), shipper);
        while (row.getParent() != rows) {
            row = (View) row.getParent();
        }
        TestSupport.withText(row, button).performClick();
        // Running the main looper lets the reason dialog show before ShadowDialog.getLatestDialog
        // reads it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_content)).setText("客户取消");
        reason.findViewById(R.id.tv_btn_affirm).performClick();
    }

    @Test
    public void theIssuedListVoidsAWaybillAndHandsOneToReprint() {
        // Two issued, normal waybills: one to void and one left for 补打.
        backend.add("order", map("id", 901, "orderNo", "10000201", "shipName", "郑一", "statusCode", "YDZT_YKD", "orderStatus", "NORMAL"));
        backend.add("order", map("id", 902, "orderNo", "10000202", "shipName", "冯二", "statusCode", "YDZT_YKD", "orderStatus", "NORMAL"));
        HaveBillingOrderListActivity issued = openIssuedList();
        RecyclerView rows = issued.findViewById(R.id.recycle_order_billing);
        // The screen itself lays the list out: it has room for its rows below the date fields.
        TestSupport.await(() -> TestSupport.withText(rows, "郑一") != null);
        // Both rows must be on screen before voiding, so the later absence of the first one comes
        // from the void.
        TestSupport.await(() -> Fixtures.shows(rows, "郑一") && Fixtures.shows(rows, "冯二"));

        voidRow(rows, "郑一", "作废");
        TestSupport.await(() -> !Fixtures.shows(rows, "郑一"));
        // The waybill stays, voided; 已开单, opened again, no longer lists it.
        assertEquals("VOID", backend.records("order").get(0).get("orderStatus"));
        RecyclerView again = openIssuedList().findViewById(R.id.recycle_order_billing);
        TestSupport.await(() -> Fixtures.shows(again, "冯二"));
        assertEquals(false, Fixtures.shows(again, "郑一"));

        // Clicks on the first list's RecyclerView, where only the second waybill remains, so the
        // reprint intent must carry 10000202.
        Fixtures.clickText(rows, "补打");
        Intent reprint = shadowOf(app).getNextStartedActivity();
        assertEquals(WaybillReprintActivity.class.getName(), reprint.getComponent().getClassName());
        assertEquals("10000202", reprint.getStringExtra("orderNo"));
    }

    /** 已开单 opens on today's waybills: one issued a month ago is not among them. */
    @Test
    public void theIssuedListShowsTheWaybillsOfItsDates() {
        // One date is today and the other is 30 days back; the day length is given as a long
        // because 30 × 86400000 = 2,592,000,000 ms exceeds the int maximum of 2,147,483,647.
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
        String today = day.format(new java.util.Date()), monthAgo = day.format(new java.util.Date(System.currentTimeMillis() - 30L * 86400000));
        backend.add("order", map("id", 911, "orderNo", "10000211", "shipName", "郑一", "statusCode", "YDZT_YKD", "orderStatus", "NORMAL", "createTime", today + " 09:00:00"));
        backend.add("order", map("id", 912, "orderNo", "10000212", "shipName", "冯二", "statusCode", "YDZT_YKD", "orderStatus", "NORMAL", "createTime", monthAgo + " 09:00:00"));
        RecyclerView rows = openIssuedList().findViewById(R.id.recycle_order_billing);
        TestSupport.await(() -> Fixtures.shows(rows, "郑一"));
        // Today's row has loaded by this point, so the month-old one's absence comes from the date
        // range and not from a pending load.
        assertEquals(false, Fixtures.shows(rows, "冯二"));
    }

    @Test
    public void aWaybillOpensWithItsDetailAndRoute() {
        // The first waybill gets a route of two steps; the second, seeded later, gets a single
        // step of its own, so a detail showing the wrong waybill or route would be caught.
        backend.add("order", map("id", 903, "orderNo", "10000203", "shipName", "陈三", "receiveName", "褚四",
                "arriveOrg", "West Branch", "statusCode", "YDZT_YKD"));
        backend.add("tail", map("orderNo", "10000203", "master", true, "routeInfoList", list(
                map("operationOrg", "East Branch", "routeDescriptionStr", "已开单", "createTime", "2026-12-16 10:00:00"),
                map("operationOrg", "West Branch", "routeDescriptionStr", "已到达", "createTime", "2026-12-16 18:00:00"))));
        // A later waybill with its own route: the detail and the route are still those of the row opened.
        backend.add("order", map("id", 908, "orderNo", "10000208", "shipName", "杨十", "statusCode", "YDZT_YKD"));
        backend.add("tail", map("orderNo", "10000208", "master", true, "routeInfoList", list(
                map("operationOrg", "East Branch", "routeDescriptionStr", "已签收", "createTime", "2026-12-17 10:00:00"))));
        HaveBillingOrderListActivity issued = openIssuedList();
        RecyclerView rows = issued.findViewById(R.id.recycle_order_billing);
        TestSupport.await(() -> Fixtures.shows(rows, "陈三"));
        // Tapping the row itself rather than a button opens the detail screen.
        Fixtures.clickRow(rows, "陈三");
        Intent toDetail = shadowOf(app).getNextStartedActivity();
        assertEquals(WaybillInfoActivity.class.getName(), toDetail.getComponent().getClassName());

        WaybillInfoActivity detail = Robolectric.buildActivity(WaybillInfoActivity.class, toDetail).setup().get();
        View root = detail.getWindow().getDecorView();
        // The order number appearing anywhere in the window is the sign that the detail has
        // loaded.
        TestSupport.await(() -> TestSupport.withText(root, "10000203") != null);
        detail.findViewById(R.id.waybill_info_tab_route_ll).performClick();
        // The route tab hides the basic information, and a waybill opened from a list offers no 签收 (sign mode's).
        assertEquals(list(false, false), list(detail.findViewById(R.id.tv_detail_takeorg).isShown(), detail.findViewById(R.id.waybill_info_unload).isShown()));
        LinearLayout routes = detail.findViewById(R.id.ll_router);
        // Only one route block is expected, built from the seeded route record of the opened
        // waybill.
        TestSupport.await(() -> routes.getChildCount() == 1);
        RecyclerView steps = routes.getChildAt(0).findViewById(R.id.recycle_view);
        TestSupport.await(() -> Fixtures.shows(steps, "已到达") && Fixtures.shows(steps, "已开单"));
        // The later waybill's number must appear nowhere in the detail window.
        assertEquals(null, TestSupport.withText(root, "10000208"));
    }

    @Test
    public void waybillManagementFindsAWaybillByNumberAndVoidsIt() {
        // Two normal waybills, so the order-number query can be seen to narrow the list to one.
        backend.add("order", map("id", 904, "orderNo", "10000204", "shipName", "卫五", "orderStatus", "NORMAL"));
        backend.add("order", map("id", 905, "orderNo", "10000205", "shipName", "蒋六", "orderStatus", "NORMAL"));
        Intent intent = TestSupport.fromHomeTile("运单管理");
        // The 运单管理 home tile must target WaybillListActivity.
        assertEquals(WaybillListActivity.class.getName(), intent.getComponent().getClassName());
        WaybillListActivity waybills = Robolectric.buildActivity(WaybillListActivity.class, intent).setup().get();
        RecyclerView rows = waybills.findViewById(R.id.recycle_waybill_list);

        TestSupport.await(() -> TestSupport.withText(rows, "卫五") != null);
        // The climb to the row scopes the evaluation view lookup below to this waybill's own row.
        View row = TestSupport.withText(rows, "卫五");
        while (row.getParent() != rows) row = (View) row.getParent();
        assertEquals("no evaluation lines on a waybill nobody evaluated", false, row.findViewById(R.id.tv_order_evaluate_iv_ship).isShown());

        // 筛选 opens the query as a popup window, read through the application's shadow.
        TestSupport.tap(TestSupport.withText(waybills.getWindow().getDecorView(), "筛选"));
        PopupWindow query = shadowOf(app).getLatestPopupWindow();
        assertEquals("the query window is opaque, not over the list", true, query.getContentView().getBackground() != null);
        com.vallania.yjwl_inside.ui.statistics.Reports.queryLast(R.id.waybill_query_btn);
        ((EditText) query.getContentView().findViewById(R.id.waybill_query_orderNo)).setText("10000205");
        // Query by the second waybill's number: it must show and the first must drop out.
        query.getContentView().findViewById(R.id.waybill_query_btn).performClick();
        TestSupport.await(() -> Fixtures.shows(rows, "蒋六") && !Fixtures.shows(rows, "卫五"));

        // Voiding removes the row from the current normal-status results.
        voidRow(rows, "蒋六", "作废");
        TestSupport.await(() -> !Fixtures.shows(rows, "蒋六"));
        // The waybill stays, voided: 单据状态 作废 lists it, and not the normal one.
        TestSupport.tap(TestSupport.withText(waybills.getWindow().getDecorView(), "筛选"));
        ((EditText) query.getContentView().findViewById(R.id.waybill_query_orderNo)).setText("");
        query.getContentView().findViewById(R.id.tv_waybill_status).performClick();
        // The status field opens a second popup whose list offers 作废运单.
        Fixtures.clickRow(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.pop_recycler), "作废运单");
        query.getContentView().findViewById(R.id.waybill_query_btn).performClick();
        // Under the voided-status filter the voided waybill returns and the still-normal one stays
        // out.
        TestSupport.await(() -> Fixtures.shows(rows, "蒋六") && !Fixtures.shows(rows, "卫五"));
    }

    /** 运单管理 lists a waybill whose shipping evaluation carries words but no satisfaction. */
    @Test
    public void waybillManagementListsAnEvaluationWithoutSatisfaction() {
        // The evaluation carries a type and free text but no satisfaction value; the row must
        // still show that text.
        backend.add("order", map("id", 906, "orderNo", "10000206", "shipName", "沈七", "orderStatus", "NORMAL",
                "tmsUserEvaluation", list(map("evaluationTypeCode", "PJLX_KDFW", "otherSuggestions", "送货及时"))));
        WaybillListActivity waybills = Robolectric.buildActivity(WaybillListActivity.class, TestSupport.fromHomeTile("运单管理")).setup().get();
        RecyclerView rows = waybills.findViewById(R.id.recycle_waybill_list);
        TestSupport.await(() -> Fixtures.shows(rows, "沈七") && Fixtures.shows(rows, "送货及时"));
    }

    /** 作废 of a waybill that has left East Branch on a trip (网点发车) is refused, and it stays listed; one still there is voided. */
    @Test
    public void waybillManagementRefusesToVoidAWaybillThatHasLeft() {
        // Both waybills were taken and are still at org 11; only their status differs (网点发车 vs
        // 已开单), so the refusal follows the status.
        backend.add("order", map("id", 941, "orderNo", "10000241", "shipName", "郑一", "takeOrgId", 11, "currentOrgId", 11,
                "statusCode", "YDZT_WDFC", "status", "网点发车", "orderStatus", "NORMAL"));
        backend.add("order", map("id", 942, "orderNo", "10000242", "shipName", "冯二", "takeOrgId", 11, "currentOrgId", 11,
                "statusCode", "YDZT_YKD", "status", "已开单", "orderStatus", "NORMAL"));
        WaybillListActivity waybills = Robolectric.buildActivity(WaybillListActivity.class, TestSupport.fromHomeTile("运单管理")).setup().get();
        RecyclerView rows = waybills.findViewById(R.id.recycle_waybill_list);
        TestSupport.await(() -> Fixtures.shows(rows, "郑一") && Fixtures.shows(rows, "冯二"));
        voidRow(rows, "郑一", "作废");
        // The toast names the refused waybill's number.
        TestSupport.await(() -> "运单10000241已不在开单网点，不能作废".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the row is still listed and the stored record is still NORMAL.
        assertEquals(list(true, "NORMAL"), list(Fixtures.shows(rows, "郑一"), backend.records("order").get(0).get("orderStatus")));
        Fixtures.pause();
        voidRow(rows, "冯二", "作废");
        TestSupport.await(() -> !Fixtures.shows(rows, "冯二"));
        // The success toast must follow the second void.
        assertEquals("作废成功", ShadowToast.getTextOfLatestToast());
    }

    /** 运单管理's 运单状态 (its states from the start seed) 客户签收 lists the signed waybill and not the one only issued. */
    @Test
    public void waybillManagementFiltersByTheWaybillsState() {
        // One signed waybill and one only issued; the filter is set on the 运单状态 field with 客户签收.
        backend.add("order", map("id", 921, "orderNo", "10000221", "shipName", "郑一", "statusCode", "YDZT_KHQS", "status", "客户签收"));
        backend.add("order", map("id", 922, "orderNo", "10000222", "shipName", "冯二", "statusCode", "YDZT_YKD", "status", "已开单"));
        Fixtures.waybillManagementListsOnly("郑一", "冯二", R.id.tv_selectorg_transtype, "客户签收");
    }

    /** 运单管理's 签收时间 of today lists the waybill signed today and not the one not yet signed. */
    @Test
    public void waybillManagementFiltersBySigningDay() {
        // c gives today for the signing range; tenAgo sets the creation range to begin ten days
        // back.
        java.util.Calendar c = java.util.Calendar.getInstance();
        java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd");
        String today = day.format(c.getTime());
        java.util.Calendar tenAgo = java.util.Calendar.getInstance();
        tenAgo.add(java.util.Calendar.DAY_OF_MONTH, -10);
        // The unsigned waybill is created at the very start of that creation range, so only the
        // signing-day filter can exclude it.
        String made = day.format(tenAgo.getTime()) + " 09:00:00";
        // The signed waybill is created and signed today, inside both ranges.
        backend.add("order", map("id", 923, "orderNo", "10000223", "shipName", "郑一", "createTime", today + " 00:00:01", "signTime", today + " 00:00:02"));
        backend.add("order", map("id", 924, "orderNo", "10000224", "shipName", "冯二", "createTime", made));
        WaybillListActivity waybills = Robolectric.buildActivity(WaybillListActivity.class, TestSupport.fromHomeTile("运单管理")).setup().get();
        RecyclerView rows = waybills.findViewById(R.id.recycle_waybill_list);
        TestSupport.await(() -> Fixtures.shows(rows, "郑一"));
        TestSupport.tap(TestSupport.withText(waybills.getWindow().getDecorView(), "筛选"));
        View query = shadowOf(app).getLatestPopupWindow().getContentView();
        query.findViewById(R.id.waybill_query_dateBegin).performClick();
        // Calendar.MONTH counts from zero, so 1 is added before picking the date.
        com.vallania.yjwl_inside.libs.LibsDriver.pickDate(tenAgo.get(java.util.Calendar.YEAR), tenAgo.get(java.util.Calendar.MONTH) + 1, tenAgo.get(java.util.Calendar.DAY_OF_MONTH));
        // Signing begin and end are both set to today.
        for (int field : new int[]{R.id.waybill_sign_datebegin, R.id.waybill_sign_dateend}) {
            query.findViewById(field).performClick();
            com.vallania.yjwl_inside.libs.LibsDriver.pickDate(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH));
        }
        query.findViewById(R.id.waybill_query_btn).performClick();
        // made.substring(0, 10) is the yyyy-MM-dd part, so this waits until the list request
        // carries the picked creation start.
        TestSupport.await(() -> backend.lastRequest("order/orderList").get("dateBegin").toString().startsWith(made.substring(0, 10)));
        Fixtures.pause();
        TestSupport.await(() -> Fixtures.shows(rows, "郑一"));
        // With the signed row shown, the absence of the unsigned one is settled.
        assertEquals(false, Fixtures.shows(rows, "冯二"));
    }

    /** 运单管理's 开单来源 TMS系统 lists the waybill made in the TMS and not one that names no source. */
    @Test
    public void waybillManagementFiltersByTheBillingSource() {
        // takeChannel PC is the source expected to match 开单来源 TMS系统; the second waybill has no
        // takeChannel at all.
        backend.add("order", map("id", 925, "orderNo", "10000225", "shipName", "郑一", "takeChannel", "PC"));
        backend.add("order", map("id", 926, "orderNo", "10000226", "shipName", "冯二"));
        Fixtures.waybillManagementListsOnly("郑一", "冯二", R.id.tv_billing_resource, "TMS系统");
    }

    /** The issued list's waybill 10000206 (freight 40 and a receipt fee of 1 in cash). */
    private RecyclerView issuedWaybill() {
        // A full waybill with receiver, address, cash freight 40, a receipt fee of 1 in cash and
        // one goods row, so the edit form has every field to fill.
        backend.add("order", map("id", 906, "orderNo", "10000206", "shipName", "沈七", "shipPhone", "13500000007",
                "receiveName", "韩八", "receivePhone", "13400000008", "arriveOrg", "West Branch", "arriveOrgNo", "00012",
                "receiveDetailAddress", "文三路 2 号", "prepaidFreight", 40, "receiptsFee", 1, "receiptsFeeType", "CASH", "statusCode", "YDZT_YKD",
                "goodsDetail", list(map("goodsName", "书籍", "num", 4, "weight", 20, "volume", 0.3))));
        RecyclerView rows = openIssuedList().findViewById(R.id.recycle_order_billing);
        // Returns only once the seeded shipper's row is shown.
        TestSupport.await(() -> Fixtures.shows(rows, "沈七"));
        return rows;
    }

    /** 修改 on the row of the shipper: the edit screen, filled with the waybill. */
    private WaybillChangeActivity edit(RecyclerView rows, String shipper) {
        View row = TestSupport.withText(TestSupport.laidOut(rows), shipper);
        while (row.getParent() != rows) row = (View) row.getParent();
        TestSupport.withText(row, "修改").performClick();
        Intent toEdit = shadowOf(app).getNextStartedActivity();
        assertEquals(WaybillChangeActivity.class.getName(), toEdit.getComponent().getClassName());
        // The edit intent carries flag "update" to the shared change screen.
        assertEquals("update", toEdit.getStringExtra("flag"));
        WaybillChangeActivity edit = Robolectric.buildActivity(WaybillChangeActivity.class, toEdit).setup().get();
        InputView shipName = edit.findViewById(R.id.waybill_input_shipName);
        // Waits until the form's shipper field holds the row's shipper, meaning the waybill has
        // loaded into the form.
        TestSupport.await(() -> shipper.equals(shipName.getText()));
        Fixtures.pause();
        return edit;
    }

    @Test
    public void theEditScreenOpensFilledWithTheWaybillAndSavesTheChange() {
        WaybillChangeActivity edit = edit(issuedWaybill(), "沈七");
        InputView receiveName = edit.findViewById(R.id.waybill_input_receiveName);
        assertEquals("韩八", receiveName.getText());
        // The order-number field shows the waybill's number, 10000206.
        assertEquals("10000206", ((TextView) edit.findViewById(R.id.waybill_input_orderId)).getText().toString());

        receiveName.getContentView().setText("韩九");
        Fixtures.pause();
        edit.findViewById(R.id.waybill_input_save).performClick();
        // The stored record's receiver changes to the new name before the screen finishes.
        TestSupport.await(() -> "韩九".equals(backend.records("order").get(0).get("receiveName")));
        TestSupport.await(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }

    /**
     * An edit raising the cash freight (40 -> 55) waits for the 15 added: 重新支付 and 重新修改 name
     * the waybill; 重新修改 drops the edit and opens the form again with 现付运费 and its one goods
     * row, 保存 posts it; 修改 opens the waybill as it was.
     */
    @Test
    public void anEditWaitingForItsFeeIsPaidOrDroppedByRechange() {
        RecyclerView rows = issuedWaybill();
        WaybillChangeActivity edit = edit(rows, "沈七");
        EditText cash = edit.findViewById(R.id.waybill_input_prepaidFreight);
        // Raising the cash freight from 40 to 55 leaves 15 to pay, so saving opens the payment
        // dialog instead of finishing.
        cash.setText("55");
        Fixtures.pause();
        edit.findViewById(R.id.waybill_input_save).performClick();
        // The dialog is matched by its close control so an earlier dialog in the test is not taken
        // for it.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.qrcode_close) != null);
        Dialog pay = ShadowDialog.getLatestDialog();
        pay.findViewById(R.id.qrcode_close).performClick();
        // 重新支付 shows the same payment dialog again and asks the backend for the payment of this
        // waybill.
        edit.findViewById(R.id.btn_repaid).performClick();
        TestSupport.await(pay::isShowing);
        assertEquals("10000206", backend.lastRequest("orderUpdate/getUpdatePay").get("orderNo"));
        pay.findViewById(R.id.qrcode_close).performClick();
        edit.findViewById(R.id.tv_rechange).performClick();
        // After 重新修改 the form is editable again: 保存 visible and the cash field enabled.
        TestSupport.await(() -> edit.findViewById(R.id.waybill_input_save).isShown() && cash.isEnabled());
        // 重新修改 first cancels the pending edit at the backend for this waybill.
        assertEquals("10000206", backend.lastRequest("orderUpdate/cancleUpdate").get("orderNo"));
        // The reopened form holds the single goods row, not a duplicate.
        assertEquals(1, ((LinearLayout) edit.findViewById(R.id.waybill_input_basic_info_category_ll)).getChildCount());
        WaybillChangeActivity again = edit(rows, "沈七");
        // Opening 修改 again loads the waybill as stored, still 40, and with no unpaid section.
        assertEquals("40", ((TextView) again.findViewById(R.id.waybill_input_prepaidFreight)).getText().toString());
        assertEquals(false, again.findViewById(R.id.ll_unpaid_layout).isShown());
        // The last update request is kept by reference; a new request object shows that 保存 on the
        // first form posted again.
        Object saved = backend.lastRequest("orderUpdate/update");
        edit.findViewById(R.id.waybill_input_save).performClick();
        TestSupport.await(() -> backend.lastRequest("orderUpdate/update") != saved);
    }

    /** 保存 of a waybill with 代收 checks its card number: a valid one saves at once, a mistyped one asks whether to go on. */
    @Test
    public void aCollectionSaveWarnsOfAMistypedCardNumberOnly() {
        // Two collection waybills, numbers "10000" + id (for example 10000928); their card numbers
        // differ only by the last two digits being swapped.
        for (String[] card : new String[][]{{"928", "尤一", "6222021234567890128"}, {"929", "何三", "6222021234567890182"}}) {
            backend.add("order", map("id", Integer.valueOf(card[0]), "orderNo", "10000" + card[0], "shipName", card[1], "shipPhone", "13500000007",
                    "receiveName", "韩八", "receivePhone", "13400000008", "arriveOrg", "West Branch", "arriveOrgNo", "00012",
                    "receiveDetailAddress", "文三路 2 号", "prepaidFreight", 40, "receiptsFee", 1, "receiptsFeeType", "CASH", "statusCode", "YDZT_YKD",
                    "goodsDetail", list(map("goodsName", "书籍", "num", 4)), "collectAmount", 100, "payee", card[1], "bankName", "工商银行", "bankCode", card[2]));
        }
        // issuedWaybill seeds a third waybill and opens the issued list showing all of them.
        RecyclerView rows = issuedWaybill();
        WaybillChangeActivity valid = edit(rows, "尤一");
        // The valid card saves without a prompt and the screen finishes.
        valid.findViewById(R.id.waybill_input_save).performClick();
        TestSupport.await(valid::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        WaybillChangeActivity mistyped = edit(rows, "何三");
        mistyped.findViewById(R.id.waybill_input_save).performClick();
        // The mistyped card brings up a dialog asking whether to go on, and the save waits on it.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null
                && TestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "暂时无法效验银行卡，是否继续下单?") != null);
        // The edit screen stays open while the question is unanswered.
        assertEquals(false, mistyped.isFinishing());
    }

    /** 修改 lets a waybill in use change its receiver and freight, and a signed one (客户签收) not. */
    @Test
    public void theEditScreenUnlocksAWaybillInUseAndLocksASignedOne() {
        // A signed waybill (YDZT_KHQS) whose receiver and freight must be locked.
        backend.add("order", map("id", 907, "orderNo", "10000207", "shipName", "朱九", "receiveName", "秦十", "prepaidFreight", 30, "statusCode", "YDZT_KHQS"));
        RecyclerView rows = issuedWaybill();
        WaybillChangeActivity signed = edit(rows, "朱九");
        // Locking arrives with the backend's answer, so the test waits for the receiver field to
        // be disabled.
        TestSupport.await(() -> !((InputView) signed.findViewById(R.id.waybill_input_receiveName)).getContentView().isEnabled());
        assertEquals(false, signed.findViewById(R.id.waybill_input_prepaidFreight).isEnabled());
        WaybillChangeActivity inUse = edit(rows, "沈七");
        EditText receiveName = ((InputView) inUse.findViewById(R.id.waybill_input_receiveName)).getContentView();
        // The answer colours a field it lets change black.
        TestSupport.await(() -> receiveName.getCurrentTextColor() == inUse.getResources().getColor(R.color.colorBlack));
        // Once coloured black, the receiver and the cash freight of the waybill in use are both
        // enabled.
        assertEquals(list(true, true), list(receiveName.isEnabled(), inUse.findViewById(R.id.waybill_input_prepaidFreight).isEnabled()));
    }
}
