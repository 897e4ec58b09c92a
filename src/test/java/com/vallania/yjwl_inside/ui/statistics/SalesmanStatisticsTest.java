/*
 * Seeds the achievements collection with thirty rows and the emp collection with two employees who
 * share the initials ZS. The first test checks paging, sorting, a branch-type filter and picking a
 * salesman by initials. The second test checks that editing the name after a pick sends no empId.
 * setUp fills a new server before each test and tearDown stops it.
 */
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
            // totalMoney runs from 30 for Row 1 down to 1 for Row 30, and only Row 2 has typeCode
            // FB.
            server.add("achievements", row("name", "Row " + i, "totalMoney", 31 - i, "typeCode", i == 2 ? "FB" : "WD"));
        }
        // Both employees share jianpin ZS but have different orgId values (11 and 12), so typing
        // ZS can match on initials while the org decides which one is offered.
        server.add("emp", row("id", 2, "name", "张三", "jianpin", "ZS", "orgId", 11));
        server.add("emp", row("id", 3, "name", "赵四", "jianpin", "ZS", "orgId", 12));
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
        follows(R.id.pop_salesman_createStartTime, R.id.pop_salesman_createEndTime);
        click(R.id.pop_salesman_btn);
        shows(table, 25, "Row 1");
        // 30 is Row 1's totalMoney (31 - 1).
        linedUp(table, "应缴合计", "30");
        nextPageThenSort(table, 30, "应缴合计", 25);
        // Row 30 has the smallest totalMoney, 1, so it leads after the sort.
        assertEquals("Row 30", firstRow(table));

        // Only salesmen of branches of the type the user picks, 分拨中心 (FB).
        tap(screen, R.id.app_title_right_txt);
        chooseType(R.id.organ_select_name, 2);
        reachable(R.id.pop_salesman_btn);
        click(R.id.pop_salesman_btn);
        // Row 2 is the only FB row.
        shows(table, 1, "Row 2");
        asked(server, "achievements/achievementList", "typeCode", "FB");

        // The salesman field offers the employees of the user's org whose initials the user types.
        tap(screen, R.id.app_title_right_txt);
        type(R.id.pop_salesman_name, "ZS");
        // Two employees match ZS, yet one suggestion is expected, because the other one belongs to
        // a different orgId.
        assertEquals(1, ((android.support.v7.widget.RecyclerView) window(R.id.pop_recycler).findViewById(R.id.pop_recycler)).getAdapter().getItemCount());
        pick(0);
        click(R.id.pop_salesman_btn);
        // 2 is 张三's id, so the one suggestion picked is his.
        asked(server, "achievements/achievementList", "empId", 2);
    }

    @Test
    public void editingThePickedSalesmanDropsHim() {
        openFromTile("业务员数据", SalesmanStatisticsActivity.class);
        reachable(R.id.pop_salesman_btn);
        type(R.id.pop_salesman_name, "ZS");
        pick(0);
        type(R.id.pop_salesman_name, "LS");
        click(R.id.pop_salesman_btn);
        // Once LS replaces the picked name, the request carries a null empId.
        asked(server, "achievements/achievementList", "empId", null);
    }
}
