/*
 * Drives the 反签收管理 screens under Robolectric against a BackendServer that setUp seeds with one
 * signed waybill, YD1002. The first test applies for a reverse sign on that waybill. It checks
 * that the backend record goes from PENDING_APPROVAL to APPROVAL, that the request shows on the
 * 已审核 tab, and that SignScanActivity then accepts the waybill. The second test seeds two pending
 * requests, cancels the first, and checks that it lands on the cancelled tab without its action
 * buttons. Each test builds its own backend in setUp and stops it in tearDown.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import com.vallania.yjwl_inside.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.TestSupport.laidOut;
import static com.vallania.yjwl_inside.TestSupport.list;
import static com.vallania.yjwl_inside.TestSupport.map;
import static com.vallania.yjwl_inside.TestSupport.tap;
import static com.vallania.yjwl_inside.ui.main.activity.HubKit.*;
import static com.vallania.yjwl_inside.ui.main.activity.MiscKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** 反签收管理: apply for a reverse sign, see it waiting, then pass it; cancel one. */
@RunWith(RobolectricTestRunner.class)
public class ReverseSignTest {

    /**
     * Reassigned before every test; the tests read and write its records by collection name, such
     * as "order", "orderSign" and "reverse".
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        // Built with four menu codes; the order and sign record seeded next share orderNo YD1002,
        // the waybill both tests act on.
        backend = MiscKit.backend(menu("APPFJSGL", "APPFJSGL_CX", "APPFJSGL_BH", "APPFJSGL_SH"));
        backend.add("order", map("orderNo", "YD1002", "goodsName", "电器"));
        // The sign record pairs statusCode YDZT_KHQS with the status text 客户签收 and has receivables
        // of 0.
        backend.add("orderSign", map("orderNo", "YD1002", "statusCode", "YDZT_KHQS", "status", "客户签收", "receivables", 0));
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, whether it passes or fails.
        backend.stop();
    }

    @Test
    public void applyThenPass() {
        ReverseAccountListActivity list = tile("反签收管理", ReverseAccountListActivity.class);
        tap(list.findViewById(R.id.btn_reverseaccount));
        ReverseAccountApplyActivity apply = follow(list, ReverseAccountApplyActivity.class);
        type(apply, R.id.reverse_apply_orderNo, "YD1002");
        type(apply, R.id.reverse_apply_remark, "签收人填错");
        click(apply, R.id.reverse_apply_btn);
        // The apply screen finishing marks the end of the submit; only then is the backend record
        // read.
        await(apply::isFinishing);
        assertEquals("PENDING_APPROVAL", record(backend, "reverse", "orderNo", "YD1002").get("status"));

        // Returns to the list so the new request can appear there; the row count is awaited rather
        // than read at once.
        back(list);
        await(() -> rows(list, R.id.recycle_carnumlist) == 1);
        android.view.View row = row(list, R.id.recycle_carnumlist, 0);
        assertEquals("YD1002", text(row, R.id.tv_item_orderNo));
        // Org and reason are compared as one list, so a failure shows both values together.
        assertEquals(list("East Branch", "签收人填错"), list(text(row, R.id.tv_item_applyOrg), text(row, R.id.tv_time_apply_reason)));
        pause();
        row.findViewById(R.id.tv_btn_check).performClick();
        settle();
        // Waits until the record reads APPROVAL instead of asserting right after the tap.
        await(() -> "APPROVAL".equals(record(backend, "reverse", "orderNo", "YD1002").get("status")));
        // 已审核 shows when it was reviewed.
        android.view.View passed = tab(list, R.id.tablayout_reverseaccount, R.id.viewpager_reverseaccount, 1);
        await(() -> rows(passed, R.id.recycle_carnumlist) == 1);
        android.view.View passedRow = laidOut(passed.findViewById(R.id.recycle_carnumlist)).getChildAt(0);
        // Checks the label reads 审核时间 and that its value is not empty, without fixing the time
        // itself.
        assertEquals(list("审核时间", false), list(text(passedRow, R.id.tv_time_another_tag), text(passedRow, R.id.tv_item_another).isEmpty()));
        // The waybill waits to be signed again: 扫码签收 takes it.
        SignScanActivity scan = start(SignScanActivity.class, new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), SignScanActivity.class));
        hardwareScan(scan, "YD1002");
        assertEquals("1", text(scan.getWindow().getDecorView(), R.id.tv_unload_num));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void cancelAnApplication() {
        // Two pending requests with ids 61 and 62; the test cancels row 0 and then expects one row
        // on tab index 3.
        backend.add("reverse", map("id", 61, "orderNo", "YD1002", "status", "PENDING_APPROVAL", "applyStatus", "待审批"));
        backend.add("reverse", map("id", 62, "orderNo", "YD1003", "status", "PENDING_APPROVAL", "applyStatus", "待审批"));
        ReverseAccountListActivity list = tile("反签收管理", ReverseAccountListActivity.class);
        await(() -> rows(list, R.id.recycle_carnumlist) == 2);
        bothRowsShow(list, R.id.recycle_carnumlist);
        pause();
        row(list, R.id.recycle_carnumlist, 0).findViewById(R.id.tv_btn_cancel).performClick();
        await(() -> "撤销成功".equals(toast()));
        android.view.View cancelled = tab(list, R.id.tablayout_reverseaccount, R.id.viewpager_reverseaccount, 3);
        // Checked after switching to tab 3, where the apply button must be hidden.
        assertFalse("反签收申请 on the pending tab only", list.findViewById(R.id.btn_reverseaccount).isShown());
        await(() -> rows(cancelled, R.id.recycle_carnumlist) == 1);
        android.view.View row = laidOut(cancelled.findViewById(R.id.recycle_carnumlist)).getChildAt(0);
        assertEquals("已取消", text(row, R.id.tv_item_status));
        // Joined with || so the assertion fails if either button is visible.
        assertFalse("no 撤销 or 审核 on a cancelled request", row.findViewById(R.id.tv_btn_cancel).isShown() || row.findViewById(R.id.tv_btn_check).isShown());
    }
}
