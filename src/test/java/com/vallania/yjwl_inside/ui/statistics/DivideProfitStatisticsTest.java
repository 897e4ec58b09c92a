package com.vallania.yjwl_inside.ui.statistics;

import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.DivideProfitStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;

/**
 * ST19 (分成查询): profit shares by waybill and by grant batch, then a batch's waybills. The three
 * queries read one collection of the stand-in (orderProfit/...): a grant batch row and the
 * waybills whose shares it paid, whose batchId is the batch's id; the waybill tab lists the
 * waybills alone, the batch tab the batches alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DivideProfitStatisticsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend("orderProfit");
        server.add("orderProfit", row("id", 500, "batchNo", "B1", "nodeOrgName", "East Branch", "grantAmount", 10));
        for (int i = 1; i <= 26; i++) {
            server.add("orderProfit", row("orderNo", "W" + i, "nodeOrgName", "East Branch", "proportionAmount", 5,
                    "batchNo", i <= 2 ? "B1" : "B2", "batchId", i <= 2 ? 500 : 600,
                    "proportionReceiveFee", "1.00", "receiveFee", "3.00", "proportionDeliverFee", "2.00", "deliverFee", "4.00"));
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void profitSharesByWaybillAndByBatch() {
        DivideProfitStatisticsActivity screen = openFromTile("分成查询", DivideProfitStatisticsActivity.class);
        View waybills = tabTable(screen, R.id.fl_fragment_advancefreight, 0, R.id.mytablayout_arrival);
        hidden(R.id.big_customer_name);
        reachable(R.id.pop_query_btn);
        query();
        holds(waybills, 25);
        linedUp(waybills);
        nextPageThenSort(waybills, 26, "分成金额", 25);

        tap(screen, R.id.tv_btn_advancefreight_filtrate);
        type(R.id.advance_query_orderNo, "W3");
        reachable(R.id.pop_query_btn);
        query();
        shows(waybills, 1, "W3");
        asked(server, "orderProfit/findProfitList", "orderNo", "W3");

        tap(screen, R.id.ll_advancefreight_statistice_batch);
        View batches = tabTable(screen, R.id.fl_fragment_advancefreight, 1, R.id.mytablayout_arrival);
        type(R.id.advance_query_batch, "B1");
        hidden(R.id.tv_company_take, R.id.organ_select_divide, R.id.tv_billing_resource);
        reachable(R.id.pop_query_btn);
        query();
        shows(batches, 1, "B1");

        clickCell(batches, 0, R.id.tv_item_advance_content_2);
        // The batch's two waybills (not the batch row, which carries no batchId); none of batch 600.
        View batchWaybills = nextTable(screen, R.id.mytablayout_not_takedelivery);
        holds(batchWaybills, 2);
        linedUp(batchWaybills, "分成接货费", "1.00", "接货费", "3.00", "分成送货费", "2.00", "送货费", "4.00");
    }
}
