package com.vallania.yjwl_inside.ui.statistics;

import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.FreightChangesSstatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;
import static org.junit.Assert.assertEquals;

/** ST14: freight changes by shipping branch (paged, sorted), then a branch's changed waybills on the receiving detail; by arrival branch on the arrival detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class FreightChangesStatisticsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend("orderFreightStatistical");
        // The receiving detail asks for the waybills of the shipping branch it was opened for (takeOrgId):
        // Branch 1's F1, F29 and F30; the report's pages list the branch rows alone.
        for (int i = 1; i <= 28; i++) {
            server.add("orderFreightStatistical", row("takeOrg", "Branch " + i, "takeOrgId", i,
                    "arriveOrg", "Arrive " + i, "arriveOrgId", i, "changeCount", 2, "takeFreight", i, "receipt", false, "takeOrgTypeCode", i == 1 ? "FB" : "WD"));
        }
        for (int i : new int[] {1, 29, 30}) {
            server.add("orderFreightStatistical", row("takeOrg", "Branch 1", "takeOrgId", 1, "orderNo", "F" + i,
                    "arriveOrg", "Arrive 1", "arriveOrgId", 1, "changeCount", 2, "takeFreight", 31 - i, "receipt", false, "takeOrgTypeCode", "FB"));
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void changesByBranchPagedSortedThenChangedWaybills() {
        FreightChangesSstatisticsActivity screen = openFromTile("运费修改统计", FreightChangesSstatisticsActivity.class);
        View table = screen.findViewById(R.id.mytablayout_arrival);
        reachable(R.id.pop_query_btn);
        follows(R.id.organselect_org, R.id.pop_query_btn);
        query();
        shows(table, 25, "Branch 1");
        linedUp(table);
        nextPageThenSort(table, 28, "开单运费", 25);
        assertEquals("Branch 1", firstRow(table));

        // Only branch 1 is of the type the user picks, 分拨中心 (FB).
        tap(screen, R.id.tv_btn_filtrate);
        chooseType(R.id.organselect_org, 2);
        reachable(R.id.pop_query_btn);
        query();
        shows(table, 1, "Branch 1");
        asked(server, "orderFreightStatistical/pageList", "takeOrgTypeCode", "FB");

        clickCell(table, 0, R.id.tv_item_freightchanges_5);
        shows(nextTable(screen, R.id.mytablayout_arrival), 3, "F1");

        tap(screen, R.id.ll_freightchange_statistice_arriveorg);
        reachable(R.id.pop_query_btn);
        query();
        View byArrival = tabTable(screen, R.id.input_parent_fl, 1, R.id.mytablayout_arrival);
        shows(byArrival, 25, "Arrive 1");
        clickCell(byArrival, 0, R.id.tv_item_freightchanges_5);
        shows(nextTable(screen, R.id.mytablayout_arrival), 3, "F1");
    }
}
