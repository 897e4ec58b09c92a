package com.vallania.yjwl_inside.ui.statistics;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.DivideProfitStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;
import static org.junit.Assert.assertEquals;

/**
 * ST19 (分成查询): profit shares by waybill and by grant batch, then a batch's waybills. The three
 * queries read one collection of the stand-in (orderProfit/...): a grant batch row and the
 * waybills whose shares it paid, whose batchId is the batch's id (the batch row carries its
 * waybill count under orderNo, so that a waybill query by number leaves it out).
 */
@RunWith(RobolectricTestRunner.class)
public class DivideProfitStatisticsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend("orderProfit");
        server.add("orderProfit", row("id", 500, "batchNo", "B1", "orderNo", "2", "nodeOrgName", "East Branch", "grantAmount", 10));
        for (int i = 1; i <= 26; i++) {
            server.add("orderProfit", row("orderNo", "W" + i, "nodeOrgName", "East Branch", "proportionAmount", 5,
                    "batchNo", i <= 2 ? "B1" : "B2", "batchId", i <= 2 ? 500 : 600));
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void profitSharesByWaybillAndByBatch() {
        DivideProfitStatisticsActivity screen = openFromTile("分成查询", DivideProfitStatisticsActivity.class);
        ViewGroup tabs = screen.findViewById(R.id.fl_fragment_advancefreight);
        View waybills = tabs.getChildAt(0).findViewById(R.id.mytablayout_arrival);
        query();
        await(() -> rows(waybills) == 25);
        loadMore(waybills);
        await(() -> rows(waybills) == 27);
        sortBy(waybills, "分成金额");
        await(() -> rows(waybills) == 25);

        screen.findViewById(R.id.tv_btn_advancefreight_filtrate).performClick();
        idle();
        type(R.id.advance_query_orderNo, "W3");
        query();
        await(() -> rows(waybills) == 1);
        assertEquals("W3", firstRow(waybills));
        asked(server, "orderProfit/findProfitList", "orderNo", "W3");

        screen.findViewById(R.id.ll_advancefreight_statistice_batch).performClick();
        idle();
        View batches = tabs.getChildAt(1).findViewById(R.id.mytablayout_arrival);
        type(R.id.advance_query_batch, "B1");
        query();
        await(() -> rows(batches) == 3);
        assertEquals("B1", firstRow(batches));

        clickCell(batches, 0, R.id.tv_item_advance_content_2);
        Activity batch = next(screen);
        View paid = batch.findViewById(R.id.mytablayout_not_takedelivery);
        // The batch's two waybills (and the batch row, which carries no batchId); none of batch 600.
        await(() -> rows(paid) == 3);
    }
}
