/*
 * Drives the arrival report (到货统计). Rows for Branches 1 to 29 are billed today, while Branch 30's
 * row and its two waybills, W30 and W31, are billed ten days ago. Today's default range is
 * queried, paged and sorted, and the 平均运费 total is checked. The filter is then set to the earlier
 * day and a branch. Branch 30's detail lists its waybills, narrows them by number, and groups them
 * by shipping branch.
 */
package com.vallania.yjwl_inside.ui.statistics;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.ui.statistics.activity.ArrivalStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;
import static org.junit.Assert.assertEquals;

/** ST1: arrival statistics by branch, then one branch's waybills and its grouping by shipping branch. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ArrivalStatisticsTest {
    private BackendServer server;
    /**
     * Moved back ten days in setUp; it marks the day that only Branch 30's rows use.
     */
    private final Calendar earlier = Calendar.getInstance();

    @Before
    public void setUp() {
        server = backend("arrivalStatistics");
        earlier.add(Calendar.DAY_OF_MONTH, -10);
        // The filter's billing dates (today unless picked) bound the rows' billingDate: the row of
        // ten days ago lies outside them, and alone inside a range of its own day.
        for (int i = 1; i <= 30; i++) {
            // Branch i carries a transportCharge and averageFreight of i and one waybill each.
            // Branch 30 alone has arriveOrgId 11 and the earlier date.
            server.add("arrivalStatistics", row("arriveOrg", "Branch " + i, "arriveOrgId", i == 30 ? 11 : i, "takeOrg", "Head Office",
                    "orderNum", 1, "num", 2, "transportCharge", i, "averageFreight", i, "receipt", false,
                    "billingDate", (i == 30 ? day(earlier) : day(Calendar.getInstance())) + " 10:00:00"));
        }
        // Branch 30's waybill, which its detail lists (the report's page lists the rows alone).
        server.add("arrivalStatistics", row("arriveOrg", "Branch 30", "arriveOrgId", 11, "takeOrg", "Head Office", "orderNo", "W30",
                "orderNum", 1, "num", 2, "transportCharge", 30, "receipt", false, "billingDate", day(earlier) + " 10:00:00"));
        // A second waybill of Branch 30, so the detail has two rows to list and to filter down to
        // W31.
        server.add("arrivalStatistics", row("arriveOrg", "Branch 30", "arriveOrgId", 11, "takeOrg", "Head Office", "orderNo", "W31",
                "orderNum", 1, "num", 2, "transportCharge", 30, "receipt", false, "billingDate", day(earlier) + " 10:00:00"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void arrivalsByBranchFilterPageSortAndDetail() {
        ArrivalStatisticsActivity screen = openFromTile("到货统计", ArrivalStatisticsActivity.class);
        View table = screen.findViewById(R.id.mytablayout_arrival);
        reachable(R.id.pop_query_btn);
        query();
        // Today's range holds Branches 1 to 29; the first page shows 25 of them.
        shows(table, 25, "Branch 1");
        linedUp(table);
        // 平均运费's total is the summed freight over the summed waybills (435 / 29), not the averages' sum.
        android.support.v7.widget.RecyclerView totals = table.findViewById(R.id.recycler_total_bottom);
        // The totals row is laid out very wide, so that every total cell exists as a child and
        // child 6 can be read.
        layout(totals, 100000, 200);
        assertEquals("15.0", ((TextView) totals.getChildAt(6).findViewById(R.id.tv_item_arrival_title)).getText().toString());
        // The total is 29, because Branch 30's row falls outside today's range.
        nextPageThenSort(table, 29, "件数", 25);

        tap(screen, R.id.app_title_right_txt);
        // The organisation picker is given "E", and the field is then expected to read East
        // Branch.
        pickOrganisation(screen, R.id.organselect_arrive, "E");
        assertEquals("East Branch", ((TextView) window(R.id.organselect_arrive).findViewById(R.id.organselect_arrive)
                .findViewById(R.id.organ_select)).getText().toString());
        pickDate(R.id.pop_start_time, earlier);
        pickDate(R.id.pop_end_time, earlier);
        reachable(R.id.pop_query_btn);
        query();
        shows(table, 1, "Branch 30");
        // The start bound is sent to the export path of the page list as the picked day at
        // 00:00:00.
        asked(server, "arrivalStatistics/pageList/export", "startBillingDate", day(earlier) + " 00:00:00");

        // Row 0 is Branch 30; its detail lists its two waybills, W30 and W31.
        clickRow(table, 0);
        Activity detail = next(screen);
        shows(detail.findViewById(R.id.mytablayout_arrival), 2, "W30");
        linedUp(detail.findViewById(R.id.mytablayout_arrival));
        // Its 运单号 filter narrows the waybills.
        tap(detail, R.id.tv_btn_filtrate);
        type(R.id.ed_orderno, "W31");
        query();
        shows(detail.findViewById(R.id.mytablayout_arrival), 1, "W31");

        // The grouping tab holds one row, because both waybills were taken at Head Office.
        tap(detail, R.id.ll_takegoods_statistice_info_arriveorg);
        shows(tabTable(detail, R.id.input_parent_fl, 1, R.id.mytablayout_arrival), 1, "Head Office");
        linedUp(tabTable(detail, R.id.input_parent_fl, 1, R.id.mytablayout_arrival));
    }
}
