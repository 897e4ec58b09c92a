package com.vallania.yjwl_inside.ui.statistics;

import android.view.View;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.CollectionServiceStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;

/**
 * ST29 (代收手续费): collection service fees by shipping branch (the first tab), then the waybills of
 * one branch. Both read one collection of the stand-in (chargeReport/...): the branch rows and the
 * waybills, which carry their shipping branch's id; the report's page lists the branch rows alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CollectionServiceStatisticsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend("chargeReport");
        for (int i = 1; i <= 26; i++) {
            server.add("chargeReport", row("takeOrg", "Branch " + i, "takeOrgId", i, "collectAmount", 100 + i,
                    "orderNum", i == 1 ? 2 : 1, "takeBranchCode", i == 1 ? "00010" : "00020"));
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
        View table = tabTable(screen, R.id.fl_fragment_advancefreight, 0, R.id.layout_salesman);
        reachable(R.id.pop_query_btn);
        hidden(R.id.pop_waybill_change_orderNo);
        org.junit.Assert.assertNotNull("回款方式 is a label, not only a hint", com.vallania.yjwl_inside.TestSupport.withText(window(R.id.pop_query_btn), "回款方式"));
        query();
        shows(table, 25, "Branch 1");
        linedUp(table);
        nextPageThenSort(table, 26, "代收款已发放", 25);

        // Only branch 1 belongs to the company the user picks (Head Office, 00010).
        tap(screen, R.id.tv_btn_advancefreight_filtrate);
        choose(R.id.tv_company_arrive, 0);
        reachable(R.id.pop_query_btn);
        query();
        shows(table, 1, "Branch 1");
        asked(server, "chargeReport/pageList/export", "takeBranchCode", "00010");

        clickRow(table, 0);
        // Branch 1's two waybills; not branch 2's.
        View waybills = nextTable(screen, R.id.layout_salesman);
        holds(waybills, 2);
        linedUp(waybills, "运单号", "W1");
        org.junit.Assert.assertEquals("101", totalUnder(waybills, "代收款已发放")); // 60 + 41, under its own header
    }

    @Test
    public void aClearedSortGoesBackToTheShippingBranch() {
        CollectionServiceStatisticsActivity screen = openFromTile("代收手续费", CollectionServiceStatisticsActivity.class);
        View table = tabTable(screen, R.id.fl_fragment_advancefreight, 0, R.id.layout_salesman);
        reachable(R.id.pop_query_btn);
        query();
        shows(table, 25, "Branch 1");
        // The branch header's sort cycle: ascending, descending, none; as a user waits for the
        // table to stop refreshing before the next tap (a tap during a refresh reloads nothing).
        SmartRefreshLayout refresh = table.findViewById(R.id.mytablelayout_refresh);
        for (int i = 0; i < 3; i++) {
            Object before = server.lastRequest("chargeReport/pageList/export");
            table.findViewById(R.id.tv_title_ll).performClick();
            await(() -> server.lastRequest("chargeReport/pageList/export") != before
                    && refresh.getState() == RefreshState.None);
        }
        org.junit.Assert.assertEquals("takeOrgId", sortedBy());
    }

    private Object sortedBy() {
        java.util.Map<?, ?> paging = (java.util.Map<?, ?>) server.lastRequest("chargeReport/pageList/export").get("pagingConfig");
        return paging.get("property");
    }
}
