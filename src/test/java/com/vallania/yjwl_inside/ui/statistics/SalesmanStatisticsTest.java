package com.vallania.yjwl_inside.ui.statistics;

import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.SalesmanStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;
import static org.junit.Assert.assertEquals;

/** ST21: salesman data, paged and sorted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SalesmanStatisticsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend("achievements");
        for (int i = 1; i <= 30; i++) {
            server.add("achievements", row("name", "Row " + i, "totalMoney", 31 - i, "typeCode", i == 2 ? "FB" : "WD"));
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rowsPagedAndSorted() {
        SalesmanStatisticsActivity screen = openFromTile("业务员数据", SalesmanStatisticsActivity.class);
        View table = screen.findViewById(R.id.layout_salesman);
        reachable(R.id.pop_salesman_btn);
        click(R.id.pop_salesman_btn);
        shows(table, 25, "Row 1");
        linedUp(table, "应缴合计", "30");
        nextPageThenSort(table, 30, "应缴合计", 25);
        assertEquals("Row 30", firstRow(table));

        // Only salesmen of branches of the type the user picks, 分拨中心 (FB).
        tap(screen, R.id.app_title_right_txt);
        chooseType(R.id.organ_select_name, 2);
        reachable(R.id.pop_salesman_btn);
        click(R.id.pop_salesman_btn);
        shows(table, 1, "Row 2");
        asked(server, "achievements/achievementList", "typeCode", "FB");
    }
}
