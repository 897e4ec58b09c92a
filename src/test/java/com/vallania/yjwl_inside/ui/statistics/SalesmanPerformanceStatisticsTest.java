package com.vallania.yjwl_inside.ui.statistics;

import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.SalesmanPerformanceStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;
import static org.junit.Assert.assertEquals;

/** ST27: delivery performance by deliveryman (paged, sorted), then one deliveryman's waybills. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SalesmanPerformanceStatisticsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend("achievements");
        // The detail asks for the waybills of the deliveryman it was opened for (deliverymanId): Man 1's
        // S1, S29 and S30; the report's page lists the deliverymen's rows alone.
        for (int i = 1; i <= 28; i++) {
            server.add("achievements", row("deliveryman", "Man " + i, "deliverymanId", i, "orderNum", i == 1 ? 3 : 10 + i));
        }
        for (int i : new int[] {1, 29, 30}) {
            server.add("achievements", row("deliveryman", "Man 1", "deliverymanId", 1, "orderNo", "S" + i, "orderNum", 1));
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void deliveryPerformancePagedSortedThenWaybills() {
        // The tile passes the user's buttons of the menu (emp/menuButtonAuth).
        SalesmanPerformanceStatisticsActivity screen = openFromTile("派送统计", SalesmanPerformanceStatisticsActivity.class);
        View table = screen.findViewById(R.id.mytablayout_arrival);
        reachable(R.id.waybill_query_btn);
        queryLast(R.id.waybill_query_btn);
        follows(R.id.tv_select_signpay_type, R.id.tv_deliverer_tag); // no blank row (ll_parent) between
        click(R.id.waybill_query_btn);
        shows(table, 25, "Man 1");
        linedUp(table, "运单数量", "3");
        nextPageThenSort(table, 28, "运单数量", 25);
        assertEquals("Man 1", firstRow(table));

        // The user looks for one deliveryman by name.
        tap(screen, R.id.tv_btn_filtrate_deliverer);
        type(R.id.tv_deliverer, "Man 1");
        reachable(R.id.waybill_query_btn);
        click(R.id.waybill_query_btn);
        shows(table, 1, "Man 1");
        asked(server, "achievements/achievementPageList", "deliveryman", "Man 1");

        clickCell(table, 0, R.id.tv_item_salesman_performance_3);
        shows(nextTable(screen, R.id.mytablayout_not_takedelivery), 3, "S1");

        // The sign-man tab's filter sends no arrival dates and no 是否签收, so it shows neither.
        tap(screen, R.id.ll_freightchange_statistice_signer);
        reachable(R.id.waybill_query_btn);
        hidden(R.id.input_arrivetime_start, R.id.tv_issign);
    }
}
