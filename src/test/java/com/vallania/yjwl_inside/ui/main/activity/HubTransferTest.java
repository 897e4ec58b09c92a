/*
 * Robolectric tests drive the receive-for-transfer screens against a stub backend, which is
 * started fresh and logged into before each test. The first test goes from the list into the scan
 * screen, scans labels by PDA and camera, then goes back and checks that the list has refreshed.
 * The second checks that the list keeps only the user's branch's receipts of today.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.main.activity.HubKit.*;
import static org.junit.Assert.assertEquals;

/** 收货转运: receive waybills for transfer by PDA and camera scan; the list shows what was received. */
@RunWith(RobolectricTestRunner.class)
public class HubTransferTest {

    /**
     * Created in setUp and stopped in tearDown, so each test starts with its own records.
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

    @Test
    public void receiveByScanThenSeeItInTheList() {
        // Received before today: outside the list's dates (today).
        backend.add("transport", TestSupport.map("orderNo", "YD1002", "totalNum", 2, "alreadyNum", 2, "transportDriverTime", "2020-01-02 10:00:00"));
        // YD1002's receipt time lies in the past, so it must stay out of the list and leave YD1001
        // as the only row.
        TakeTransportListActivity list = openTile("APPSHZY", TakeTransportListActivity.class);
        click(list, R.id.btn_scan);
        TakeTransportActivity scan = follow(list, TakeTransportActivity.class);

        hardwareScan(scan, "YD1001-1");
        // The camera scan of piece 2, after the PDA scan of piece 1, brings the row's arrival
        // count to 2.
        cameraScan(scan, R.id.btn_scan, "YD1001-2");
        assertEquals("2", text(row(scan, R.id.recycle_take_transport, 0), R.id.tv_item_arrival_num));
        hardwareScan(scan, "ZZ2");
        assertEquals("运单号ZZ2不存在", toast());
        // Scanning stores the receipt on the backend with the status 已入库.
        assertEquals("已入库", record(backend, "transport", "orderNo", "YD1001").get("status"));

        // Back on the list, which must now show 1 waybill and 2 pieces, with YD1002 left out.
        back(list);
        assertEquals("YD1001", text(row(list, R.id.recycle_take_transport, 0), R.id.tv_item_orderno));
        assertEquals("1", text(list.getWindow().getDecorView(), R.id.tv_takesportlist_order_num));
        assertEquals("2", text(list.getWindow().getDecorView(), R.id.tv_takesportlist_arrive_num));
    }

    /** The list is the user's branch's receipts: West Branch's receipt of today is not among East Branch's. */
    @Test
    public void listsTheBranchsOwnReceipts() {
        // Stamped with the current time, in the format of the seeded transportDriverTime, so both
        // receipts fall within the list's dates.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
        backend.add("transport", TestSupport.map("orgId", 11, "orderNo", "YD1001", "totalNum", 3, "alreadyNum", 3, "transportDriverTime", today));
        backend.add("transport", TestSupport.map("orgId", 12, "orderNo", "YD1002", "totalNum", 2, "alreadyNum", 2, "transportDriverTime", today));
        TakeTransportListActivity list = openTile("APPSHZY", TakeTransportListActivity.class);
        android.support.v7.widget.RecyclerView rows = list.findViewById(R.id.recycle_take_transport);
        // The list loads asynchronously, so the test waits for the adapter to hold rows before it
        // reads the totals.
        await(() -> rows.getAdapter().getItemCount() > 0);
        // One waybill and 3 pieces come only from orgId 11's YD1001; counting orgId 12's YD1002 as
        // well would give 2 and 5.
        assertEquals("1", text(list.getWindow().getDecorView(), R.id.tv_takesportlist_order_num));
        assertEquals("YD1001", text(row(list, R.id.recycle_take_transport, 0), R.id.tv_item_orderno));
        assertEquals("3", text(list.getWindow().getDecorView(), R.id.tv_takesportlist_arrive_num));
    }
}
