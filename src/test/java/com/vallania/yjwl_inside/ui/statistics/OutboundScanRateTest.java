package com.vallania.yjwl_inside.ui.statistics;

import android.app.Activity;
import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.DistributionWarehouseStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;
import static org.junit.Assert.assertEquals;

/**
 * ST31 (出库扫描率): outbound scan rates by storehouse (its first tab), then the missed receipts of
 * one storehouse. Both read one collection of the stand-in (scanRate/V2/...): the rate rows, and the
 * missed pieces, which carry the storehouse's id and the receipt flag the receipt column asks
 * for (the rate rows carry receipt false).
 */
@RunWith(RobolectricTestRunner.class)
public class OutboundScanRateTest {
    private BackendServer server;
    private final Calendar earlier = Calendar.getInstance();

    @Before
    public void setUp() {
        server = backend("scanRate");
        // The filter's day is today unless picked; store 1's rate is of an earlier day.
        earlier.add(Calendar.DATE, -3);
        for (int i = 1; i <= 27; i++) {
            server.add("scanRate", row("storehouseInto", "Store " + i, "storehouseOut", "Head Office", "intoOrgId", i,
                    "selTime", day(i == 1 ? earlier : Calendar.getInstance()),
                    "orderOddNum", 10, "sweepLeakageNum", 2, "sweepLeakageReceiptNum", 1, "receipt", false));
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void outboundScanRateByStorehouseAndMissedReceipts() {
        DistributionWarehouseStatisticsActivity screen = openFromTile(0, "出库扫描率", DistributionWarehouseStatisticsActivity.class);
        View table = ((android.view.ViewGroup) screen.findViewById(R.id.input_parent_fl)).getChildAt(0).findViewById(R.id.mytablayout_online_pay);
        // The filter opens once the organisation list (org/findFBZXList) has come back.
        click(R.id.pop_distribution_warehouse_btn);
        await(() -> rows(table) == 25);
        assertEquals("Store 2", firstRow(table));
        loadMore(table);
        await(() -> rows(table) == 26);
        sortBy(table, "开单数");
        await(() -> rows(table) == 25);

        screen.findViewById(R.id.tv_btn_filtrate_putin).performClick();
        pickDate(R.id.pop_distribution_warehouse_selTime, earlier.get(Calendar.YEAR), earlier.get(Calendar.MONTH) + 1, earlier.get(Calendar.DAY_OF_MONTH));
        click(R.id.pop_distribution_warehouse_btn);
        await(() -> rows(table) == 1);
        assertEquals("Store 1", firstRow(table));
        asked(server, "scanRate/V2/pageList", "selTime", day(earlier));

        // The missed pieces of store 1: one a receipt, one not.
        server.add("scanRate", row("scanOrderSubNo", "W1-1", "intoOrgId", 1, "receipt", true));
        server.add("scanRate", row("scanOrderSubNo", "W1-2", "intoOrgId", 1, "receipt", false, "storehouseInto", "Store 1"));
        clickCell(table, 0, R.id.item_distribution_warehouse_content11_2);
        Activity detail = next(screen);
        View missed = detail.findViewById(R.id.mytablayout_online_pay);
        await(() -> rows(missed) == 1);
        assertEquals("W1-1", firstRow(missed));
    }
}
