/*
 * Checks the performance figures on Home and on the history screen against performanceQuery
 * records seeded in a stub backend. setUp seeds two records for last month: a TAKE record for 一分部
 * and a SIGN record for 二分部. The month is formatted from the current clock as yyyy-MM, so the data
 * always falls in the month the history screen is expected to open on. TAKE records fill the 开单
 * lists and SIGN records the 签收 lists on both screens, and each test adds its own records before
 * opening Home through main().
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Context;

import com.vallania.yjwl_inside.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.TestSupport.map;
import static com.vallania.yjwl_inside.ui.main.activity.HubKit.*;
import static com.vallania.yjwl_inside.ui.main.activity.MiscKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Home's performance: the current pick-up and sign rates of the user's branches as cards on Home
 * (below 100% in red), and last month's in the history (开单业绩 first, 签收业绩 by its tab).
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryPerformanceTest {

    /**
     * Replaced in setUp for each test and stopped in tearDown.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = MiscKit.backend();
        // Calendar.add with -1 month also rolls the year back, so a January clock gives December
        // of the year before and the formatted month stays valid at year ends.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.MONTH, -1);
        String month = new SimpleDateFormat("yyyy-MM").format(c.getTime());
        // transportRate 98.5 is under 100, which makes it the figure expected in red on Home;
        // ticketNumRate 100 is not.
        backend.add("performanceQuery", map("month", month, "operationType", "TAKE", "orgName", "一分部",
                "transportRate", 98.5, "ticketNumRate", 100));
        backend.add("performanceQuery", map("month", month, "operationType", "SIGN", "orgName", "二分部",
                "transportRate", 100, "ticketNumRate", 99));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void currentOnHome() {
        Context app = RuntimeEnvironment.getApplication();
        // A third TAKE record with no month; Home must then show two TAKE cards (一分部 and this one)
        // and one SIGN card.
        backend.add("performanceQuery", map("operationType", "TAKE", "orgName", "三分部", "transportRate", 100));
        MainActivity main = main();
        await(() -> rows(main, R.id.recycler_performance) == 2 && rows(main, R.id.recycler_performance_sign) == 1);
        android.view.View take = row(main, R.id.recycler_performance, 0), second = row(main, R.id.recycler_performance, 1);
        // Legibility of the second card: the contrast ratio from ColorUtils.calculateContrast (1
        // to 21) must exceed 3, between the green text and the card's GradientDrawable fill, and
        // between white and the first pixel of the badge's bitmap background.
        assertTrue("the second card's green figure and white badge text read", android.support.v4.graphics.ColorUtils.calculateContrast(app.getResources().getColor(R.color.colorGreen), ((android.graphics.drawable.GradientDrawable) second.getBackground()).getColor().getDefaultColor()) > 3
                && android.support.v4.graphics.ColorUtils.calculateContrast(android.graphics.Color.WHITE, ((android.graphics.drawable.BitmapDrawable) second.findViewById(R.id.tv_percent_last_num).getBackground()).getBitmap().getPixel(0, 0)) > 3);
        assertEquals("一分部", text(take, R.id.tv_performance_org));
        android.widget.TextView rate = take.findViewById(R.id.tv_percent_current_freight);
        // The rate 98.5 is shown with its decimal and a percent sign, and in colorRed because it
        // is below 100.
        assertEquals("98.5%", rate.getText().toString());
        assertEquals(app.getResources().getColor(R.color.colorRed), rate.getCurrentTextColor());
        assertEquals("二分部", text(row(main, R.id.recycler_performance_sign, 0), R.id.tv_performance_org));
    }

    @Test
    public void lastMonthFromHome() {
        MainActivity main = main();
        click(main, R.id.tv_btn_history);
        HistoryPerformanceActivity history = follow(main, HistoryPerformanceActivity.class);
        await(() -> rows(history, R.id.recycler_performance) == 1 && rows(history, R.id.recycler_performance_sign) == 1);
        android.view.View take = row(history, R.id.recycler_performance, 0);
        assertEquals("一分部", text(take, R.id.tv_item_org));
        // The two tabs swap visibility: on opening only the 开单 rows are shown, and clicking
        // rl_performance_sign hides them and shows the sign list.
        assertTrue("开单业绩 opens with its rows only", take.isShown() && !history.findViewById(R.id.recycler_performance_sign).isShown());
        click(history, R.id.rl_performance_sign);
        assertTrue("签收业绩 shows its rows only", !take.isShown() && history.findViewById(R.id.recycler_performance_sign).isShown());
        assertEquals("二分部", text(row(history, R.id.recycler_performance_sign, 0), R.id.tv_item_org));
    }

    @Test
    public void aFilterAppliesToBothTabs() {
        Calendar c = Calendar.getInstance();
        // A SIGN record two months back, so that month has exactly one SIGN row and no TAKE row.
        c.add(Calendar.MONTH, -2);
        backend.add("performanceQuery", map("month", new SimpleDateFormat("yyyy-MM").format(c.getTime()), "operationType", "SIGN",
                "orgName", "三分部", "transportRate", 100, "ticketNumRate", 100));
        MainActivity main = main();
        click(main, R.id.tv_btn_history);
        HistoryPerformanceActivity history = follow(main, HistoryPerformanceActivity.class);
        await(() -> rows(history, R.id.recycler_performance) == 1 && rows(history, R.id.recycler_performance_sign) == 1);
        // On 开单业绩, the month two months back is picked and queried.
        click(history, R.id.app_title_right_txt);
        android.view.View pop = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The month picker opens as a dialog whose NumberPickers are found by their year and month
        // tags.
        pop.findViewById(R.id.ll_mouth).performClick();
        android.view.View picker = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((android.widget.NumberPicker) picker.findViewWithTag("year")).setValue(c.get(Calendar.YEAR));
        ((android.widget.NumberPicker) picker.findViewWithTag("month")).setValue(c.get(Calendar.MONTH) + 1);
        // The picker is confirmed through the button that shows the platform's OK string.
        com.vallania.yjwl_inside.TestSupport.withText(picker, picker.getContext().getString(android.R.string.ok)).performClick();
        pop.findViewById(R.id.pop_query_btn).performClick();
        // Zero TAKE rows, because the chosen month holds no TAKE record.
        await(() -> rows(history, R.id.recycler_performance) == 0);
        // 签收业绩 lists that month too, not the rows of the month before.
        click(history, R.id.rl_performance_sign);
        await(() -> rows(history, R.id.recycler_performance_sign) == 1
                && "三分部".equals(text(row(history, R.id.recycler_performance_sign, 0), R.id.tv_item_org)));
    }
}
