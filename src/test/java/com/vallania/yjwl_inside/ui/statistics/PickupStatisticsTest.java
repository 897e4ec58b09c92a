package com.vallania.yjwl_inside.ui.statistics;

import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.PickupStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;
import static org.junit.Assert.assertEquals;

/** ST9: pickup statistics by branch (paged, sorted), then a branch's pickup orders of one category. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PickupStatisticsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend("pickupGoods");
        for (int i = 1; i <= 30; i++) {
            server.add("pickupGoods", row("orgName", "Branch " + i, "orgId", i,
                    "orderNumCreateTimeBEE", 31 - i, "departmentOrgTypeCode", i == 2 ? "FB" : "WD"));
        }
        // Branch 30's pick-up order, which its order lists list (not the branch's row).
        server.add("pickupGoods", row("orgId", 30, "orderNo", "P30", "destination", "Dest 30"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pickupsByBranchPagedSortedThenBranchOrders() {
        PickupStatisticsActivity screen = openFromTile("取货统计", PickupStatisticsActivity.class);
        View table = screen.findViewById(R.id.mytablayout_arrival);
        reachable(R.id.pop_query_btn);
        query();
        shows(table, 25, "Branch 1");
        linedUp(table);
        // This report names its sort at the top level (sortName, sortType): the fewest orders first.
        nextPageThenSort(table, 30, "考核取货订单数", 25);
        assertEquals("Branch 30", firstRow(table));

        // The branch's orders only (the detail asks for its orgIds).
        clickCell(table, 0, R.id.textview_1);
        shows(nextTable(screen, R.id.mytablayout_arrival), 1, "Dest 30");

        // Only branches of the type the user picks, 分拨中心 (FB).
        scope = screen;
        tap(screen, R.id.app_title_right_txt);
        chooseType(R.id.organselect_org, 2);
        reachable(R.id.pop_query_btn);
        query();
        shows(table, 1, "Branch 2");
        asked(server, "pickupGoods/findPickGoods", "departmentOrgTypeCode", "FB");

        // A tap on the start date opens the picker; 查询 sends the day picked.
        java.util.Calendar earlier = java.util.Calendar.getInstance();
        earlier.add(java.util.Calendar.DAY_OF_MONTH, -3);
        tap(screen, R.id.app_title_right_txt);
        pickDate(R.id.pop_start_time, earlier);
        query();
        asked(server, "pickupGoods/findPickGoods", "startTime", day(earlier) + " 00:00:00");
    }

    /** A branch's orders from a time of day on: the detail's 开始时间 12:00:00 leaves out the order of 09:00. */
    @Test
    public void theBranchOrdersFromATimeOfDay() {
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // Dated records: the report's day leaves out the undated rows of setUp.
        server.add("pickupGoods", row("orgName", "Branch 31", "orgId", 31, "orderNum", 2, "createTime", today + " 08:00:00"));
        server.add("pickupGoods", row("orgId", 31, "orderNo", "P1", "destination", "Morning", "createTime", today + " 09:00:00"));
        server.add("pickupGoods", row("orgId", 31, "orderNo", "P2", "destination", "Afternoon", "createTime", today + " 15:00:00"));
        PickupStatisticsActivity screen = openFromTile("取货统计", PickupStatisticsActivity.class);
        View table = screen.findViewById(R.id.mytablayout_arrival);
        reachable(R.id.pop_query_btn);
        query();
        shows(table, 1, "Branch 31");
        clickCell(table, 0, R.id.textview_7); // 考核取货订单数: its detail takes a time of day
        android.app.Activity detail = next(screen);
        View orders = detail.findViewById(R.id.mytablayout_arrival);
        shows(orders, 2, "Morning");

        pick(R.id.pop_start_time, new String[]{"hour", "minute", "second"}, 12, 0, 0);
        shows(orders, 1, "Afternoon");
    }
}
