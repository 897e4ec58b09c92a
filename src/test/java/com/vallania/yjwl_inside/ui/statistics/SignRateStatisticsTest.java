package com.vallania.yjwl_inside.ui.statistics;

import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.ui.statistics.activity.SignRateStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;
import static org.junit.Assert.assertEquals;

/** ST32: signing rate by branch, paged and sorted. */
@RunWith(RobolectricTestRunner.class)
public class SignRateStatisticsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend("orderSign");
        for (int i = 1; i <= 30; i++) {
            server.add("orderSign", row("name", "Row " + i, "rateSignedNumberUncollected", 31 - i));
        }
        // The screen asks for the route types (category LYLX) before it opens its filter.
        server.add("cate", row("identification", "LYLX", "name", "Line"));
        seedLookups(server);
        TestSupport.login();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void rowsPagedAndSorted() {
        SignRateStatisticsActivity screen = open(SignRateStatisticsActivity.class);
        View table = screen.findViewById(R.id.layout_sign_rate);
        click(R.id.pop_sign_rate_btn);

        await(() -> rows(table) == 25);
        assertEquals("Row 1", firstRow(table));

        loadMore(table);
        await(() -> rows(table) == 30);

        sortBy(table, "无代收票数签收率");
        await(() -> rows(table) == 25 && "Row 30".equals(firstRow(table)));
    }
}
