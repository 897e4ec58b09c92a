package com.vallania.yjwl_inside.ui.statistics;

import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.DistributionWarehousingStatisticsActivity;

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
 * ST30 (入库扫描率): inbound scan rates by storehouse, then the missed receipts of one outbound
 * branch. Both read one collection of the stand-in (scanRate/V2/...): the rate rows, and the
 * missed pieces, which carry the outbound branch's id and the receipt flag the receipt column asks
 * for (the rate rows carry receipt false). The rate page lists the rows alone, the detail the pieces.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class InboundScanRateTest {
    private BackendServer server;
    private final Calendar earlier = Calendar.getInstance();

    @Before
    public void setUp() {
        server = backend("scanRate");
        // The filter's day is today unless picked; store 1's rate is of an earlier day.
        earlier.add(Calendar.DATE, -3);
        scanRates(server, "outOrgId", earlier);
        // Beside the rows, the missed pieces scanned at branch 1's outbound (one a receipt, one not): the detail's, not the page's.
        server.add("scanRate", row("scanOrderSubNo", "W1-1", "outOrgId", 1, "selTime", day(earlier), "receipt", true));
        server.add("scanRate", row("scanOrderSubNo", "W1-2", "outOrgId", 1, "selTime", day(earlier), "receipt", false, "storehouseInto", "Store 1"));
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
        reachable(R.id.pop_distribution_warehousing_btn);
        queryLast(R.id.pop_distribution_warehousing_btn);
        click(R.id.pop_distribution_warehousing_btn);
        shows(table, 25, "Store 2");
        linedUp(table);
        nextPageThenSort(table, 26, "开单数", 25);

        tap(screen, R.id.app_title_right_txt);
        pickDate(R.id.pop_distribution_warehousing_selTime, earlier);
        reachable(R.id.pop_distribution_warehousing_btn);
        click(R.id.pop_distribution_warehousing_btn);
        shows(table, 1, "Store 1");
        asked(server, "scanRate/V2/pageListFB", "selTime", day(earlier));
        clickCell(table, 0, R.id.item_distribution_warehousing_content9_2);
        View missed = nextTable(screen, R.id.mytablayout_online_pay);
        holds(missed, 1);
        linedUp(missed, "子单号", "W1-1");
    }
}
