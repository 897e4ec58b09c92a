package com.vallania.yjwl_inside.ui.statistics;

import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.DistributionWarehouseStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;

/**
 * ST31 (出库扫描率): outbound scan rates by storehouse (its first tab), then the missed receipts of
 * one storehouse. Both read one collection of the stand-in (scanRate/V2/...): the rate rows, and the
 * missed pieces, which carry the storehouse's id and the receipt flag the receipt column asks
 * for (the rate rows carry receipt false). The rate page lists the rows alone, the detail the pieces.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OutboundScanRateTest {
    private BackendServer server;
    private final Calendar earlier = Calendar.getInstance();

    @Before
    public void setUp() {
        server = backend("scanRate");
        // The filter's day is today unless picked; store 1's rate is of an earlier day.
        earlier.add(Calendar.DATE, -3);
        scanRates(server, "intoOrgId", earlier);
        // Beside the rows, the missed pieces of store 1 (one a receipt, one not): the detail's, not the page's.
        server.add("scanRate", row("scanOrderSubNo", "W1-1", "intoOrgId", 1, "selTime", day(earlier), "receipt", true));
        server.add("scanRate", row("scanOrderSubNo", "W1-2", "intoOrgId", 1, "selTime", day(earlier), "receipt", false, "storehouseInto", "Store 1"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void outboundScanRateByStorehouseAndMissedReceipts() {
        DistributionWarehouseStatisticsActivity screen = openFromTile(0, "出库扫描率", DistributionWarehouseStatisticsActivity.class);
        View table = tabTable(screen, R.id.input_parent_fl, 0, R.id.mytablayout_online_pay);
        // The filter opens once the organisation list (org/findFBZXList) has come back.
        reachable(R.id.pop_distribution_warehouse_btn);
        hidden(R.id.organ_select_arrive, R.id.pop_distribution_warehouse_company_take, R.id.pop_distribution_warehouse_intoTime); // the last two: rows the code never fills
        click(R.id.pop_distribution_warehouse_btn);
        shows(table, 25, "Store 2");
        linedUp(table);
        nextPageThenSort(table, 26, "开单数", 25);

        tap(screen, R.id.tv_btn_filtrate_putin);
        pickDate(R.id.pop_distribution_warehouse_selTime, earlier);
        reachable(R.id.pop_distribution_warehouse_btn);
        click(R.id.pop_distribution_warehouse_btn);
        shows(table, 1, "Store 1");
        asked(server, "scanRate/V2/pageList", "selTime", day(earlier));
        clickCell(table, 0, R.id.item_distribution_warehouse_content11_2);
        View missed = nextTable(screen, R.id.mytablayout_online_pay);
        holds(missed, 1);
        linedUp(missed, "子单号", "W1-1");
    }
}
