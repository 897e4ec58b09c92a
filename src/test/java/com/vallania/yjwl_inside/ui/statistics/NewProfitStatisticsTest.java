package com.vallania.yjwl_inside.ui.statistics;

import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.NewProfitStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;
import static org.junit.Assert.assertEquals;

/** ST5: profit sharing by branch (paged, sorted), then one branch's shared waybills. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class NewProfitStatisticsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend("proportionV2");
        server.add("org", row("name", "West Office", "orgCode", "00020"));
        // The detail asks for the waybills of the branch it was opened for (orgId): Branch 1's P1, P29
        // and P30; the report's page lists the branch rows alone.
        for (int i = 1; i <= 28; i++) {
            server.add("proportionV2", row("nodeOrgName", "Branch " + i, "nodeOrgId", i, "orgId", i,
                    "transportCharge", i, "fgsOrgCode", i == 2 ? "00020" : "00010"));
        }
        for (int i : new int[] {1, 29, 30}) {
            server.add("proportionV2", row("nodeOrgName", "Branch 1", "nodeOrgId", 1, "orgId", 1,
                    "orderNo", "P" + i, "transportCharge", 31 - i, "fgsOrgCode", "00010"));
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void profitByBranchPagedSortedThenBranchDetail() {
        NewProfitStatisticsActivity screen = openFromTile("利润分成", NewProfitStatisticsActivity.class);
        View table = screen.findViewById(R.id.mytablayout_arrival);
        reachable(R.id.pop_query_btn);
        queryLast(R.id.pop_query_btn);
        hidden(R.id.big_customer_name, R.id.pop_paymentType);
        query();
        shows(table, 25, "Branch 1");
        asked(server, "proportionV2/pageListV2", "fgsOrgCode", "00010");
        linedUp(table);
        nextPageThenSort(table, 27, "运费", 25);
        assertEquals("Branch 1", firstRow(table));

        clickRow(table, 0);
        shows(nextTable(screen, R.id.mytablayout_arrival), 3, "P1");

        // Only branch 2 belongs to the company the user picks (West Office, 00020).
        scope = screen;
        tap(screen, R.id.app_title_right_txt);
        choose(R.id.pop_company_type, 1);
        reachable(R.id.pop_query_btn);
        query();
        shows(table, 1, "Branch 2");
        asked(server, "proportionV2/pageListV2", "fgsOrgCode", "00020");
    }
}
