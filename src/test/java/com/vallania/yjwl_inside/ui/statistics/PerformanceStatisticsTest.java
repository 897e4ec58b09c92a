package com.vallania.yjwl_inside.ui.statistics;

import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.PerformanceStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;
import static org.junit.Assert.assertEquals;

/** ST12: billing performance by branch (paged, sorted), and the signing tile's own figures. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PerformanceStatisticsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend("performanceQuery");
        // The filter's company is the user's own (Head Office, 00010) unless another is picked.
        server.add("org", row("name", "West Office", "orgCode", "00020"));
        // Branch i has 31 - i pieces, so Branch 1 has 30 and Branch 30 has 1; only Branch 2
        // belongs to 00020.
        for (int i = 1; i <= 30; i++) {
            server.add("performanceQuery", row("operationType", "TAKE", "orgName", "Branch " + i, "achievementsNum", 31 - i,
                    "fgsCode", i == 2 ? "00020" : "00010"));
        }
        for (int i = 1; i <= 2; i++) {
            server.add("performanceQuery", row("operationType", "SIGN", "orgName", "Signer " + i, "achievementsNum", 1, "fgsCode", "00010"));
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void billingPerformancePagedSortedAndSigningTile() {
        PerformanceStatisticsActivity screen = openFromTile("开单业绩考核", PerformanceStatisticsActivity.class);
        View table = screen.findViewById(R.id.mytablayout_performance);
        reachable(R.id.pop_query_btn);
        query();
        shows(table, 25, "Branch 1");
        linedUp(table);
        // 29, not 30: the default company 00010 leaves out Branch 2. Sorting by 件数 fetches page
        // one again, 25 rows.
        nextPageThenSort(table, 29, "件数", 25);
        // Branch 30 comes first because it has the fewest pieces, 1.
        assertEquals("Branch 30", firstRow(table));

        tap(screen, R.id.app_title_right_txt);
        // Entry 1 must send 00020, West Office's code, so only Branch 2 comes back.
        choose(R.id.pop_company_type, 1);
        reachable(R.id.pop_query_btn);
        query();
        shows(table, 1, "Branch 2");
        asked(server, "performanceQuery/getPageList", "fgsCode", "00020");

        PerformanceStatisticsActivity signing = openFromTile("签收业绩考核", PerformanceStatisticsActivity.class);
        reachable(R.id.pop_query_btn);
        query();
        // The signing tile lists only the two SIGN rows.
        shows(signing.findViewById(R.id.mytablayout_performance), 2, "Signer 1");
    }
}
