package com.vallania.yjwl_inside.ui.statistics;

import android.app.Activity;
import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.FreightChangesSstatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;
import static org.junit.Assert.assertEquals;

/** ST14: freight changes by shipping branch (paged, sorted), then a branch's changed waybills on the receiving detail; by arrival branch on the arrival detail. */
@RunWith(RobolectricTestRunner.class)
public class FreightChangesStatisticsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend("orderFreightStatistical");
        // The receiving detail asks for the waybills of the shipping branch it was opened for (takeOrgId).
        for (int i = 1; i <= 30; i++) {
            long org = i <= 28 ? i : 1;
            server.add("orderFreightStatistical", row("takeOrg", "Branch " + org, "takeOrgId", org, "orderNo", "F" + i,
                    "arriveOrg", "Arrive " + org, "arriveOrgId", org, "changeCount", 2, "takeFreight", 31 - i, "receipt", false, "takeOrgTypeCode", org == 1 ? "FB" : "WD"));
        }
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void changesByBranchPagedSortedThenChangedWaybills() {
        FreightChangesSstatisticsActivity screen = openFromTile("运费修改统计", FreightChangesSstatisticsActivity.class);
        View table = screen.findViewById(R.id.mytablayout_arrival);
        query();
        await(() -> rows(table) == 25);
        assertEquals("Branch 1", firstRow(table));

        loadMore(table);
        await(() -> rows(table) == 30);

        sortBy(table, "开单运费");
        await(() -> rows(table) == 25 && "Branch 1".equals(firstRow(table)));

        // Only branch 1 is of the type the user picks, 分拨中心 (FB).
        screen.findViewById(R.id.tv_btn_filtrate).performClick();
        chooseType(R.id.organselect_org, 2);
        query();
        await(() -> rows(table) == 3);
        assertEquals("Branch 1", firstRow(table));
        asked(server, "orderFreightStatistical/pageList", "takeOrgTypeCode", "FB");

        clickCell(table, 0, R.id.tv_item_freightchanges_5);
        Activity detail = next(screen);
        View detailTable = detail.findViewById(R.id.mytablayout_arrival);
        await(() -> rows(detailTable) == 3);
        assertEquals("F1", firstRow(detailTable));

        screen.findViewById(R.id.ll_freightchange_statistice_arriveorg).performClick();
        idle();
        query();
        View byArrival = ((android.view.ViewGroup) screen.findViewById(R.id.input_parent_fl)).getChildAt(1).findViewById(R.id.mytablayout_arrival);
        await(() -> rows(byArrival) == 25);
        assertEquals("Arrive 1", firstRow(byArrival));
        clickCell(byArrival, 0, R.id.tv_item_freightchanges_5);
        Activity arrivals = next(screen);
        View arrivalTable = arrivals.findViewById(R.id.mytablayout_arrival);
        await(() -> rows(arrivalTable) == 3);
        assertEquals("F1", firstRow(arrivalTable));
    }
}
