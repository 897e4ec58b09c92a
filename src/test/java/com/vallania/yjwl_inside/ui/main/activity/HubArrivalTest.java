/*
 * Runs the 到货管理 flow: the arrival trip list for the user's branch, the unload screen opened from
 * it, and the screens that screen opens. setUp seeds two waybills bound for different branches and
 * two in-transit trips, one to East Branch carrying waybills of 3 and 2 pieces and one to West
 * Branch, then logs in. The main test works on the East Branch trip throughout and checks both the
 * screen text and the trip's stored statusCode. That status moves from CCZT_CCZT to CCZT_CCDC when
 * unloading starts, and to CCZT_XHWC once every piece is unloaded.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.adapter.BaseAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.TestSupport.list;
import static com.vallania.yjwl_inside.TestSupport.map;
import static com.vallania.yjwl_inside.ui.main.activity.HubKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 到货管理: a trip in transit arrives; unload scan, a foreign waybill, whole-trip receipt, an exception. */
@RunWith(RobolectricTestRunner.class)
public class HubArrivalTest {

    /**
     * Replaced in setUp for each test and stopped in tearDown.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = backend();
        TestSupport.login();
        // YD3001 is bound for branch 11 and YD3002 for branch 12, so the inbound scan must accept
        // the first and refuse the second for a user at East Branch.
        backend.add("order", map("orderNo", "YD3001", "goodsName", "布料", "num", 1, "arriveOrgId", 11));
        backend.add("order", map("orderNo", "YD3002", "goodsName", "纸箱", "num", 1, "arriveOrgId", 12));
        // The orders on this trip have totalNum 3 and 2, five pieces in all; that is the 5
        // expected once everything is unloaded.
        backend.add("managementVehicle", map("vehicleNo", "CC20261215", "plateNo", "京A12345", "driver", "王师傅",
                "arriveOrg", "East Branch", "arriveOrgId", 11, "status", "车次在途", "statusCode", "CCZT_CCZT", "vehicleOrders", list(
                        map("orderNo", "YD1001", "goodsName", "家具", "totalNum", 3, "alreadyNum", 3),
                        map("orderNo", "YD1002", "goodsName", "电器", "totalNum", 2, "alreadyNum", 2))));
        // Same in-transit status but arriveOrgId 12, so this trip must be left out of the East
        // Branch list.
        backend.add("managementVehicle", map("plateNo", "京B67890", "arriveOrg", "West Branch", "arriveOrgId", 12, "statusCode", "CCZT_CCZT"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void unloadByScanThenReceiveWholeTripAndReportAnException() {
        CarNumberListActivity_Arrive trips = openTile("APPDHGL", CarNumberListActivity_Arrive.class);
        RecyclerView tripList = trips.findViewById(R.id.recycle_carnumlist);
        // Waits for the adapter list to be non-empty, then requires exactly one trip in it.
        await(() -> !((BaseAdapter<?>) tripList.getAdapter()).getList().isEmpty());
        assertEquals("only the trip arriving at East Branch", 1, ((BaseAdapter<?>) tripList.getAdapter()).getList().size());
        row(trips, R.id.recycle_carnumlist, 0).findViewById(R.id.tv_btn_unload).performClick();
        UnloadManagerActivity unload = follow(trips, UnloadManagerActivity.class);
        // A null result means no view carries the text 返回 anywhere on the screen.
        assertNull("返回 once in the title bar: the back image, no word beside it", TestSupport.withText(unload.getWindow().getDecorView(), "返回"));
        // Opening the unload screen alone must move the trip to CCZT_CCDC, before any piece is
        // scanned.
        assertEquals("CCZT_CCDC", record(backend, "managementVehicle", "plateNo", "京A12345").get("statusCode"));

        // One PDA scan of label YD1001-1 must count one piece, both on the first row and in the
        // total.
        hardwareScan(unload, "YD1001-1");
        assertEquals("1", text(row(unload, R.id.recycle_unload, 0), R.id.tv_item_hasload));
        assertEquals("1", text(unload.getWindow().getDecorView(), R.id.tv_install_piece));
        // An unknown number and a waybill for another branch are each answered by a dialog, and
        // neither adds to the count.
        hardwareScan(unload, "ZZ1");
        assertEquals("运单号ZZ1不存在", dialogText());
        hardwareScan(unload, "YD3001-1");
        assertEquals("非本部门运单请通知实际运达部门处理", dialogText());

        // 全选, its box and 卸货 side by side in the header row.
        View box = unload.findViewById(R.id.checkbox_header), all = unload.findViewById(R.id.item_text_header), load = unload.findViewById(R.id.item_header_load);
        // Checks layout by edges: the box's right edge is at or before the label's left, and the
        // label's right edge is at or before 卸货's left. A width above zero shows the label was
        // laid out.
        assertTrue("全选 beside its box and 卸货", all.isShown() && all.getWidth() > 0 && box.getRight() <= all.getLeft() && all.getRight() <= load.getLeft());
        // tap goes through a touch on the box rather than setChecked, so the header row's touch
        // area is what selects all.
        TestSupport.tap(box); // a finger on the box: the header row selects all
        assertEquals("取消全选", text(unload.getWindow().getDecorView(), R.id.item_text_header));
        // Unloading everything takes the total from 1 to 5 (3 + 2), resets the header label to 全选,
        // stores CCZT_XHWC and turns the button into 结束本车次.
        click(unload, R.id.item_header_load);
        assertEquals("5", text(unload.getWindow().getDecorView(), R.id.tv_install_piece));
        assertEquals("全选", text(unload.getWindow().getDecorView(), R.id.item_text_header));
        assertEquals("CCZT_XHWC", record(backend, "managementVehicle", "plateNo", "京A12345").get("statusCode"));
        assertEquals("结束本车次", text(unload.getWindow().getDecorView(), R.id.btn_over_unload));
        // Its sub-waybills are unloaded too (SubOrderActivity).
        row(unload, R.id.recycle_unload, 1).findViewById(R.id.tv_btn_orderinfo).performClick();
        SubOrderActivity subs = follow(unload, SubOrderActivity.class);
        // YD1002 had two pieces, so two sub rows are expected, and the second must read 已卸货.
        await(() -> ((BaseAdapter<?>) ((RecyclerView) subs.findViewById(R.id.recycler_suborder)).getAdapter()).getList().size() == 2);
        assertEquals("已卸货", text(row(subs, R.id.recycler_suborder, 1), R.id.tv_item_sub_status));
        back(unload);

        // The row's tv_btn_order_unload button starts ReportExceptionActivity with YD1002 as
        // orderNo; the test inspects the started intent without launching the screen.
        row(unload, R.id.recycle_unload, 1).findViewById(R.id.tv_btn_order_unload).performClick();
        Intent report = shadowOf(unload).getNextStartedActivity();
        assertEquals("com.vallania.yjwl_inside.ui.main.activity.ReportExceptionActivity", report.getComponent().getClassName());
        assertEquals("YD1002", report.getStringExtra("orderNo"));

        // Inbound scan at the branch, by hand (扫描卸货 of the trip list).
        click(trips, R.id.tv_carnumber_right_btn);
        UnloadManagerActivity inbound = follow(trips, UnloadManagerActivity.class);
        type(inbound, R.id.edit_import, "YD3001-1");
        click(inbound, R.id.btn_unload_inport);
        assertEquals("YD3001", text(row(inbound, R.id.recycle_unload, 0), R.id.tv_item_orderno));
        assertEquals("1", text(row(inbound, R.id.recycle_unload, 0), R.id.tv_item_hasload));
        // Clears the recorded dialogs, so the dialog read after the next scan cannot be one left
        // over from earlier scans.
        org.robolectric.shadows.ShadowDialog.reset();
        // A waybill headed for West Branch: the screen says so.
        type(inbound, R.id.edit_import, "YD3002-1");
        click(inbound, R.id.btn_unload_inport);
        assertEquals("非本部门运单请通知实际运达部门处理", dialogText());
    }

    /** A waybill split across trips: 详情 of its row lists the one label this trip carries, not those left behind. */
    @Test
    public void theDetailListsTheLabelsTheTripCarries() {
        // alreadyNum 1 of totalNum 3 with a single label, so this trip carries one piece of
        // YD1001, and the detail must list only YD1001-1.
        backend.add("managementVehicle", map("plateNo", "京C11111", "arriveOrg", "East Branch", "arriveOrgId", 11, "statusCode", "CCZT_CCZT",
                "vehicleOrders", list(map("orderNo", "YD1001", "goodsName", "家具", "totalNum", 3, "alreadyNum", 1, "labels", list("YD1001-1")))));
        CarNumberListActivity_Arrive trips = openTile("APPDHGL", CarNumberListActivity_Arrive.class);
        // Searching for the plate prefix 京C narrows the list to this trip, since the setUp trips
        // are 京A12345 and 京B67890.
        type(trips, R.id.edit_search, "京C");
        await(() -> MiscKit.rows(trips, R.id.recycle_carnumlist) == 1);
        row(trips, R.id.recycle_carnumlist, 0).findViewById(R.id.tv_btn_unload).performClick();
        UnloadManagerActivity unload = follow(trips, UnloadManagerActivity.class);
        row(unload, R.id.recycle_unload, 0).findViewById(R.id.tv_btn_orderinfo).performClick();
        SubOrderActivity subs = follow(unload, SubOrderActivity.class);
        // Waits for any rows, settles, then counts again, so labels added by a later load would
        // still fail the test.
        await(() -> MiscKit.rows(subs, R.id.recycler_suborder) > 0);
        settle();
        assertEquals(1, MiscKit.rows(subs, R.id.recycler_suborder));
        assertEquals("YD1001-1", text(row(subs, R.id.recycler_suborder, 0), R.id.tv_item_sub_orderno));
    }
}
