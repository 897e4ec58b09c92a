/*
 * Seeds a stub backend's returnMoney collection with thirty branch rows and three waybill rows of
 * Branch 30. The test then drives the return statistics screen through its filter, the first and
 * next page and a sort. It opens the online, detail and rebate drill-downs of the top row, and
 * finally filters by organisation type. setUp builds the server and its rows before the test and
 * tearDown stops it afterwards.
 */
package com.vallania.yjwl_inside.ui.statistics;

import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.ReturnStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;
import static org.junit.Assert.assertEquals;

/** ST3: receivable returns by branch (paged, sorted), then the waybills paid back online, the SMS fees and the rebates of a branch's day. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ReturnStatisticsTest {
    /**
     * Shared by setUp, the test and tearDown.
     */
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend("returnMoney");
        // A branch's details list the waybills that carry its row's detailId (Branch 30: R28 to R30);
        // the report's page lists the branch rows alone.
        for (int i = 1; i <= 30; i++) {
            // daySumFee runs from 30 for Branch 1 down to 1 for Branch 30. Odd branches pay ONLINE
            // and even ones OFFLINE, and only Branch 2 has orgType FB.
            server.add("returnMoney", row("name", "Branch " + i, "detailId", i,
                    "daySumFee", 31 - i, "onlineSumFee", 5, "smsAmount", 2, "rebateFee", 3, "paymentType", i % 2 == 1 ? "ONLINE" : "OFFLINE", "orgType", i == 2 ? "FB" : "WD"));
        }
        // Each of R28, R29 and R30 carries detailId 30. Only R29 has an odd index, so it is the
        // one ONLINE waybill among them.
        for (int i = 28; i <= 30; i++) {
            server.add("returnMoney", row("name", "Branch 30", "detailId", 30, "orderNo", "R" + i,
                    "daySumFee", 31 - i, "onlineSumFee", 5, "smsAmount", 2, "rebateFee", 3, "paymentType", i % 2 == 1 ? "ONLINE" : "OFFLINE", "orgType", "WD"));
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
        reachable(R.id.pop_query_btn);
        queryLast(R.id.pop_query_btn);
        follows(R.id.pop_end_time, R.id.pop_company_type);
        // Both views must share one parent view.
        assertEquals("the tag is the label beside its field", window(R.id.pop_company_type).findViewById(R.id.pop_company_type).getParent(), window(R.id.pop_company_type).findViewById(R.id.pop_company_type_tag).getParent());
        query();
        // 25 is fewer than the 30 seeded branch rows, so five rows remain for the next page.
        shows(table, 25, "Branch 1");
        // 30.0 is Branch 1's daySumFee (31 - 1) and 3 is its rebateFee.
        linedUp(table, "当日应收", "30.0", "当日应回运费回扣", "3");
        nextPageThenSort(table, 30, "当日应收", 25);
        // Branch 30 has the smallest daySumFee, 31 - 30 = 1, so it leads after the sort.
        assertEquals("Branch 30", firstRow(table));

        clickCell(table, 0, R.id.tv_item_arrival_content_online);
        // Of Branch 30's waybills R28 to R30, only R29 is ONLINE, so one row.
        shows(nextTable(screen, R.id.mytablayout_arrival), 1, "R29");

        clickCell(table, 0, R.id.tv_item_arrival_content_9);
        android.app.Activity detail = next(screen);
        // The detail cell lists all three of Branch 30's waybills, whatever their payment type.
        shows(detail.findViewById(R.id.mytablayout_arrival), 3, "R28");
        tap(detail, R.id.app_title_right_txt);
        queryLast(R.id.pop_query_btn);

        clickCell(table, 0, R.id.tv_item_arrival_content_rebateFee);
        // Every waybill has rebateFee 3, so all three appear.
        shows(nextTable(screen, R.id.mytablayout_arrival), 3, "R28");

        // Only branches of the type the user picks, 分拨中心 (FB).
        scope = screen;
        tap(screen, R.id.app_title_right_txt);
        chooseType(R.id.organselect_org, 2);
        reachable(R.id.pop_query_btn);
        query();
        // Branch 2 is the only row seeded with orgType FB.
        shows(table, 1, "Branch 2");
        // The query must send the picked type as orgType.
        asked(server, "returnMoney/queryReturnMoney", "orgType", "FB");
    }
}
