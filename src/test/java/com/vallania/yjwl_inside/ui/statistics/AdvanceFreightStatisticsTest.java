/*
 * Drives the advanced-freight report (垫付运费查询) over one collection: one grant batch row and 26
 * waybill rows. The waybill tab is queried, paged and sorted, then filtered by waybill number, and
 * the request parameter is checked. The batch tab is then filtered to B1, some filter fields are
 * checked as hidden, and a cell of the batch row is opened to list the batch's waybills.
 */
package com.vallania.yjwl_inside.ui.statistics;

import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.ui.statistics.activity.AdvanceFreightStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;

/**
 * ST18: advanced freight by waybill and by grant batch, then a batch's waybills. The three queries
 * read one collection of the stand-in (advance/V2/...): a grant batch row and the waybills it
 * paid, whose grantId is the batch's id.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AdvanceFreightStatisticsTest {
    /**
     * The backend is created in setUp and stopped in tearDown for each test.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend("advance");
        // Batch B1 has id 500; the waybills whose grantId is 500 are the ones this batch paid.
        server.add("advance", row("id", 500, "batchNo", "B1", "branchOrgName", "East Branch", "orderNo", "B1",
                "orderCount", 2, "grantAmount", 10));
        // W1 and W2 go to B1 (grantId 500); W3 to W26 go to B2 (grantId 600). With 26 waybills, a
        // page of 25 leaves one row for the second page.
        for (int i = 1; i <= 26; i++) {
            server.add("advance", row("orderNo", "W" + i, "takeOrg", "Head Office", "advanceFreight", 5,
                    "batchNo", i <= 2 ? "B1" : "B2", "grantId", i <= 2 ? 500 : 600));
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void advancedFreightByWaybillAndByBatch() {
        AdvanceFreightStatisticsActivity screen = openFromTile("垫付运费查询", AdvanceFreightStatisticsActivity.class);
        View waybills = tabTable(screen, R.id.fl_fragment_advancefreight, 0, R.id.mytablayout_arrival);
        reachable(R.id.pop_query_btn);
        query();
        // The first page holds 25 of the 26 waybills, and nextPageThenSort then expects 26 in
        // total, sorting by 批次编号.
        holds(waybills, 25);
        linedUp(waybills);
        nextPageThenSort(waybills, 26, "批次编号", 25);

        tap(screen, R.id.tv_btn_advancefreight_filtrate);
        // The waybill-number filter must narrow the table to W3 alone, and the request must carry
        // orderNo=W3.
        type(R.id.advance_query_orderNo, "W3");
        reachable(R.id.pop_query_btn);
        query();
        shows(waybills, 1, "W3");
        asked(server, "advance/V2/query", "orderNo", "W3");

        tap(screen, R.id.ll_advancefreight_statistice_batch);
        View batches = tabTable(screen, R.id.fl_fragment_advancefreight, 1, R.id.mytablayout_arrival);
        type(R.id.advance_query_batch, "B1");
        // These filter fields belong to the waybill query and are expected to be hidden on the
        // batch tab.
        hidden(R.id.tv_issueStatus, R.id.inputview_date_take_start, R.id.organ_select_take);
        reachable(R.id.pop_query_btn);
        query();
        // The B1 filter leaves only the batch row, which shows its branch, East Branch.
        shows(batches, 1, "East Branch");

        // Opening the batch's cell lists its waybills: two rows (W1, W2), because only they have
        // grantId 500.
        clickCell(batches, 0, R.id.tv_item_advance_content_12);
        shows(nextTable(screen, R.id.mytablayout_not_takedelivery), 2, "W1"); // the batch's waybills, not the batch
    }
}
