/*
 * Drives the branch advance-payment report (部门预付款). Thirty balance rows are listed, paged and
 * sorted by balance, and a branch's row opens its movements. Those movements are filtered by trade
 * number and date, and the request's start date is checked. Back on the report, a branch-company
 * filter must narrow the list to the one branch in that company and send branchOrg.
 */
package com.vallania.yjwl_inside.ui.statistics;

import android.app.Activity;
import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.ui.statistics.activity.AdvanceStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;

/** ST23: branch advance-payment balances by branch company, then the movements of a branch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AdvanceStatisticsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        // Two collections are served: the balances for the report and the movements for its detail
        // screen.
        server = backend("orgAdvanceBalance", "orgAdvanceDetail");
        // All 30 branches hold a balance of 100. Only Branch 30 belongs to branch company 00010,
        // so filtering by that company should leave it alone.
        for (int i = 1; i <= 30; i++) {
            server.add("orgAdvanceBalance", row("orgId", i, "orgName", "Branch " + i, "orgTypeName", "Branch",
                    "balance", 100, "branchOrg", i == 30 ? "00010" : "00099"));
        }
        for (int i = 1; i <= 3; i++) {
            // Three movements, A1 to A3, all for orgId 1, which is the branch opened from the
            // report's first row.
            server.add("orgAdvanceDetail", row("orgId", 1, "tradeNo", "A" + i, "typeAsStr", "Recharge " + i, "amount", 10));
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void advanceBalancesFilterPageSortAndMovements() {
        AdvanceStatisticsActivity screen = openFromTile("部门预付款", AdvanceStatisticsActivity.class);
        View table = screen.findViewById(R.id.layout_advance);
        reachable(R.id.pop_advance_btn);
        click(R.id.pop_advance_btn);
        // 25 of the 30 rows fill the first page, and nextPageThenSort then expects 30 in total.
        shows(table, 25, "Branch 1");
        linedUp(table);
        nextPageThenSort(table, 30, "预付款余额", 25);

        // Row 0 is Branch 1 (orgId 1), the only branch with movements.
        clickCell(table, 0, R.id.item_advance_content3);
        Activity movements = next(screen);
        View detail = movements.findViewById(R.id.layout_advance_info);
        shows(detail, 3, "Recharge 3"); // newest first
        tap(movements, R.id.app_title_right_txt);
        // Filtering by trade number A2 should leave its single movement, "Recharge 2".
        type(R.id.pop_advance_info_outTradeNo, "A2");
        reachable(R.id.pop_advance_info_btn);
        // The end-date field is expected to follow the start-date field.
        follows(R.id.pop_advance_info_createStartTime, R.id.pop_advance_info_createEndTime);
        click(R.id.pop_advance_info_btn);
        shows(detail, 1, "Recharge 2");
        // The filter's bounds carry their times once: the 1st of the month at 00:00:00.
        asked(server, "orgAdvanceDetail/pageList", "startDate", new java.text.SimpleDateFormat("yyyy-MM").format(new java.util.Date()) + "-01 00:00:00");

        tap(screen, R.id.app_title_right_txt);
        // The company list's item 1 is expected to send branchOrg=00010, as the assertion below
        // checks.
        choose(R.id.pop_advance_company_take, 1);
        reachable(R.id.pop_advance_btn);
        click(R.id.pop_advance_btn);
        shows(table, 1, "Branch 30");
        asked(server, "orgAdvanceBalance/pageList", "branchOrg", "00010");
    }
}
