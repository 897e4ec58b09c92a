/*
 * Exercises the collection-on-delivery screen through its waybill tab and its batch tab, both fed
 * from one "collect" collection on a BackendServer seeded in setUp. The first test pages and sorts
 * the waybill list, filters it by waybill number, switches to the batch tab, filters by batch
 * number and opens that batch's waybills. The second test adds its own rows to show that the
 * waybill tab follows the issue-date range picked in the filter. Each test gets a fresh server,
 * which tearDown stops.
 */
package com.vallania.yjwl_inside.ui.statistics;

import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.CollectionStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;

/**
 * ST22 (代收查询): collection on delivery by waybill and by payout batch, then a batch's waybills.
 * The three queries read one collection of the stand-in (collect/...): a payout batch row and the
 * waybills it paid, whose collectAmountGrantId is the batch's id; the waybill tab lists the
 * waybills alone, the batch tab the batches alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CollectionStatisticsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend("collect");
        // This batch row's batchId 500 is the value the first two waybills carry as
        // collectAmountGrantId, which is how the batch detail finds them.
        server.add("collect", row("batchId", 500, "batchNo", "B1", "orgName", "East Branch", "branchOrgName", "East"));
        for (int i = 1; i <= 26; i++) {
            // W1 and W2 belong to batch 500 (B1), and W3 to W26 belong to batch 600 (B2). The 26
            // waybills fill one page of 25 plus one more, and B1's detail later expects exactly 2.
            server.add("collect", row("orderNo", "W" + i, "collectAmount", 100 + i,
                    "batchNo", i <= 2 ? "B1" : "B2", "collectAmountGrantId", i <= 2 ? 500 : 600));
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void collectionByWaybillAndByBatch() {
        CollectionStatisticsActivity screen = openFromTile("代收查询", CollectionStatisticsActivity.class);
        View waybills = tabTable(screen, R.id.fl_fragment_collection, 0, R.id.mytablayout_arrival);
        reachable(R.id.pop_query_btn);
        query();
        holds(waybills, 25);
        nextPageThenSort(waybills, 26, "批次编号", 25);

        tap(screen, R.id.tv_btn_collection_filtrate);
        type(R.id.advance_query_orderNo, "W3");
        reachable(R.id.pop_query_btn);
        query();
        shows(waybills, 1, "W3");
        asked(server, "collect/getAllCollectAmountReport", "orderNo", "W3");

        tap(screen, R.id.ll_collection_statistice_batch);
        View batches = tabTable(screen, R.id.fl_fragment_collection, 1, R.id.mytablayout_arrival);
        type(R.id.advance_query_batch, "B1");
        hidden(R.id.ed_bigno, R.id.organ_select_take, R.id.inputview_date_take_start);
        reachable(R.id.pop_query_btn);
        query();
        shows(batches, 1, "B1");
        linedUp(batches, "分公司", "East");

        clickRow(batches, 0);
        // The batch's two waybills (not the batch row, which carries no grant id); none of batch 600.
        View paid = nextTable(screen, R.id.mytablayout_not_takedelivery);
        holds(paid, 2);
        linedUp(paid, "运单号", "W1");
    }

    @Test
    public void theWaybillTabShowsTheWaybillsOfItsBillingAndPayDates() {
        java.util.Calendar monthAgo = java.util.Calendar.getInstance();
        monthAgo.add(java.util.Calendar.MONTH, -1);
        String today = day(java.util.Calendar.getInstance()) + " 09:00:00", earlier = day(monthAgo) + " 09:00:00";
        // T1, T2 and T3 each mix today and a month ago differently across billingDate and
        // collectAmountPayDate. The default filter finds two of them, and once the issue range is
        // set to today, only T1, which has both dates today, is expected.
        server.add("collect", row("orderNo", "T1", "batchNo", "B9", "billingDate", today, "collectAmountPayDate", today));
        server.add("collect", row("orderNo", "T2", "batchNo", "B9", "billingDate", earlier, "collectAmountPayDate", today));
        server.add("collect", row("orderNo", "T3", "batchNo", "B9", "billingDate", today, "collectAmountPayDate", earlier));
        CollectionStatisticsActivity screen = openFromTile("代收查询", CollectionStatisticsActivity.class);
        View waybills = tabTable(screen, R.id.fl_fragment_collection, 0, R.id.mytablayout_arrival);
        type(R.id.advance_query_batch, "B9");
        query();
        holds(waybills, 2);

        tap(screen, R.id.tv_btn_collection_filtrate);
        pickDate(R.id.inputview_date_issue_start, java.util.Calendar.getInstance());
        pickDate(R.id.inputview_date_issue_end, java.util.Calendar.getInstance());
        query();
        shows(waybills, 1, "T1");
    }
}
