package com.vallania.yjwl_inside.ui.statistics;

import android.app.Activity;
import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.NewProfitStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;
import static org.junit.Assert.assertEquals;

/** ST5: profit sharing by branch (paged, sorted), then one branch's shared waybills. */
@RunWith(RobolectricTestRunner.class)
public class NewProfitStatisticsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend("proportionV2");
        // The detail asks for the rows of the branch it was opened for (orgId).
        for (int i = 1; i <= 30; i++) {
            long org = i <= 28 ? i : 1;
            server.add("proportionV2", row("nodeOrgName", "Branch " + org, "nodeOrgId", org, "orgId", org,
                    "orderNo", "P" + i, "transportCharge", 31 - i, "fgsOrgCode", org == 2 ? "00010" : "000001"));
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
        query();
        await(() -> rows(table) == 25);
        assertEquals("Branch 1", firstRow(table));

        loadMore(table);
        await(() -> rows(table) == 29);

        sortBy(table, "运费");
        await(() -> rows(table) == 25 && "Branch 1".equals(firstRow(table)));

        clickRow(table, 0);
        Activity detail = next(screen);
        View detailTable = detail.findViewById(R.id.mytablayout_arrival);
        await(() -> rows(detailTable) == 3);
        assertEquals("P1", firstRow(detailTable));

        // Only branch 2 belongs to the company the user picks (Head Office, 00010).
        scope = screen;
        screen.findViewById(R.id.app_title_right_txt).performClick();
        choose(R.id.pop_company_type, 0);
        query();
        await(() -> rows(table) == 1);
        assertEquals("Branch 2", firstRow(table));
        asked(server, "proportionV2/pageListV2", "fgsOrgCode", "00010");
    }
}
