/*
 * Tests the stock-check record screen by seeding three records dated today and expecting the
 * unfiltered query to list all three. A waybill number handed back from the scan screen then
 * narrows the query to one record. The scan result is injected through Robolectric's shadow of the
 * activity, so no camera is involved. The last check confirms that the request the screen sent
 * carries the scanned number.
 */
package com.vallania.yjwl_inside.ui.statistics;

import android.app.Activity;
import android.content.Intent;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.ui.statistics.activity.CheckArrivalRecordActivity;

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
import static org.robolectric.Shadows.shadowOf;

/** ST8: the day's stock-check records, searched by a waybill number the camera scan returns. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CheckArrivalRecordTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend("stockList");
        String today = day(Calendar.getInstance());
        for (int i = 1; i <= 3; i++) {
            server.add("stockList", row("orderNo", "W" + i, "stockDate", today, "stockOrg", "East Branch"));
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void recordsSearchedByScannedWaybill() {
        CheckArrivalRecordActivity screen = openFromTile("盘点记录", CheckArrivalRecordActivity.class);
        reachable(R.id.pop_query_btn);
        query();
        await(() -> items(screen, R.id.recycle_check_statistics) == 3);

        tap(screen, R.id.app_title_right_txt);
        // Both views' positions on screen are read, and equal y coordinates mean the scan icon
        // sits on the same row as the waybill field.
        int[] field = new int[2], icon = new int[2];
        window(R.id.ed_check_orderno).findViewById(R.id.ed_check_orderno).getLocationOnScreen(field);
        window(R.id.ic_check_orderno).findViewById(R.id.ic_check_orderno).getLocationOnScreen(icon);
        assertEquals("scan beside the waybill field", field[1], icon[1]);
        click(R.id.ic_check_orderno);
        Intent scan = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The result hands back "W2" under the "codeNum" extra with RESULT_OK, and the next query
        // is expected to send it as orderNo and match only that record.
        shadowOf(screen).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("codeNum", "W2"));
        idle();
        reachable(R.id.pop_query_btn);
        query();
        await(() -> items(screen, R.id.recycle_check_statistics) == 1);
        asked(server, "stockList/stockPageList", "orderNo", "W2");
    }
}
