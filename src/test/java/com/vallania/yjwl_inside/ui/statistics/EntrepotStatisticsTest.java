package com.vallania.yjwl_inside.ui.statistics;

import android.app.Activity;
import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.EntrepotStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;
import static org.junit.Assert.assertEquals;

/** ST2: stock statistics by arrival branch (paged, sorted, a branch's waybills), then the in-transit tab. */
@RunWith(RobolectricTestRunner.class)
public class EntrepotStatisticsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend("stockStatistics");
        for (int i = 1; i <= 30; i++) {
            server.add("stockStatistics", row("stockType", "ARRIVE_STOCK_COUNT", "arriveOrg", "Branch " + i,
                    "orderNo", "W" + i, "orderNum", 1, "num", 31 - i, "receipt", false));
        }
        for (int i = 1; i <= 2; i++) {
            server.add("stockStatistics", row("stockType", "CURRENT_STOCK_COUNT", "currentOrg", "Hub " + i, "currentTypeCode", i == 2 ? "FB" : "WD",
                    "orderNo", "T" + i, "orderNum", 1, "num", 1, "receipt", false));
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void stockByArrivalPagedSortedWithDetailThenInTransit() {
        EntrepotStatisticsActivity screen = openFromTile("库存统计", EntrepotStatisticsActivity.class);
        View arrive = screen.findViewById(R.id.mytablayout_entrepot);
        query();
        await(() -> rows(arrive) == 25);
        assertEquals("Branch 1", firstRow(arrive));

        loadMore(arrive);
        await(() -> rows(arrive) == 30);

        sortBy(arrive, "件数");
        await(() -> rows(arrive) == 25 && "Branch 30".equals(firstRow(arrive)));

        clickRow(arrive, 0);
        Activity detail = next(screen);
        View detailTable = detail.findViewById(R.id.mytablayout_entrepot_info);
        await(() -> rows(detailTable) == 25);
        assertEquals("W1", firstRow(detailTable));

        screen.findViewById(R.id.ll_entrepot_statistice_way).performClick();
        idle();
        query();
        View way = ((android.view.ViewGroup) screen.findViewById(R.id.fl_entrepot_statistics)).getChildAt(1)
                .findViewById(R.id.mytablayout_entrepot);
        await(() -> rows(way) == 2);
        assertEquals("Hub 1", firstRow(way));

        // Only hubs of the type the user picks, 分拨中心 (FB).
        scope = screen;
        screen.findViewById(R.id.tv_btn_filtrate_way).performClick();
        chooseType(R.id.organselect_current, 2);
        query();
        await(() -> rows(way) == 1);
        assertEquals("Hub 2", firstRow(way));
        asked(server, "stockStatistics/pageList", "currentTypeCode", "FB");
    }
}
