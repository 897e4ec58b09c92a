package com.vallania.yjwl_inside.ui.statistics;

import android.view.View;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.CollectionSettleStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;
import static org.junit.Assert.assertEquals;

/**
 * ST25 (代收结算): the collection settled by the user's branch with each branch, then the waybills of
 * one settlement. Both
 * read one collection of the stand-in (branchCollectSettle/...): the settlement rows, and the
 * waybills, which carry the branch numbers of their settlement; the report's page lists the
 * settlements alone, the detail the waybills alone. The screen asks for pages of 10.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CollectionSettleStatisticsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend("branchCollectSettle");
        server.add("org", row("name", "West Office", "orgCode", "00020"));
        // The filter's paying branch is the user's own (seed: Head Office, 00010) unless changed.
        for (int i = 1; i <= 26; i++) {
            server.add("branchCollectSettle", row("outBranchOrg", "Head Office", "outBranchOrgNo", "00010",
                    "inBranchOrg", "Branch " + i, "inBranchOrgNo", "IN" + i, "totalSettleAmount", 50 + i));
        }
        server.add("branchCollectSettle", row("outBranchOrg", "West Office", "outBranchOrgNo", "00020",
                "inBranchOrg", "Branch 1", "inBranchOrgNo", "IN1", "totalSettleAmount", 5));
        for (int i = 1; i <= 3; i++) {
            server.add("branchCollectSettle", row("orderNo", "W" + i, "outBranchOrgNo", "00010",
                    "inBranchOrgNo", i <= 2 ? "IN1" : "IN2", "takeOrg", "Head Office"));
        }
        server.add("branchCollectSettle", row("orderNo", "W4", "outBranchOrgNo", "00020", "inBranchOrgNo", "IN1", "takeOrg", "West Office"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void settlementByBranchAndItsWaybills() {
        CollectionSettleStatisticsActivity screen = openFromTile("代收结算", CollectionSettleStatisticsActivity.class);
        View table = screen.findViewById(R.id.layout_salesman);
        // The filter's query button says what it does (it is not left blank).
        assertEquals("查询", ((TextView) window(R.id.pop_query_btn).findViewById(R.id.pop_query_btn)).getText().toString());
        reachable(R.id.pop_query_btn);
        query();
        shows(table, 10, "Head Office");
        linedUp(table);
        nextPageThenSort(table, 20, "入账分公司", 10);

        clickCell(table, 0, R.id.item_divide_settle_content2);
        // The two waybills of the settlement with Branch 1; none of Branch 2, none of West Office's.
        View waybills = nextTable(screen, R.id.layout_salesman);
        holds(waybills, 2);
        linedUp(waybills, "运单号", "W1");

        // The user changes the paying branch to West Office.
        tap(screen, R.id.app_title_right_txt);
        choose(R.id.pop_out_company_type, 1);
        reachable(R.id.pop_query_btn);
        query();
        shows(table, 1, "West Office");
        asked(server, "branchCollectSettle/pageList", "outBranchOrgNo", "00020");
    }
}
