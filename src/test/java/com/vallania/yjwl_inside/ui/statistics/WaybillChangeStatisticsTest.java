/*
 * Seeds a stub backend with sixty waybill-change records, opens the screen from its statistics
 * tile, and checks the query pop-up, the first page, column alignment and paging with sorting. It
 * then searches by one waybill number and checks both the single row shown and the request sent.
 * setUp fills the server before each test and tearDown stops it, so each test starts from the same
 * sixty records.
 */
package com.vallania.yjwl_inside.ui.statistics;

import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.WaybillChangeStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;
import static org.junit.Assert.assertEquals;

/** ST34: waybill-change records, paged, sorted and searched by waybill number. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WaybillChangeStatisticsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend("orderEditHistory");
        for (int i = 1; i <= 60; i++) {
            // The creator runs opposite to the row number: Row 1 gets Clerk 60 and Row 60 gets
            // Clerk 1, so the newest row carries Clerk 1.
            server.add("orderEditHistory", row("orderNo", "Row " + i, "creator", "Clerk " + (61 - i), "changeAmount", 1,
                    "preValue", "1 kg", "nowValue", "2 kg"));
        }
    }

    @After
    public void tearDown() {
        // Closes open websockets and shuts the loopback server so the next test's server can take
        // the port again.
        server.stop();
    }

    @Test
    public void recordsPagedSortedAndFoundByWaybill() {
        WaybillChangeStatisticsActivity screen = openFromTile(0, "改单记录", WaybillChangeStatisticsActivity.class);
        View table = screen.findViewById(R.id.layout_waybill_change);
        reachable(R.id.pop_waybill_change_btn);
        queryLast(R.id.pop_waybill_change_btn);
        follows(R.id.pop_waybill_change_createstarttime, R.id.pop_waybill_change_createendtime);
        click(R.id.pop_waybill_change_btn);
        shows(table, 50, "Row 60"); // the newest first (the screen asks DESC)
        linedUp(table, "改单人", "Clerk 1", "改单前信息", "1 kg", "改单后信息", "2 kg");
        nextPageThenSort(table, 60, "改单人", 50);
        assertEquals("Row 60", firstRow(table));

        tap(screen, R.id.app_title_right_txt);
        type(R.id.pop_waybill_change_orderNO, "Row 7");
        reachable(R.id.pop_waybill_change_btn);
        click(R.id.pop_waybill_change_btn);
        // The server matches orderNo exactly, so only "Row 7" is found among the sixty records.
        shows(table, 1, "Row 7");
        asked(server, "orderEditHistory/pageList", "orderNo", "Row 7");
    }
}
