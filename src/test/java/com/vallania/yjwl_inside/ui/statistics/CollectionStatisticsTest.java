package com.vallania.yjwl_inside.ui.statistics;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.CollectionStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;
import static org.junit.Assert.assertEquals;

/**
 * ST22 (代收查询): collection on delivery by waybill and by payout batch, then a batch's waybills.
 * The three queries read one collection of the stand-in (collect/...): a payout batch row and the
 * waybills it paid, whose collectAmountGrantId is the batch's id.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectionStatisticsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend("collect");
        server.add("collect", row("batchId", 500, "batchNo", "B1", "orderNo", "2", "orgName", "East Branch"));
        for (int i = 1; i <= 26; i++) {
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
        ViewGroup tabs = screen.findViewById(R.id.fl_fragment_collection);
        View waybills = tabs.getChildAt(0).findViewById(R.id.mytablayout_arrival);
        query();
        await(() -> rows(waybills) == 25);
        loadMore(waybills);
        await(() -> rows(waybills) == 27);
        sortBy(waybills, "批次编号");
        await(() -> rows(waybills) == 25);

        screen.findViewById(R.id.tv_btn_collection_filtrate).performClick();
        idle();
        type(R.id.advance_query_orderNo, "W3");
        query();
        await(() -> rows(waybills) == 1);
        assertEquals("W3", firstRow(waybills));
        asked(server, "collect/getAllCollectAmountReport", "orderNo", "W3");

        screen.findViewById(R.id.ll_collection_statistice_batch).performClick();
        idle();
        View batches = tabs.getChildAt(1).findViewById(R.id.mytablayout_arrival);
        type(R.id.advance_query_batch, "B1");
        query();
        await(() -> rows(batches) == 3);
        assertEquals("B1", firstRow(batches));

        clickRow(batches, 0);
        Activity batch = next(screen);
        View paid = batch.findViewById(R.id.mytablayout_not_takedelivery);
        // The batch's two waybills (and the batch row, which carries no grant id); none of batch 600.
        await(() -> rows(paid) == 3);
    }
}
