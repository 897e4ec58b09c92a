package com.vallania.yjwl_inside.ui.statistics;

import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.DivideStatisticsActivity;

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
 * ST20 (分成统计): profit shares by shipping branch (the first tab), then one branch's waybills. Both
 * read one collection of the stand-in (orderProfitStatistic/...); the detail's branch goes out as
 * id lists, which the stand-in does not compare, so it answers every row.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DivideStatisticsTest {
    private BackendServer server;
    private final Calendar month = Calendar.getInstance();
    private final Calendar earlier = Calendar.getInstance();

    @Before
    public void setUp() {
        server = backend("orderProfitStatistic");
        // The filter's share period starts on the month's first day unless another is picked (31 days at most).
        month.set(Calendar.DAY_OF_MONTH, 1);
        earlier.setTime(month.getTime());
        earlier.add(Calendar.DATE, -1);
        for (int i = 1; i <= 27; i++) {
            server.add("orderProfitStatistic", row("takeOrgName", "Branch " + i, "takeOrgId", i, "nodeOrgId", 1,
                    "orderNo", "W" + i, "proportionAmount", 5 + i, "proportionTime", day(i == 27 ? earlier : month) + " 10:00:00"));
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void sharesByShippingBranchAndItsWaybills() {
        DivideStatisticsActivity screen = openFromTile("分成统计", DivideStatisticsActivity.class);
        View table = tabTable(screen, R.id.fl_fragment_advancefreight, 0, R.id.mytablayout_arrival);
        hidden(R.id.big_customer_name, R.id.tv_company_arrive);
        reachable(R.id.pop_query_btn);
        query();
        shows(table, 25, "Branch 1");
        linedUp(table);
        nextPageThenSort(table, 26, "分成金额", 25);

        tap(screen, R.id.tv_btn_advancefreight_filtrate);
        View payType = window(R.id.tv_paytype).findViewById(R.id.tv_paytype);
        org.junit.Assert.assertEquals("支付方式 is the label beside its field", payType.getParent(), com.vallania.yjwl_inside.TestSupport.withText(payType.getRootView(), "支付方式").getParent());
        pickDate(R.id.inputview_date_proportion_start, earlier);
        pickDate(R.id.inputview_date_proportion_end, earlier);
        reachable(R.id.pop_query_btn);
        query();
        shows(table, 1, "Branch 27");
        asked(server, "orderProfitStatistic/statisticByTakeOrg", "startProportionTime", day(earlier) + " 00:00:00");

        clickRow(table, 0);
        View waybills = nextTable(screen, R.id.mytablayout_arrival);
        holds(waybills, 1);
        linedUp(waybills, "运单号", "W27");
    }

    /** A branch that shipped two shared waybills is one row with both shares (6 + 4). */
    @Test
    public void aBranchIsOneRowOfItsWaybills() {
        server.add("orderProfitStatistic", row("takeOrgName", "Branch 1", "takeOrgId", 1, "nodeOrgId", 1,
                "orderNo", "W28", "proportionAmount", 4, "proportionTime", day(month) + " 11:00:00"));
        DivideStatisticsActivity screen = openFromTile("分成统计", DivideStatisticsActivity.class);
        View table = tabTable(screen, R.id.fl_fragment_advancefreight, 0, R.id.mytablayout_arrival);
        query();
        shows(table, 25, "Branch 1");
        linedUp(table, "分成金额", "10.0");
    }
}
