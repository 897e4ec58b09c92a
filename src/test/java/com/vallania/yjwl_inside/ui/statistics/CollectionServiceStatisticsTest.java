package com.vallania.yjwl_inside.ui.statistics;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.CollectionServiceStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;
import static org.junit.Assert.assertEquals;

/**
 * ST29 (代收手续费): collection service fees by shipping branch (the first tab), then the waybills of
 * one branch. Both read one collection of the stand-in (chargeReport/...): the branch rows and the
 * waybills, which carry their shipping branch's id.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionServiceStatisticsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend("chargeReport");
        for (int i = 1; i <= 26; i++) {
            server.add("chargeReport", row("takeOrg", "Branch " + i, "takeOrgId", i, "collectAmount", 100 + i,
                    "orderNum", i == 1 ? 2 : 1, "orderNo", "" + (i == 1 ? 2 : 1), "takeBranchCode", i == 1 ? "00010" : "00020"));
        }
        server.add("chargeReport", row("orderNo", "W1", "takeOrgId", 1, "collectAmount", 60, "takeBranchCode", "00010"));
        server.add("chargeReport", row("orderNo", "W2", "takeOrgId", 1, "collectAmount", 41, "takeBranchCode", "00010"));
        server.add("chargeReport", row("orderNo", "W3", "takeOrgId", 2, "collectAmount", 102, "takeBranchCode", "00020"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void serviceFeesByBranchAndItsWaybills() {
        CollectionServiceStatisticsActivity screen = openFromTile("代收手续费", CollectionServiceStatisticsActivity.class);
        View table = ((ViewGroup) screen.findViewById(R.id.fl_fragment_advancefreight)).getChildAt(0)
                .findViewById(R.id.layout_salesman);
        query();
        await(() -> rows(table) == 25);
        assertEquals("Branch 1", firstRow(table));
        loadMore(table);
        await(() -> rows(table) == 29);
        sortBy(table, "代收款已发放");
        await(() -> rows(table) == 25);

        // Only branch 1 and its waybills belong to the company the user picks (Head Office, 00010).
        screen.findViewById(R.id.tv_btn_advancefreight_filtrate).performClick();
        choose(R.id.tv_company_arrive, 0);
        query();
        await(() -> rows(table) == 3);
        asked(server, "chargeReport/pageList/export", "takeBranchCode", "00010");

        clickRow(table, 0);
        Activity detail = next(screen);
        View waybills = detail.findViewById(R.id.layout_salesman);
        // Branch 1's row and its two waybills; not branch 2's.
        await(() -> rows(waybills) == 3);
    }
}
