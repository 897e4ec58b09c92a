package com.vallania.yjwl_inside.ui.statistics;

import android.app.Activity;
import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.ReturnStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;
import static org.junit.Assert.assertEquals;

/** ST3: receivable returns by branch (paged, sorted), then the waybills paid back online, the SMS fees and the rebates of a branch's day. */
@RunWith(RobolectricTestRunner.class)
public class ReturnStatisticsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend("returnMoney");
        for (int i = 1; i <= 30; i++) {
            server.add("returnMoney", row("name", "Branch " + i, "detailId", i, "orderNo", "R" + i,
                    "daySumFee", 31 - i, "onlineSumFee", 5, "smsAmount", 2, "rebateFee", 3, "paymentType", i % 2 == 1 ? "ONLINE" : "OFFLINE", "orgType", i == 2 ? "FB" : "WD"));
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void returnsByBranchPagedSortedThenOnlineSmsAndRebateDetails() {
        ReturnStatisticsActivity screen = openFromTile("应回款统计", ReturnStatisticsActivity.class);
        View table = screen.findViewById(R.id.mytablayout_arrival);
        query();
        await(() -> rows(table) == 25);
        assertEquals("Branch 1", firstRow(table));

        loadMore(table);
        await(() -> rows(table) == 30);

        sortBy(table, "当日应收");
        await(() -> rows(table) == 25 && "Branch 30".equals(firstRow(table)));

        clickCell(table, 0, R.id.tv_item_arrival_content_online);
        Activity detail = next(screen);
        View detailTable = detail.findViewById(R.id.mytablayout_arrival);
        await(() -> rows(detailTable) == 15);
        assertEquals("R1", firstRow(detailTable));

        clickCell(table, 0, R.id.tv_item_arrival_content_9);
        Activity sms = next(screen);
        View smsTable = sms.findViewById(R.id.mytablayout_arrival);
        await(() -> rows(smsTable) == 25);
        assertEquals("R1", firstRow(smsTable));

        clickCell(table, 0, R.id.tv_item_arrival_content_rebateFee);
        Activity rebates = next(screen);
        View rebateTable = rebates.findViewById(R.id.mytablayout_arrival);
        await(() -> rows(rebateTable) == 25);
        assertEquals("R1", firstRow(rebateTable));

        // Only branches of the type the user picks, 分拨中心 (FB).
        scope = screen;
        screen.findViewById(R.id.app_title_right_txt).performClick();
        chooseType(R.id.organselect_org, 2);
        query();
        await(() -> rows(table) == 1);
        assertEquals("Branch 2", firstRow(table));
        asked(server, "returnMoney/queryReturnMoney", "orgType", "FB");
    }
}
