/*
 * Seeds the driver collection with 28 driver rows and three waybill rows of Driver 1, then drives
 * the 司机应回款 screen from its tile. The test queries, loads the next page and sorts by driver
 * account, opens the online detail from a row, and finally filters by driver name. The server is
 * stopped after the test so the next run seeds afresh.
 */
package com.vallania.yjwl_inside.ui.statistics;

import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.DriverReturnStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;
import static org.junit.Assert.assertEquals;

/** ST4: driver receivable returns (paged, sorted), then a driver's waybills paid back online. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DriverReturnStatisticsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend("driver");
        // The detail asks for the waybills of the driver it was opened for (driverId) and the column's
        // payment type: Driver 1's Q1, Q29 and Q30; the report's page lists the driver rows alone.
        for (int i = 1; i <= 28; i++) {
            server.add("driver", row("driver", "Driver " + i, "driverId", i, "phone", "P" + (70 + i),
                    "onlineDayAmount", 5, "createTime", day(java.util.Calendar.getInstance())));
        }
        // Q1 and Q29 have odd numbers and go in as ONLINE, Q30 as OFFLINE, so the detail opened
        // from the online column expects two rows, Q1 first.
        for (int i : new int[] {1, 29, 30}) {
            server.add("driver", row("driver", "Driver 1", "driverId", 1, "phone", "P71",
                    "orderNo", "Q" + i, "onlineDayAmount", 5, "createTime", day(java.util.Calendar.getInstance()),
                    "paymentType", i % 2 == 1 ? "ONLINE" : "OFFLINE"));
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void driverReturnsPagedSortedThenOnlineDetail() {
        DriverReturnStatisticsActivity screen = openFromTile("司机应回款", DriverReturnStatisticsActivity.class);
        View table = screen.findViewById(R.id.mytablayout_arrival);
        reachable(R.id.pop_query_btn);
        query();
        shows(table, 25, "Driver 1");
        linedUp(table);
        // 28 driver rows reach the table once the next page loads, while 25 is what the first page
        // held.
        nextPageThenSort(table, 28, "司机账号", 25);
        assertEquals("Driver 1", firstRow(table));

        clickCell(table, 0, R.id.tv_item_arrival_content_5);
        shows(nextTable(screen, R.id.mytablayout_arrival), 2, "Q1");

        scope = screen;
        tap(screen, R.id.app_title_right_txt);
        type(R.id.ed_drivername, "Driver 2");
        reachable(R.id.pop_query_btn);
        query();
        shows(table, 1, "Driver 2");
        // Only one driver row is named Driver 2, so the filtered table holds one row.
        asked(server, "driver/pageList", "driver", "Driver 2");
    }
}
