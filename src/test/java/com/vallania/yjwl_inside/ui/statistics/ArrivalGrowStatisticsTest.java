/*
 * Drives the arrival-growth report (到货增长) over 30 rows dated by billing day. Twenty-nine rows fall
 * on the first day of last month, which the default period covers; Branch 30 falls a month
 * earlier. The test checks the company field's label, then queries, pages and sorts the default
 * period. It then picks the earlier day as both bounds, so that only Branch 30 remains, and checks
 * the start bound sent with the request.
 */
package com.vallania.yjwl_inside.ui.statistics;

import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.ui.statistics.activity.ArrivalGrowStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;

/** ST11: arrival growth by branch for a billing period (last month unless another is picked). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ArrivalGrowStatisticsTest {
    private BackendServer server;
    /**
     * Set in setUp to the first day of last month; for example, on 15 March this becomes 1
     * February.
     */
    private final Calendar first = Calendar.getInstance();
    private final Calendar earlier = Calendar.getInstance();

    @Before
    public void setUp() {
        server = backend("ArrivalGrowth");
        // The month is moved back before the day is set to 1, so the result is day 1 of the
        // previous month whatever today's date is.
        first.add(Calendar.MONTH, -1);
        first.set(Calendar.DAY_OF_MONTH, 1);
        // earlier starts as a copy of first and goes back one more month: 1 February gives 1
        // January.
        earlier.setTime(first.getTime());
        earlier.add(Calendar.MONTH, -1);
        for (int i = 1; i <= 30; i++) {
            // Branch 30 alone is billed on earlier, so the default period holds 29 rows and the
            // earlier day holds one.
            server.add("ArrivalGrowth", row("arriveOrg", "Branch " + i, "orderNum", i, "num", 2,
                    "billingDate", day(i == 30 ? earlier : first) + " 10:00:00"));
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void growthByBranchFilterPageAndSort() {
        ArrivalGrowStatisticsActivity screen = openFromTile("到货增长", ArrivalGrowStatisticsActivity.class);
        View table = screen.findViewById(R.id.mytablayout_arrival);
        View company = window(R.id.pop_company_type).findViewById(R.id.pop_company_type);
        // The label 运达分公司 must share its parent with the company field.
        org.junit.Assert.assertEquals("运达分公司 is the label beside its field", company.getParent(), TestSupport.withText(company.getRootView(), "运达分公司").getParent());
        reachable(R.id.pop_query_btn);
        query();
        shows(table, 25, "Branch 1");
        linedUp(table);
        // The total is 29, not 30, because Branch 30 falls outside the default period.
        nextPageThenSort(table, 29, "票数", 25);

        tap(screen, R.id.app_title_right_txt);
        // The same day is picked as both bounds, which leaves only Branch 30's row inside the
        // range.
        pickDate(R.id.pop_start_time, earlier);
        pickDate(R.id.pop_end_time, earlier);
        reachable(R.id.pop_query_btn);
        query();
        shows(table, 1, "Branch 30");
        // The start bound goes out as the picked day at 00:00:00.
        asked(server, "ArrivalGrowth/pageList", "startBillingTime", day(earlier) + " 00:00:00");
    }
}
