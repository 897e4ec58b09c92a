package com.vallania.yjwl_inside.ui.statistics;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.ui.statistics.activity.AdvanceFreightStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;
import static org.junit.Assert.assertEquals;

/**
 * ST18: advanced freight by waybill and by grant batch, then a batch's waybills. The three queries
 * read one collection of the stand-in (advance/V2/...): a grant batch row and the waybills it
 * paid, whose grantId is the batch's id.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvanceFreightStatisticsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend("advance");
        server.add("advance", row("id", 500, "batchNo", "B1", "branchOrgName", "East Branch", "orderNo", "2",
                "grantAmount", 10));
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
        ViewGroup tabs = screen.findViewById(R.id.fl_fragment_advancefreight);
        View waybills = tabs.getChildAt(0).findViewById(R.id.mytablayout_arrival);
        query();
        await(() -> rows(waybills) == 25);
        loadMore(waybills);
        await(() -> rows(waybills) == 27);
        sortBy(waybills, "批次编号");
        await(() -> rows(waybills) == 25);

        screen.findViewById(R.id.tv_btn_advancefreight_filtrate).performClick();
        idle();
        type(R.id.advance_query_orderNo, "W3");
        query();
        await(() -> rows(waybills) == 1);
        assertEquals("W3", firstRow(waybills));
        asked(server, "advance/V2/query", "orderNo", "W3");

        screen.findViewById(R.id.ll_advancefreight_statistice_batch).performClick();
        idle();
        View batches = tabs.getChildAt(1).findViewById(R.id.mytablayout_arrival);
        type(R.id.advance_query_batch, "B1");
        query();
        await(() -> rows(batches) == 3);
        assertEquals("East Branch", firstRow(batches));

        clickCell(batches, 0, R.id.tv_item_advance_content_12);
        Activity batch = next(screen);
        View paid = batch.findViewById(R.id.mytablayout_not_takedelivery);
        await(() -> rows(paid) == 3);
        assertEquals("2", firstRow(paid));
    }
}
