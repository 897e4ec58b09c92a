/*
 * Seeds the orderSign collection with thirty rows. Twenty-nine are billed two days ago and Row 30
 * five days ago. A route-type category is also seeded. The test checks that the default billing
 * day lists twenty-nine rows, paged and sorted. It then checks that picking the earlier day lists
 * only Row 30 and sends that day as billingDate.
 */
package com.vallania.yjwl_inside.ui.statistics;

import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.SignRateStatisticsActivity;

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

/** ST32 (签收率, Home): signing rate by branch from a billing day (two days ago unless picked), paged, sorted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SignRateStatisticsTest {
    private BackendServer server;
    /**
     * Five days back, built in setUp; the test picks it in the filter and expects it in the
     * request.
     */
    private final Calendar earlier = Calendar.getInstance();

    @Before
    public void setUp() {
        server = backend("orderSign");
        Calendar billed = Calendar.getInstance();
        // Two days back matches the screen's default billing day.
        billed.add(Calendar.DATE, -2);
        earlier.add(Calendar.DATE, -5);
        for (int i = 1; i <= 30; i++) {
            // rateSignedNumberUncollected runs from 30 for Row 1 down to 1 for Row 30. Row 30
            // alone falls on the earlier day.
            server.add("orderSign", row("name", "Row " + i, "rateSignedNumberUncollected", 31 - i,
                    "billingDate", day(i == 30 ? earlier : billed)));
        }
        // The screen asks for the route types (category LYLX) before it opens its filter.
        server.add("cate", row("identification", "LYLX", "name", "Line"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rowsPagedSortedAndFilteredByDay() {
        SignRateStatisticsActivity screen = openFromTile(0, "签收率", SignRateStatisticsActivity.class);
        View table = screen.findViewById(R.id.layout_sign_rate);
        reachable(R.id.pop_sign_rate_btn);
        queryLast(R.id.pop_sign_rate_btn);
        click(R.id.pop_sign_rate_btn);
        shows(table, 25, "Row 1");
        // 30.0 is Row 1's value (31 - 1).
        linedUp(table, "无代收票数签收率", "30.0");
        nextPageThenSort(table, 29, "无代收票数签收率", 25);
        // With Row 30 outside the default day, Row 29's value of 2 is the smallest, so it leads.
        assertEquals("Row 29", firstRow(table));

        tap(screen, R.id.app_title_right_txt);
        pickDate(R.id.pop_sign_rate_billTime, earlier);
        reachable(R.id.pop_sign_rate_btn);
        click(R.id.pop_sign_rate_btn);
        // Only Row 30 was billed on the earlier day.
        shows(table, 1, "Row 30");
        // The picked day must reach the server as billingDate in the same day() form.
        asked(server, "orderSign/signingRatePageListV2", "billingDate", day(earlier));
    }
}
