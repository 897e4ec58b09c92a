package com.vallania.yjwl_inside.ui.statistics;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.OnlinePayQueryStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;
import static org.junit.Assert.assertEquals;

/** ST13: online payments by record (paged, sorted), by waybill number with one waybill's trades, by trade number with its waybill. */
@RunWith(RobolectricTestRunner.class)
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
        query();
        await(() -> rows(table) == 25);
        assertEquals("N1", firstRow(table));

        loadMore(table);
        await(() -> rows(table) == 30);

        sortBy(table, "金额");
        await(() -> rows(table) == 25 && "N1".equals(firstRow(table)));

        // Only payments at branches of the type the user picks, 分拨中心 (FB).
        screen.findViewById(R.id.tv_query).performClick();
        chooseType(R.id.organselect_org, 2);
        query();
        await(() -> rows(table) == 1);
        assertEquals("N2", firstRow(table));
        asked(server, "onlinePaymentQuery/pageList", "operationOrgTypeCode", "FB");

        screen.findViewById(R.id.ll_onlinepay_orderno).performClick();
        idle();
        query();
        View byWaybill = ((ViewGroup) screen.findViewById(R.id.input_parent_fl)).getChildAt(1).findViewById(R.id.mytablayout_online_pay);
        await(() -> rows(byWaybill) == 25);
        clickCell(byWaybill, 0, R.id.item_online_content1);
        Activity detail = next(screen);
        View trades = detail.findViewById(R.id.online_detail_onderno);
        await(() -> rows(trades) == 3);
        assertEquals("T1", firstRow(trades));

        screen.findViewById(R.id.ll_onlinepay_outtradeno).performClick();
        idle();
        query();
        View byTrade = ((ViewGroup) screen.findViewById(R.id.input_parent_fl)).getChildAt(2).findViewById(R.id.mytablayout_online_pay);
        await(() -> rows(byTrade) == 25);
        assertEquals("T1", firstRow(byTrade));
        clickCell(byTrade, 0, R.id.item_online_content3);
        Activity trade = next(screen);
        View waybills = trade.findViewById(R.id.online_detail_onderno);
        await(() -> rows(waybills) == 1);
        assertEquals("N1", firstRow(waybills));
    }
}
