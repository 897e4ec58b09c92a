package com.vallania.yjwl_inside.ui.statistics;

import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.TakeGrowStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;
import static org.junit.Assert.assertEquals;

/** ST10: receiving growth by shipping branch, paged and sorted. */
@RunWith(RobolectricTestRunner.class)
public class TakeGrowStatisticsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend("MonthOrderGrowth");
        for (int i = 1; i <= 30; i++) {
            server.add("MonthOrderGrowth", row("takeOrg", "Row " + i, "orderNum", 31 - i));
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
        query();
        await(() -> rows(table) == 25);
        assertEquals("Row 1", firstRow(table));

        loadMore(table);
        await(() -> rows(table) == 30);

        sortBy(table, "票数");
        await(() -> rows(table) == 25 && "Row 30".equals(firstRow(table)));
    }
}
