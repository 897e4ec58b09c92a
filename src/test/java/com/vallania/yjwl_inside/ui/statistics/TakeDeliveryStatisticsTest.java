package com.vallania.yjwl_inside.ui.statistics;

import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.TakeDeliveryStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;
import static org.junit.Assert.assertEquals;

/** ST15: consignee pickups (signing) by arrival branch (paged, sorted), then one branch's waybills. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TakeDeliveryStatisticsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend("arrivalStatistics");
        // The detail asks for the waybills of the arrival branch it was opened for (arriveOrgId).
        for (int i = 1; i <= 30; i++) {
            long org = i <= 28 ? i : 1;
            server.add("arrivalStatistics", row("arriveOrg", "Branch " + org, "arriveOrgId", org, "orderNo", "D" + i,
                    "num", 31 - i, "receipt", false, "type", "SIGN", "arriveTypeCode", org == 1 ? "FB" : "WD"));
        }
        // The report's rows, one per branch (its page lists these, not the waybills).
        for (int org = 1; org <= 30; org++) {
            server.add("arrivalStatistics", row("arriveOrg", "Branch " + org, "arriveOrgId", org, "num", 31 - org, "receipt", false,
                    "type", "SIGN", "arriveTypeCode", org == 1 ? "FB" : "WD"));
        }
        // Rows of the arrival report (type ARRIVE) share the collection and are not pickups.
        server.add("arrivalStatistics", row("arriveOrg", "Arrivals", "arriveOrgId", 99, "num", 0, "receipt", false, "type", "ARRIVE"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void pickupsByBranchPagedSortedThenBranchWaybills() {
        TakeDeliveryStatisticsActivity screen = openFromTile("提货统计", TakeDeliveryStatisticsActivity.class);
        View table = screen.findViewById(R.id.mytablayout_not_takedelivery);
        reachable(R.id.pop_quary_btn);
        click(R.id.pop_quary_btn);
        shows(table, 25, "Branch 1");
        linedUp(table);
        nextPageThenSort(table, 30, "件数", 25);
        assertEquals("Branch 30", firstRow(table)); // the fewest pieces first

        // Only branch 1 is of the type the user picks, 分拨中心 (FB).
        tap(screen, R.id.app_title_right_txt);
        chooseType(R.id.organselect_arrive, 2);
        reachable(R.id.pop_quary_btn);
        click(R.id.pop_quary_btn);
        shows(table, 1, "Branch 1");
        asked(server, "arrivalStatistics/pageList/export", "arriveTypeCode", "FB");

        clickRow(table, 0);
        shows(nextTable(screen, R.id.mytablayout_not_takedelivery), 3, "D1");
    }
}
