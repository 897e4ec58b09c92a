/*
 * Seeds the stockStatistics collection with 30 arrival-stock branch rows, each paired with one
 * waybill, and two in-transit hub rows, then drives the 库存统计 screen. The first test covers paging,
 * sorting and the detail on the arrival tab, then the in-transit tab with an organisation-type
 * filter, and checks the order type and status sent in the requests. The second test seeds
 * ship-stock rows of Branch 41 and follows them into their detail.
 */
package com.vallania.yjwl_inside.ui.statistics;

import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.EntrepotStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;
import static org.junit.Assert.assertEquals;

/** ST2: stock statistics by arrival branch (paged, sorted, a branch's waybills), then the in-transit tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EntrepotStatisticsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend("stockStatistics");
        // Each branch's row and the waybill it counts (the page lists the rows, the detail the waybills).
        for (int i = 1; i <= 30; i++) {
            // num is 31 - i, so Branch 1 carries 30 pieces and Branch 30 carries 1, which is the
            // row the piece sort later puts first.
            server.add("stockStatistics", row("stockType", "ARRIVE_STOCK_COUNT", "arriveOrg", "Branch " + i,
                    "orderNum", 1, "num", 31 - i, "receipt", false));
            server.add("stockStatistics", row("stockType", "ARRIVE_STOCK_COUNT", "arriveOrg", "Branch " + i,
                    "orderNo", "W" + i, "orderNum", 1, "num", 31 - i, "receipt", false));
        }
        for (int i = 1; i <= 2; i++) {
            // Hub 2 alone is typed FB, so the FB filter later leaves one row of the two.
            server.add("stockStatistics", row("stockType", "CURRENT_STOCK_COUNT", "currentOrg", "Hub " + i, "currentTypeCode", i == 2 ? "FB" : "WD",
                    "orderNum", 1, "num", 1, "receipt", false));
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void stockByArrivalPagedSortedWithDetailThenInTransit() {
        EntrepotStatisticsActivity screen = openFromTile("库存统计", EntrepotStatisticsActivity.class);
        View arrive = screen.findViewById(R.id.mytablayout_entrepot);
        reachable(R.id.pop_query_btn);
        queryLast(R.id.pop_query_btn);
        follows(R.id.pop_order_status, R.id.pop_take_company_type);
        // Order type option 1 goes out as NORMAL, as the next request check shows.
        choose(R.id.pop_order_type, 1); // 正常运单
        query();
        asked(server, "stockStatistics/pageList", "orderType", "NORMAL");
        shows(arrive, 25, "Branch 1");
        linedUp(arrive);
        nextPageThenSort(arrive, 30, "件数", 25);
        assertEquals("Branch 30", firstRow(arrive));

        clickRow(arrive, 0);
        // The detail's first page holds 25 of the 30 seeded waybill rows, W1 first.
        shows(nextTable(screen, R.id.mytablayout_entrepot_info), 25, "W1");

        tap(screen, R.id.ll_entrepot_statistice_way);
        reachable(R.id.pop_query_btn);
        // On the in-transit tab the arrival start time field is not shown.
        hidden(R.id.pop_arrive_start_time);
        query();
        View way = tabTable(screen, R.id.fl_entrepot_statistics, 1, R.id.mytablayout_entrepot);
        shows(way, 2, "Hub 1");

        // Only hubs of the type the user picks, 分拨中心 (FB).
        scope = screen;
        tap(screen, R.id.tv_btn_filtrate_way);
        chooseType(R.id.organselect_current, 2);
        reachable(R.id.pop_query_btn);
        query();
        shows(way, 1, "Hub 2");
        asked(server, "stockStatistics/pageList", "currentTypeCode", "FB");

        // The waybill type and state the user picks, 回单运单 and 退货运单.
        tap(screen, R.id.tv_btn_filtrate_way);
        // Type option 2 goes out as RECEIPT and status option 1 as BACK.
        choose(R.id.pop_order_type, 2);
        choose(R.id.pop_order_status, 1);
        query();
        asked(server, "stockStatistics/pageList", "orderType", "RECEIPT");
        asked(server, "stockStatistics/pageList", "orderStatus", "BACK");
    }

    @Test
    public void shipStockDetailListsTheBillingBranchsWaybills() {
        // Branch 41's stock: two waybills it billed, W42 lying at a hub by now.
        server.add("stockStatistics", row("stockType", "TAKE_STOCK_COUNT", "takeOrg", "Branch 41", "takeOrgId", 41, "orderNum", 2, "receipt", false));
        // W41 and W42 both name Branch 41 as billing branch but sit at different current
        // organisations, and the test expects both in the detail.
        for (int i : new int[] {41, 42}) {
            server.add("stockStatistics", row("stockType", "TAKE_STOCK_COUNT", "takeOrg", "Branch 41", "takeOrgId", 41,
                    "currentOrgId", i, "orderNo", "W" + i, "orderNum", 1, "receipt", false));
        }
        EntrepotStatisticsActivity screen = openFromTile("库存统计", EntrepotStatisticsActivity.class);
        query();
        tap(screen, R.id.ll_entrepot_statistice_ship);
        // Here type option 3 goes out as BACK, as the request check after the query shows.
        choose(R.id.pop_order_type, 3); // 退货运单
        choose(R.id.pop_order_status, 1); // 退货运单
        query();
        asked(server, "stockStatistics/pageList", "orderType", "BACK");
        asked(server, "stockStatistics/pageList", "orderStatus", "BACK");
        View ship = tabTable(screen, R.id.fl_entrepot_statistics, 1, R.id.mytablayout_entrepot);
        shows(ship, 1, "Branch 41");
        clickRow(ship, 0);
        shows(nextTable(screen, R.id.mytablayout_entrepot_info), 2, "W41");
        // The status chosen in the ship filter also goes out with the detail's request.
        asked(server, "stockStatistics/detailPageList", "orderStatus", "BACK");
    }
}
