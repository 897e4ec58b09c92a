/*
 * Drives the 退货管理 screens under Robolectric against a stub backend, checking both what the screens
 * show and the returnCoods records the backend holds afterwards. setUp builds a fresh
 * BackendServer with the four menu codes and the organisation types the filter pop-up loads, and
 * tearDown stops it. The apply test creates its record through the app, while the other tests seed
 * returnCoods records first and then open the list. The list is opened only after seeding, so its
 * first load includes those records.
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

/** 退货管理: apply for a goods return, see it waiting for review, pass the review; send one back; cancel one. */
@RunWith(RobolectricTestRunner.class)
public class GoodsReturnTest {

    /**
     * Reassigned in setUp for every test method, so records added in one test never reach another;
     * tearDown stops it.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        // All four menu codes are granted together, and every test in this class runs with the
        // same set.
        backend = MiscKit.backend(menu("APPTHGL", "APPTHGL_CX", "APPTHGL_BH", "APPTHGL_SP"));
        // The organisation types the filter pop-up loads when it opens.
        backend.add("common", map("currentOrg", list(map("name", "网点", "identification", "BRANCH"))));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void applyThenPassTheReview() {
        WaybillReturnListActivity list = tile("退货管理", WaybillReturnListActivity.class);
        tap(list.findViewById(R.id.waybill_return_add));
        WaybillReturnApplyActivity apply = follow(list, WaybillReturnApplyActivity.class);
        type(apply, R.id.reverse_apply_orderNo, "YD1001");
        type(apply, R.id.reverse_apply_link, "王五");
        type(apply, R.id.reverse_apply_link_phone, "13800000001");
        type(apply, R.id.reverse_apply_remark, "客户拒收");
        click(apply, R.id.reverse_apply_btn);
        // confirm is called only when the apply screen is still open after the submit click, so
        // the test passes whether or not submitting asks for confirmation first.
        if (!apply.isFinishing()) confirm();
        await(apply::isFinishing);
        // Checks the stored record rather than the screen: a new application must be stored as
        // PENDING_APPROVAL, the state the pending rows and the review button act on.
        assertEquals("PENDING_APPROVAL", record(backend, "returnCoods", "orderNo", "YD1001").get("status"));

        // Back on the list, the test waits for the one new row instead of asserting at once,
        // because the list fills from the backend.
        back(list);
        await(() -> rows(list, R.id.recycle_carnumlist) == 1);
        click(list, R.id.tv_query);
        // Reports.reachable is run on the filter pop-up's query button, at the small screen size
        // set in @Config, before filterQuery presses it.
        com.vallania.yjwl_inside.ui.statistics.Reports.reachable(R.id.pop_query_btn);
        filterQuery(R.id.pop_query_btn);
        await(() -> rows(list, R.id.recycle_carnumlist) == 1);
        android.view.View row = row(list, R.id.recycle_carnumlist, 0);
        assertEquals("YD1001", text(row, R.id.return_item_orderNo));
        // The apply form never typed a branch, so the East Branch shown here is taken from the
        // stored application, not from anything the user entered.
        assertEquals("East Branch", text(row, R.id.return_item_applyOrg));
        pause();
        // The row's own 审核 button is clicked directly on the view, after pause.
        row.findViewById(R.id.tv_btn_check).performClick();
        settle();
        // As with the submit, confirm runs only while the status is not yet APPROVAL, so a review
        // with or without a confirmation step passes. The approved application must then leave the
        // pending list, which is why the row count has to reach zero.
        if ("APPROVAL".equals(record(backend, "returnCoods", "orderNo", "YD1001").get("status")) == false) confirm();
        await(() -> "APPROVAL".equals(record(backend, "returnCoods", "orderNo", "YD1001").get("status")));
        await(() -> rows(list, R.id.recycle_carnumlist) == 0);
    }

    /** 筛选 by 申请部门 lists the applications of the branches chosen. */
    @Test
    public void filtersByTheApplyingBranch() {
        // Two pending applications from different branches, ids 54 and 55, give the filter one row
        // to keep (YD1005, West Branch) and one to drop.
        backend.add("returnCoods", map("id", 54, "orderNo", "YD1004", "status", "PENDING_APPROVAL", "applyOrg", "East Branch", "applyOrgId", 11));
        backend.add("returnCoods", map("id", 55, "orderNo", "YD1005", "status", "PENDING_APPROVAL", "applyOrg", "West Branch", "applyOrgId", 12));
        WaybillReturnListActivity list = tile("退货管理", WaybillReturnListActivity.class);
        await(() -> rows(list, R.id.recycle_carnumlist) == 2);
        click(list, R.id.tv_query);
        // The filter is a PopupWindow, not part of the activity's view tree, so its content is
        // reached through Robolectric's latest pop-up window.
        android.view.View filter = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pickWestBranch(list, filter.findViewById(R.id.pop_org), "申请部门");
        filterQuery(R.id.pop_query_btn);
        await(() -> rows(list, R.id.recycle_carnumlist) == 1);
        assertEquals("YD1005", text(row(list, R.id.recycle_carnumlist, 0), R.id.return_item_orderNo));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void cancelAnApplication() {
        // Both records are seeded as pending with the 待审核 label; the test cancels one and expects
        // exactly one to remain.
        backend.add("returnCoods", map("id", 51, "orderNo", "YD1002", "status", "PENDING_APPROVAL", "statusString", "待审核"));
        backend.add("returnCoods", map("id", 53, "orderNo", "YD1003", "status", "PENDING_APPROVAL", "statusString", "待审核"));
        WaybillReturnListActivity list = tile("退货管理", WaybillReturnListActivity.class);
        await(() -> rows(list, R.id.recycle_carnumlist) == 2);
        bothRowsShow(list, R.id.recycle_carnumlist);
        pause();
        // Row 0 is the one cancelled, and the cancelled tab must later show YD1002, so the list is
        // expected to keep the seeded order.
        row(list, R.id.recycle_carnumlist, 0).findViewById(R.id.tv_btn_cancel).performClick();
        await(() -> "撤销成功".equals(toast()));
        // The count is asserted right after the 撤销成功 toast, without another wait, so the cancelled
        // row must already be gone from the pending list.
        assertEquals(1, rows(list, R.id.recycle_carnumlist));
        // Page index 3 of the pager holds the cancelled applications; the row checks below search
        // that page's view.
        android.view.View cancelled = tab(list, R.id.waybill_return_tab, R.id.waybill_return_vp, 3);
        // The 退货申请 add button belongs to the pending tab, so switching tabs must hide it.
        assertFalse("退货申请 on the pending tab only", list.findViewById(R.id.waybill_return_add).isShown());
        await(() -> rows(cancelled, R.id.recycle_carnumlist) == 1);
        android.view.View row = laidOut(cancelled.findViewById(R.id.recycle_carnumlist)).getChildAt(0);
        assertEquals("YD1002", text(row, R.id.return_item_orderNo));
        assertEquals("取消时间", text(row, R.id.tv_time_another_tag));
        assertFalse("no 撤销 or 审核 on a cancelled request", row.findViewById(R.id.tv_btn_cancel).isShown() || row.findViewById(R.id.tv_btn_check).isShown());
    }

    @Test
    public void sendAnApplicationBackWithItsReason() {
        backend.add("returnCoods", map("id", 52, "orderNo", "YD1001", "status", "PENDING_APPROVAL", "statusString", "待审核"));
        WaybillReturnListActivity list = tile("退货管理", WaybillReturnListActivity.class);
        await(() -> rows(list, R.id.recycle_carnumlist) == 1);
        pause();
        row(list, R.id.recycle_carnumlist, 0).findViewById(R.id.tv_btn_turndown).performClick();
        // The reject reason is asked for in a dialog, reached through Robolectric's latest dialog.
        android.app.Dialog reason = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        org.junit.Assert.assertNotNull("the reason window is opaque", ((android.view.View) reason.findViewById(R.id.et_content).getParent()).getBackground());
        // Confirming with an empty reason is refused with the 请输入驳回原因 toast; only the second
        // confirm, after the text is set, sends the rejection.
        reason.findViewById(R.id.tv_btn_affirm).performClick();
        assertEquals("请输入驳回原因", toast());
        ((android.widget.EditText) reason.findViewById(R.id.et_content)).setText("货物不符");
        reason.findViewById(R.id.tv_btn_affirm).performClick();
        await(() -> "驳回成功".equals(toast()));
        // Page index 2 holds the sent-back applications, and its row must show the reason typed
        // into the dialog.
        android.view.View back = tab(list, R.id.waybill_return_tab, R.id.waybill_return_vp, 2);
        await(() -> rows(back, R.id.recycle_carnumlist) == 1);
        assertEquals("货物不符", text(laidOut(back.findViewById(R.id.recycle_carnumlist)).getChildAt(0), R.id.return_item_reject));
    }
}
