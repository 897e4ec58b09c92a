package com.vallania.yjwl_inside.ui.statistics;

import android.app.Activity;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.ui.statistics.activity.CheckArrivalStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Calendar;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;

/**
 * ST7: arrival stock-check statistics of a day, then the waybills in stock and the scanned numbers
 * of a check. The stand-in holds the check and its waybills in one collection (stockList/...): a
 * waybill row carries the check's org and date and its stockType.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CheckArrivalStatisticsTest {
    private BackendServer server;
    private final Calendar earlier = Calendar.getInstance();

    @Before
    public void setUp() {
        server = backend("stockList");
        // The pop-window asks for yesterday's checks unless another day is picked.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        String checkDay = day(yesterday);
        earlier.add(Calendar.DAY_OF_MONTH, -3);
        server.add("stockList", row("checkOrgId", 12, "checkOrgName", "West Branch", "checkDate", day(earlier), "stockNum", 1));
        server.add("stockList", row("checkOrgId", 11, "checkOrgName", "East Branch", "checkDate", checkDay,
                "stockNum", 2, "checkNum", 1, "rateInventory", "50%", "rateArrive", "100%"));
        server.add("stockList", row("checkOrgId", 11, "checkDate", checkDay, "stockType", "STOCK", "orderNo", "S1"));
        server.add("stockList", row("checkOrgId", 11, "checkDate", checkDay, "stockType", "STOCK", "orderNo", "S2"));
        server.add("stockList", row("checkOrgId", 11, "checkDate", checkDay, "stockType", "SUB_CHECK", "orderNo", "S1"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void checksThenStockAndScannedNumbers() {
        CheckArrivalStatisticsActivity screen = openFromTile("到货盘点统计", CheckArrivalStatisticsActivity.class);
        reachable(R.id.pop_query_btn);
        query();
        // The day's check alone, not its waybills (an empty list holds one item too: its notice).
        await(() -> items(screen, R.id.recycle_check_statistics) == 1
                && TestSupport.withText(TestSupport.laidOut(screen.findViewById(R.id.recycle_check_statistics)), "East Branch") != null);

        clickItem(screen, R.id.recycle_check_statistics, 0, R.id.ll_statistics_arrival);
        Activity stock = next(screen);
        await(() -> items(stock, R.id.check_info_recycler) == 2); // the check's waybills, not the check
        // In-stock waybills: no 应收/收货人 lines (only the unchecked list has them), no date range.
        android.view.View waybill = TestSupport.laidOut(stock.findViewById(R.id.check_info_recycler)).getChildAt(0);
        org.junit.Assert.assertEquals(java.util.Arrays.asList(false, false),
                java.util.Arrays.asList(waybill.findViewById(R.id.tv_receivable).isShown(), stock.findViewById(R.id.pop_start_time).isShown()));
        org.junit.Assert.assertNotNull("the totals carry their labels", TestSupport.withText(stock.getWindow().getDecorView(), "提货应收"));
        org.junit.Assert.assertNotNull("the goods name carries its label", TestSupport.withText(waybill, "货物名称："));

        clickItem(screen, R.id.recycle_check_statistics, 0, R.id.ll_btn_scan_num);
        Activity scanned = next(screen);
        await(() -> items(scanned, R.id.recycleView_scan_ordernum) == 1); // S1, not the check

        scope = screen;
        tap(screen, R.id.app_title_right_txt);
        pickDate(R.id.pop_start_time, earlier);
        reachable(R.id.pop_query_btn);
        query();
        await(() -> items(screen, R.id.recycle_check_statistics) == 1);
        asked(server, "stockList/appPageList", "checkDate", day(earlier));
    }
}
