/*
 * Robolectric tests drive the stock-check screen against a stub backend: each test seeds backend
 * records, opens the screen through its home-screen tile, feeds labels through the PDA or camera
 * scan helpers and reads the counts the screen shows. A fresh backend is started and the user
 * logged in before each test, and the backend is stopped after it, so records seeded in one test
 * don't reach the next. Two tests first run the unload or departure flow, so the check that
 * follows sees the stock those flows changed. The last test also follows the title-bar link into
 * the check-records screen.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.ui.statistics.activity.CheckArrivalRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.main.activity.HubKit.*;
import static org.junit.Assert.assertEquals;

/** 到货盘点: check the branch's stock by PDA and camera scan, then open the check records. */
@RunWith(RobolectricTestRunner.class)
public class HubStockCheckTest {

    /**
     * Created in setUp and stopped in tearDown; each test seeds it before opening any screen.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = backend();
        TestSupport.login();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The check is the user's branch's: West Branch's check of YD1001 is not among East Branch's. */
    @Test
    public void theCheckIsTheBranchsOwn() {
        // Seeded under orgId 12, West Branch, with counts of 3; if the screen ignored the branch,
        // these 3s would show up in the totals asserted below.
        backend.add("stockCheck", TestSupport.map("orgId", 12, "orderNo", "YD1001", "num", 3, "inventoryNum", 3, "stockCheckNum", 3));
        CheckArrivalActivity check = openTile("APPDHPD", CheckArrivalActivity.class);
        // A label is a waybill number, a dash and a piece number; this one scan is all that East
        // Branch's totals may count.
        hardwareScan(check, "YD1002-1");
        assertEquals("YD1002", text(row(check, R.id.check_recycler, 0), R.id.tv_item_orderno));
        // The waybill count and the piece count are both 1 from the single scan, where West
        // Branch's check would have made the pieces 4.
        assertEquals("1", text(check.getWindow().getDecorView(), R.id.tv_check_order_num));
        assertEquals("1", text(check.getWindow().getDecorView(), R.id.tv_check_num));
    }

    /** 库存单数 and 库存件数 are the waybills the branch holds: East Branch's YD3001, not West Branch's YD3002. */
    @Test
    public void theStockIsTheWaybillsTheBranchHolds() {
        backend.add("order", TestSupport.map("orderNo", "YD3001", "goodsName", "家具", "num", 4, "takeOrgId", 11));
        backend.add("order", TestSupport.map("orderNo", "YD3002", "goodsName", "电器", "num", 6, "takeOrgId", 12));
        CheckArrivalActivity check = openTile("APPDHPD", CheckArrivalActivity.class);
        hardwareScan(check, "YD3001-1");
        // One waybill and YD3001's 4 pieces; counting West Branch's YD3002 as well would give 2
        // and 10.
        assertEquals("1", text(check.getWindow().getDecorView(), R.id.tv_repertory_order_num));
        assertEquals("4", text(check.getWindow().getDecorView(), R.id.tv_repertory_num));
    }

    /** YD1001 (3 pieces) comes to East Branch on a trip and 1 piece is unloaded: 到货 and 库存件数 are 1, not 3. */
    @Test
    public void theStockCountsThePiecesUnloaded() {
        // A trip arriving at East Branch (arriveOrgId 11) carrying all 3 pieces of YD1001
        // (alreadyNum 3).
        backend.add("managementVehicle", TestSupport.map("plateNo", "京A12345", "arriveOrg", "East Branch", "arriveOrgId", 11, "statusCode", "CCZT_CCZT",
                "vehicleOrders", TestSupport.list(TestSupport.map("orderNo", "YD1001", "totalNum", 3, "alreadyNum", 3))));
        CarNumberListActivity_Arrive trips = openTile("APPDHGL", CarNumberListActivity_Arrive.class);
        // The trips list fills asynchronously, so the test waits for its one row before pressing
        // the row's unload button.
        await(() -> MiscKit.rows(trips, R.id.recycle_carnumlist) == 1);
        row(trips, R.id.recycle_carnumlist, 0).findViewById(R.id.tv_btn_unload).performClick();
        UnloadManagerActivity unload = follow(trips, UnloadManagerActivity.class);
        // Scanning one label on the unload screen unloads 1 of the 3 pieces, and only that piece
        // becomes the branch's stock.
        hardwareScan(unload, "YD1001-1");

        CheckArrivalActivity check = openTile("APPDHPD", CheckArrivalActivity.class);
        hardwareScan(check, "YD1001-1");
        assertEquals("1", text(row(check, R.id.check_recycler, 0), R.id.tv_item_arrival_num));
        // Joined so that one assertion covers both stock totals: 1 waybill, 1 piece.
        assertEquals("1 1", text(check.getWindow().getDecorView(), R.id.tv_repertory_order_num) + " " + text(check.getWindow().getDecorView(), R.id.tv_repertory_num));
    }

    /** YD3001 (4 pieces) made at East Branch, one piece loaded and departed: 库存件数 is the 3 left, not 0. */
    @Test
    public void theStockKeepsThePiecesLeftBehind() {
        backend.add("order", TestSupport.map("orderNo", "YD3001", "goodsName", "家具", "num", 4, "takeOrgId", 11));
        // A trip from East Branch to West Branch, with no waybills on it yet, for the departure
        // list to show.
        backend.add("managementVehicle", TestSupport.map("plateNo", "京A12345", "arriveOrg", "West Branch", "arriveOrgId", 12, "orgName", "East Branch",
                "statusCode", "CCZT_CCJH", "vehicleOrders", TestSupport.list()));
        CarNumberListActivity_Depart trips = openTile("APPFCGL", CarNumberListActivity_Depart.class);
        await(() -> MiscKit.rows(trips, R.id.recycle_carnumlist) == 1);
        row(trips, R.id.recycle_carnumlist, 0).performClick();
        DePartSureActivity depart = follow(trips, DePartSureActivity.class);
        // Loads piece 1 of YD3001 onto the trip before it departs.
        hardwareScan(depart, "YD3001-1");
        click(depart, R.id.btn_depart);
        confirm(); // 是否确认发车

        CheckArrivalActivity check = openTile("APPDHPD", CheckArrivalActivity.class);
        // Piece 2 is one of the pieces still at the branch; the row shows 3, the 4 made minus the
        // 1 that departed.
        hardwareScan(check, "YD3001-2");
        assertEquals("3", text(row(check, R.id.check_recycler, 0), R.id.tv_item_arrival_num));
        assertEquals("1 3", text(check.getWindow().getDecorView(), R.id.tv_repertory_order_num) + " " + text(check.getWindow().getDecorView(), R.id.tv_repertory_num));
    }

    /** The waybill checked last comes first, where the screen scrolls after a scan: past a full first page (10 rows) too. */
    @Test
    public void theWaybillCheckedLastComesFirst() {
        // Ten older checks under East Branch, YD900 to YD909, fill a first page of rows.
        for (int i = 0; i < 10; i++) backend.add("stockCheck", TestSupport.map("orgId", 11, "orderNo", "YD90" + i, "num", 1, "stockCheckNum", 1));
        CheckArrivalActivity check = openTile("APPDHPD", CheckArrivalActivity.class);
        hardwareScan(check, "YD1001-1");
        // The new scan must still be row 0, ahead of the ten older checks.
        assertEquals("YD1001", text(row(check, R.id.check_recycler, 0), R.id.tv_item_orderno));
    }

    /**
     * Checks two waybills by two scan routes plus one unknown number, asserts per-row counts and
     * totals, then opens the records screen.
     */
    @Test
    public void checkByScanThenOpenTheRecords() {
        // YD1001 and YD1002 were made at the user's branch, East Branch: its stock.
        for (String no : new String[]{"YD1001", "YD1002"}) backend.add("order", TestSupport.map("id", record(backend, "order", "orderNo", no).get("id"), "takeOrgId", 11));
        CheckArrivalActivity check = openTile("APPDHPD", CheckArrivalActivity.class);
        hardwareScan(check, "YD1001-1");
        cameraScan(check, R.id.btn_check_scan, "YD1002");
        // ZZ3 matches no waybill: the screen toasts an error, and the totals below show that it
        // counted nothing.
        hardwareScan(check, "ZZ3");
        assertEquals("运单号ZZ3不存在", toast());

        // The newest check sits at row 0, so YD1001, scanned first, is row 1.
        assertEquals("YD1001", text(row(check, R.id.check_recycler, 1), R.id.tv_item_orderno));
        assertEquals("1", text(row(check, R.id.check_recycler, 1), R.id.tv_item_check_num));
        // Row 0 is YD1002: the camera scan of the bare waybill number counts 2 pieces, which with
        // YD1001's 1 gives the piece total of 3.
        assertEquals("2", text(row(check, R.id.check_recycler, 0), R.id.tv_item_check_num));
        assertEquals("2", text(check.getWindow().getDecorView(), R.id.tv_check_order_num));
        assertEquals("3", text(check.getWindow().getDecorView(), R.id.tv_check_num));
        // 5 pieces in stock across the two waybills that were set to East Branch above.
        assertEquals("5", text(check.getWindow().getDecorView(), R.id.tv_repertory_num));

        // The check records: today's checks, one row a label checked.
        check.findViewById(R.id.app_title_right_txt).performClick();
        CheckArrivalRecordActivity records = follow(check, CheckArrivalRecordActivity.class);
        // The records screen loads only after a query: pressing the filter popup's query button
        // with its default filters.
        MiscKit.filterQuery(R.id.pop_query_btn);
        // Two rows, one for each label checked: YD1001-1 and YD1002.
        await(() -> MiscKit.rows(records, R.id.recycle_check_statistics) == 2);
        assertEquals("YD1001-1", text(row(records, R.id.recycle_check_statistics, 0), R.id.tv_checkrecord_suborder));
        assertEquals("the user who checked it", "Staff One", text(row(records, R.id.recycle_check_statistics, 0), R.id.tv_checkrecord_checkname));
        assertEquals("YD1002", text(row(records, R.id.recycle_check_statistics, 1), R.id.tv_checkrecord_orderno));
        // The label is the first child of the layout that holds the sub-waybill number.
        android.view.ViewGroup subLine = (android.view.ViewGroup) row(records, R.id.recycle_check_statistics, 0).findViewById(R.id.tv_checkrecord_suborder).getParent();
        assertEquals("子单号 beside the sub-waybill number", "子单号", ((android.widget.TextView) subLine.getChildAt(0)).getText().toString());
        assertEquals("no 盘点部门 on the branch's own records", false,
                row(records, R.id.recycle_check_statistics, 0).findViewById(R.id.tv_checkrecord_checkorg).isShown());
    }
}
