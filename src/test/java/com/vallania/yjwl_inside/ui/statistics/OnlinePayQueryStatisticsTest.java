package com.vallania.yjwl_inside.ui.statistics;

import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.OnlinePayQueryStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;
import static org.junit.Assert.assertEquals;

/** ST13: online payments by record (paged, sorted), by waybill number with one waybill's trades, by trade number with its waybill. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class OnlinePayQueryStatisticsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend("onlinePaymentQuery");
        // Waybill N1 was paid in three trades; the detail asks for the trades of its waybill number.
        for (int i = 1; i <= 30; i++) {
            server.add("onlinePaymentQuery", row("orderNo", "N" + (i <= 28 ? i : 1), "outTradeNo", "T" + i,
                    "amount", 31 - i, "payAmount", 10, "operationOrgTypeCode", i == 2 ? "FB" : "WD"));
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void paymentsByRecordByWaybillAndByTrade() {
        // The tile passes the user's buttons of the menu (emp/menuButtonAuth): both extra tabs here.
        OnlinePayQueryStatisticsActivity screen = openFromTile("支付查询", OnlinePayQueryStatisticsActivity.class);
        View table = screen.findViewById(R.id.mytablayout_online_pay);
        reachable(R.id.pop_query_btn);
        query();
        shows(table, 25, "N1");
        linedUp(table);
        nextPageThenSort(table, 30, "金额", 25);
        assertEquals("N1", firstRow(table));

        // Only payments at branches of the type the user picks, 分拨中心 (FB).
        tap(screen, R.id.tv_query);
        chooseType(R.id.organselect_org, 2);
        reachable(R.id.pop_query_btn);
        query();
        shows(table, 1, "N2");
        asked(server, "onlinePaymentQuery/pageList", "operationOrgTypeCode", "FB");

        tap(screen, R.id.ll_onlinepay_orderno);
        reachable(R.id.pop_query_btn);
        query();
        View byWaybill = tabTable(screen, R.id.input_parent_fl, 1, R.id.mytablayout_online_pay);
        holds(byWaybill, 25);
        clickCell(byWaybill, 0, R.id.item_online_content1);
        shows(nextTable(screen, R.id.online_detail_onderno), 3, "T1");

        tap(screen, R.id.ll_onlinepay_outtradeno);
        reachable(R.id.pop_query_btn);
        query();
        View byTrade = tabTable(screen, R.id.input_parent_fl, 2, R.id.mytablayout_online_pay);
        shows(byTrade, 25, "T1");
        clickCell(byTrade, 0, R.id.item_online_content3);
        shows(nextTable(screen, R.id.online_detail_onderno), 1, "N1");
    }
}
