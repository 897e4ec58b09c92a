package com.vallania.yjwl_inside.ui.statistics;

import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.DivideSettleStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;

/**
 * ST24 (分成结算): profit-share settlements of a day (the filter's day goes out as its shown text),
 * then the settlement's month and its paid-out amount by waybill. All read one collection of the
 * stand-in (branchSettle/...); the screens ask for pages of 10.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DivideSettleStatisticsTest {
    private BackendServer server;
    private final Calendar earlier = Calendar.getInstance();
    private int year, settleMonth;
    private final SimpleDateFormat shown = new SimpleDateFormat("yyyy年MM月dd日");

    @Before
    public void setUp() {
        server = backend("branchSettle");
        String today = shown.format(new Date());
        // The filter picks a month (the day stays today's, one past the month's end runs on).
        settleMonth = earlier.get(Calendar.MONTH) == 0 ? 12 : earlier.get(Calendar.MONTH);
        year = earlier.get(Calendar.YEAR) - (settleMonth == 12 ? 1 : 0);
        earlier.set(year, settleMonth - 1, earlier.get(Calendar.DAY_OF_MONTH));
        // Each settlement row and its waybill; the report's page lists the settlements alone.
        for (int i = 1; i <= 13; i++) {
            server.add("branchSettle", row("settleTime", today, "outBranchOrg", "Branch " + i, "inBranchOrg", "Head Office",
                    "outAmount", 10 + i, "balanceAmount", 1));
            server.add("branchSettle", row("settleTime", today, "outBranchOrg", "Branch " + i, "inBranchOrg", "Head Office",
                    "outAmount", 10 + i, "balanceAmount", 1, "orderNo", "W" + i));
        }
        server.add("branchSettle", row("settleTime", shown.format(earlier.getTime()), "outBranchOrg", "Old Branch", "outAmount", 5));
        server.add("branchSettle", row("settleTime", shown.format(earlier.getTime()), "outBranchOrg", "Old Branch", "outAmount", 5, "orderNo", "W0"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void settlementsThenMonthAndPaidOutAmount() {
        DivideSettleStatisticsActivity screen = openFromTile("分成结算", DivideSettleStatisticsActivity.class);
        View table = screen.findViewById(R.id.layout_salesman);
        reachable(R.id.pop_query_btn);
        query();
        holds(table, 10);
        linedUp(table, "结算时间", shown.format(new Date()));
        loadMore(table);
        holds(table, 13);

        clickRow(table, 0);
        View month = nextTable(screen, R.id.layout_salesman);
        holds(month, 10);
        linedUp(month, "运单号", "W1");

        clickCell(table, 0, R.id.item_divide_settle_content3);
        View amounts = tabTable(next(screen), R.id.fl_fragment_advancefreight, 0, R.id.mytablayout_arrival);
        holds(amounts, 10);
        linedUp(amounts, "运单号", "W9");

        tap(screen, R.id.app_title_right_txt);
        pickDate(R.id.pop_start_time, year, settleMonth, 0);
        reachable(R.id.pop_query_btn);
        query();
        shows(table, 1, shown.format(earlier.getTime()));
        asked(server, "branchSettle/pageList", "settleTime", shown.format(earlier.getTime()));
    }
}
