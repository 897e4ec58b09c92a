/*
 * Seeds the MonthOrderGrowth collection with thirty rows. Twenty-nine are billed on the first day
 * of last month and Row 30 on the first day of the month before. The test checks that the default
 * period lists twenty-nine rows, paged and sorted. It then picks the earlier day as both start and
 * end, and expects only Row 30 and a midnight start time in the request.
 */
package com.vallania.yjwl_inside.ui.statistics;

import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.TakeGrowStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;
import static org.junit.Assert.assertEquals;

/** ST10: receiving growth by shipping branch for a billing period (last month unless another is picked), paged, sorted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TakeGrowStatisticsTest {
    private BackendServer server;
    /**
     * Day 1 of last month, set in setUp.
     */
    private final Calendar first = Calendar.getInstance();
    /**
     * Day 1 of the month before last, copied from first and moved back a month.
     */
    private final Calendar earlier = Calendar.getInstance();

    @Before
    public void setUp() {
        server = backend("MonthOrderGrowth");
        // The filter's period is last month unless other days are picked; the row of the month before lies outside it.
        first.add(Calendar.MONTH, -1);
        // The month is moved back before the day is set to 1. In month M this gives day 1 of M -
        // 1.
        first.set(Calendar.DAY_OF_MONTH, 1);
        earlier.setTime(first.getTime());
        // One month before first, so day 1 of M - 2, outside the default period.
        earlier.add(Calendar.MONTH, -1);
        for (int i = 1; i <= 30; i++) {
            // orderNum runs from 30 for Row 1 down to 1 for Row 30, and each billingDate carries a
            // 10:00:00 time.
            server.add("MonthOrderGrowth", row("takeOrg", "Row " + i, "orderNum", 31 - i,
                    "billingDate", day(i == 30 ? earlier : first) + " 10:00:00"));
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rowsPagedAndSorted() {
        TakeGrowStatisticsActivity screen = openFromTile("收货增长", TakeGrowStatisticsActivity.class);
        View table = screen.findViewById(R.id.mytablayout_arrival);
        reachable(R.id.pop_query_btn);
        query();
        shows(table, 25, "Row 1");
        linedUp(table);
        nextPageThenSort(table, 29, "票数", 25);
        // Row 30 lies outside the default period, so Row 29's orderNum of 2 is the smallest and
        // leads.
        assertEquals("Row 29", firstRow(table));

        tap(screen, R.id.app_title_right_txt);
        pickDate(R.id.pop_start_time, earlier);
        // Start and end are both the earlier day, so the period covers that one day.
        pickDate(R.id.pop_end_time, earlier);
        reachable(R.id.pop_query_btn);
        query();
        // Row 30 alone is billed on the earlier day.
        shows(table, 1, "Row 30");
        // The start of the picked period is sent at midnight of the earlier day.
        asked(server, "MonthOrderGrowth/pageList", "startBillingTime", day(earlier) + " 00:00:00");
    }
}
