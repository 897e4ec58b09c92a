package com.vallania.yjwl_inside.ui.statistics;

import android.app.Activity;
import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.DistributionWarehousingStatisticsActivity;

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
 * ST30 (入库扫描率): inbound scan rates by storehouse, then the missed receipts of one outbound
 * branch. Both read one collection of the stand-in (scanRate/V2/...): the rate rows, and the
 * missed pieces, which carry the outbound branch's id and the receipt flag the receipt column asks
 * for (the rate rows carry receipt false).
 */
@RunWith(RobolectricTestRunner.class)
public class InboundScanRateTest {
    private BackendServer server;
    private final Calendar earlier = Calendar.getInstance();

    @Before
    public void setUp() {
        server = backend("scanRate");
        // The filter's day is today unless picked; store 1's rate is of an earlier day.
        earlier.add(Calendar.DATE, -3);
        for (int i = 1; i <= 27; i++) {
            server.add("scanRate", row("storehouseInto", "Store " + i, "storehouseOut", "Head Office", "outOrgId", i,
                    "selTime", day(i == 1 ? earlier : Calendar.getInstance()),
                    "orderOddNum", 10, "sweepLeakageNum", 2, "sweepLeakageReceiptNum", 1, "receipt", false));
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void inboundScanRateByStorehouseAndMissedReceipts() {
        DistributionWarehousingStatisticsActivity screen = openFromTile(0, "入库扫描率", DistributionWarehousingStatisticsActivity.class);
        View table = screen.findViewById(R.id.mytablayout_online_pay);
        // The filter opens once the organisation list (org/findFBZXList) has come back.
        click(R.id.pop_distribution_warehousing_btn);
        await(() -> rows(table) == 25);
        assertEquals("Store 2", firstRow(table));
        loadMore(table);
        await(() -> rows(table) == 26);
        sortBy(table, "开单数");
        await(() -> rows(table) == 25);

        screen.findViewById(R.id.app_title_right_txt).performClick();
        pickDate(R.id.pop_distribution_warehousing_selTime, earlier.get(Calendar.YEAR), earlier.get(Calendar.MONTH) + 1, earlier.get(Calendar.DAY_OF_MONTH));
        click(R.id.pop_distribution_warehousing_btn);
        await(() -> rows(table) == 1);
        assertEquals("Store 1", firstRow(table));
        asked(server, "scanRate/V2/pageListFB", "selTime", day(earlier));

        // The missed pieces scanned at branch 1's outbound: one a receipt, one not.
        server.add("scanRate", row("scanOrderSubNo", "W1-1", "outOrgId", 1, "receipt", true));
        server.add("scanRate", row("scanOrderSubNo", "W1-2", "outOrgId", 1, "receipt", false, "storehouseInto", "Store 1"));
        clickCell(table, 0, R.id.item_distribution_warehousing_content9_2);
        Activity detail = next(screen);
        View missed = detail.findViewById(R.id.mytablayout_online_pay);
        await(() -> rows(missed) == 1);
        assertEquals("W1-1", firstRow(missed));
    }
}
