package com.vallania.yjwl_inside.ui.statistics;

import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.NotTakeDeliveryStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;
import static org.junit.Assert.assertEquals;

/** ST16: goods not yet picked up, by arrival branch (paged, sorted), then one branch's waybills. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NotTakeDeliveryStatisticsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend("undelivered");
        // The detail asks for the waybills of the arrival branch it was opened for (arriveOrgId).
        for (int i = 1; i <= 30; i++) {
            long org = i <= 28 ? i : 1;
            server.add("undelivered", row("arriveOrg", "Branch " + org, "arriveOrgId", org, "orderNo", "U" + i,
                    "num", 31 - i, "receipt", false, "arriveTypeCode", org == 1 ? "FB" : "WD"));
        }
        // The report's rows, one per branch (its page lists these, not the waybills).
        for (int org = 1; org <= 30; org++) {
            server.add("undelivered", row("arriveOrg", "Branch " + org, "arriveOrgId", org, "num", 31 - org, "receipt", false,
                    "arriveTypeCode", org == 1 ? "FB" : "WD"));
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void notPickedUpByBranchPagedSortedThenBranchWaybills() {
        NotTakeDeliveryStatisticsActivity screen = openFromTile("未提货统计", NotTakeDeliveryStatisticsActivity.class);
        View table = screen.findViewById(R.id.mytablayout_not_takedelivery);
        reachable(R.id.pop_quary_btn);
        click(R.id.pop_quary_btn);
        shows(table, 25, "Branch 1");
        linedUp(table);
        nextPageThenSort(table, 30, "件数", 25);
        assertEquals("Branch 30", firstRow(table)); // the fewest pieces first

        // Only branch 1 is of the type the user picks, 分拨中心 (FB).
        tap(screen, R.id.app_title_right_txt);
        chooseType(R.id.organ_select_arrive, 2);
        reachable(R.id.pop_quary_btn);
        click(R.id.pop_quary_btn);
        shows(table, 1, "Branch 1");
        asked(server, "undelivered/pageList", "arriveTypeCode", "FB");

        clickRow(table, 0);
        shows(nextTable(screen, R.id.mytablayout_not_takedelivery), 3, "U1");
    }
}
