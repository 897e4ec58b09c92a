/*
 * Checks the delivery-address maintenance rate report. Twenty-six branch rows dated yesterday and
 * one dated five days ago are seeded, and the default query is expected to show the 26 across
 * pages of 25 before the totals row is checked. Picking the earlier day then narrows the table to
 * Branch 27. The assertion on the sent request shows that the picked day goes out as "time".
 */
package com.vallania.yjwl_inside.ui.statistics;

import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.DeliveryAddressRateStatisticsActivity;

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
 * ST33 (派送地址维护率): delivery-address maintenance rate by branch for one day (the filter's day,
 * yesterday unless picked, goes out as "time").
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeliveryAddressRateTest {
    private BackendServer server;
    private final Calendar yesterday = Calendar.getInstance();
    private final Calendar earlier = Calendar.getInstance();

    @Before
    public void setUp() {
        server = backend("historyAddressInner");
        yesterday.add(Calendar.DATE, -1);
        earlier.add(Calendar.DATE, -5);
        for (int i = 1; i <= 27; i++) {
            // Each branch has 10 arrivals, i mod 10 of them maintained, and a rate equal to that
            // fraction. For example, branch 13 has 3 maintained and a rate of 0.3, while branches
            // 10 and 20 have 0.
            server.add("historyAddressInner", row("orgName", "Branch " + i, "arriveNum", 10, "arriveNumStick", i % 10,
                    "arriveStickRate", i % 10 / 10.0, "time", day(i == 27 ? earlier : yesterday)));
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void maintenanceRateByBranchForADay() {
        DeliveryAddressRateStatisticsActivity screen = openFromTile(0, "派送地址维护率", DeliveryAddressRateStatisticsActivity.class);
        View table = screen.findViewById(R.id.layout_sign_rate);
        org.junit.Assert.assertNotNull("the pre-filled date has its label", com.vallania.yjwl_inside.TestSupport.withText(window(R.id.pop_sign_rate_btn), "开单日期"));
        reachable(R.id.pop_sign_rate_btn);
        click(R.id.pop_sign_rate_btn);
        shows(table, 25, "Branch 1");
        linedUp(table);
        nextPageThenSort(table, 26, "到货已维护单数", 25);
        // The rate's total is the rate of the summed counts (111 of 260), not the rates' sum.
        android.support.v7.widget.RecyclerView totals = table.findViewById(R.id.recycler_total_bottom);
        layout(totals, 100000, 200);
        // 111 divided by 260 is about 0.427, which the fifth totals cell is expected to show as
        // 0.4. Adding up the 26 rates would instead give 11.1.
        org.junit.Assert.assertEquals("0.4", ((android.widget.TextView) totals.getChildAt(4).findViewById(R.id.tv_item_arrival_title)).getText().toString());

        tap(screen, R.id.app_title_right_txt);
        pickDate(R.id.pop_sign_rate_billTime, earlier);
        reachable(R.id.pop_sign_rate_btn);
        click(R.id.pop_sign_rate_btn);
        shows(table, 1, "Branch 27");
        asked(server, "historyAddressInner/deliveryAddress", "time", day(earlier));
    }
}
