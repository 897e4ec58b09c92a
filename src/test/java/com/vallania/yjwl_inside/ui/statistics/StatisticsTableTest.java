/*
 * Puts the report table from the arrival statistics layout into a bare Activity with two sortable
 * columns. Each sort callback is recorded in sorts as text. One test clicks the headers and checks
 * the sort cycle, one column at a time, the left title's sort and the markers' tags. The other
 * checks the rows and total label after setContent and updateContent.
 */
package com.vallania.yjwl_inside.ui.statistics;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.StatisticsAdapterBean;
import com.vallania.yjwl_inside.widget.MyStatisticsTableLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.vallania.yjwl_inside.ui.statistics.Reports.idle;
import static com.vallania.yjwl_inside.ui.statistics.Reports.layout;
import static org.junit.Assert.assertEquals;

/** The sort and paging rules of the report table that every report relies on. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsTableTest {
    /**
     * Set up anew before each test.
     */
    private MyStatisticsTableLayout table;
    /** Each sort the table asks for, as "property direction", or "none" when it clears the sort. */
    private final List<String> sorts = new ArrayList<>();

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.activity_arrival_statistics);
        table = activity.findViewById(R.id.mytablayout_arrival);
        // The third argument is the property that the sort callback reports, such as num in "num
        // ASC".
        table.setTitle(Arrays.asList(new StatisticsAdapterBean("件数", 50, "num"), new StatisticsAdapterBean("运费", 60, "freight")));
        // A null item means the sort was cleared.
        table.setMyTableTitleItemListener(item -> sorts.add(item == null ? "none" : item.getProperty() + " " + item.getDirection()));
        idle();
    }

    /**
     * Lays out the title list at 2000 by 200 so its header children exist before getChildAt picks
     * one.
     */
    private View header(int column) {
        RecyclerView title = table.findViewById(R.id.recycler_title);
        layout(title, 2000, 200);
        return title.getChildAt(column);
    }

    @Test
    public void aColumnSortsAscendingThenDescendingThenNotAndOneColumnAtATime() {
        header(0).performClick();
        header(0).performClick();
        header(0).performClick();
        // Three clicks on one header cycle through ASC, DESC and cleared.
        assertEquals(Arrays.asList("num ASC", "num DESC", "none"), sorts);

        header(0).performClick();
        header(1).performClick();
        // After the fourth click (num ASC again at index 3), a click on column 1 records freight
        // ASC at index 4.
        assertEquals("freight ASC", sorts.get(4));
        // Column 0's sort marker must carry tag "1" once column 1 holds the sort.
        assertEquals("1", header(0).findViewById(R.id.tv_item_arrival_paixu).getTag());

        table.findViewById(R.id.tv_title_ll).performClick();
        // The left title sorts by arriveOrg, recorded at index 5.
        assertEquals("arriveOrg ASC", sorts.get(5));
        // Column 1's marker must then carry tag "1".
        assertEquals("1", header(1).findViewById(R.id.tv_item_arrival_paixu).getTag());
    }

    @Test
    public void aFirstPageReplacesTheRowsAndTotalsALaterPageAppends() {
        assertEquals("到达部门", ((TextView) table.findViewById(R.id.tv_title_left)).getText().toString());
        table.setContent(Arrays.asList("A", "B"), Arrays.asList(new StatisticsAdapterBean("7", 50)), 3);
        table.updateContent(Arrays.asList("A", "B", "C"));
        RecyclerView left = table.findViewById(R.id.recycler_left);
        assertEquals(3, left.getAdapter().getItemCount());
        // After setContent with A and B and total 3, then updateContent with A, B and C, the list
        // holds 3 items and the label shows the total of 3.
        assertEquals("合计：3", ((TextView) table.findViewById(R.id.tv_tab_total)).getText().toString());

        table.setContent(Arrays.asList("D"), new ArrayList<>(), 1);
        // A new setContent with D alone and total 1 leaves 1 item and 合计：1, so earlier rows are
        // not kept.
        assertEquals(1, left.getAdapter().getItemCount());
        assertEquals("合计：1", ((TextView) table.findViewById(R.id.tv_tab_total)).getText().toString());
    }
}
