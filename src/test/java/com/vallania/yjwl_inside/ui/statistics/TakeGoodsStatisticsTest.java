package com.vallania.yjwl_inside.ui.statistics;

import android.app.Activity;
import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.TakeGoodsStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;
import static org.junit.Assert.assertEquals;

/** ST6: receiving statistics by shipping branch (paged, sorted), then a branch's waybills and their arrival branches. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TakeGoodsStatisticsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend("receivingCount");
        // The detail asks for the rows of the shipping branch it was opened for (takeOrgId).
        for (int i = 1; i <= 30; i++) {
            long org = i <= 28 ? i : 1;
            server.add("receivingCount", row("takeOrg", "Branch " + org, "takeOrgId", org, "orderNo", "G" + i,
                    "arriveOrg", "Arrive " + (i == 29 ? 1 : i), "num", 31 - i, "weight", 7, "receipt", false, "takeTypeCode", org == 1 ? "FB" : "WD"));
        }
        // The report's rows, one per branch (its page lists these, not the waybills).
        for (int org = 1; org <= 30; org++) {
            server.add("receivingCount", row("takeOrg", "Branch " + org, "takeOrgId", org, "num", 31 - org, "weight", 7, "receipt", false,
                    "takeTypeCode", org == 1 ? "FB" : "WD"));
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void receivingByBranchPagedSortedThenWaybillsAndArrivals() {
        TakeGoodsStatisticsActivity screen = openFromTile("收货统计", TakeGoodsStatisticsActivity.class);
        View table = screen.findViewById(R.id.mytablayout_arrival);
        reachable(R.id.pop_query_btn);
        queryLast(R.id.pop_query_btn);
        query();
        shows(table, 25, "Branch 1");
        linedUp(table, "件数", "30", "重量(kg)", "7");
        nextPageThenSort(table, 30, "件数", 25);
        assertEquals("Branch 30", firstRow(table)); // the fewest pieces first

        // Only branch 1 is of the type the user picks, 分拨中心 (FB).
        tap(screen, R.id.app_title_right_txt);
        chooseType(R.id.organselect_take, 2);
        reachable(R.id.pop_query_btn);
        query();
        shows(table, 1, "Branch 1");
        asked(server, "receivingCount/pageList/export", "takeTypeCode", "FB");

        clickRow(table, 0);
        Activity detail = next(screen);
        shows(detail.findViewById(R.id.mytablayout_arrival), 3, "G1");
        linedUp(detail.findViewById(R.id.mytablayout_arrival));

        tap(detail, R.id.ll_takegoods_statistice_info_arriveorg);
        // Branch 1's waybills by arrival branch: G1 and G29 to Arrive 1 are one row (30 + 2 pieces), G30 another.
        shows(tabTable(detail, R.id.input_parent_fl, 1, R.id.mytablayout_arrival), 2, "Arrive 1");
        linedUp(tabTable(detail, R.id.input_parent_fl, 1, R.id.mytablayout_arrival), "件数", "32");
    }
}
