package com.vallania.yjwl_inside.ui.statistics;

import android.app.Activity;
import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.ui.statistics.activity.DriverBalanceStatisticsActivity;
import com.vallania.yjwl_inside.ui.statistics.activity.DriverCashInInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** ST28: driver share balances (paged, sorted), a driver's movements, a cash-in's detail and a share grant's waybills. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DriverBalanceStatisticsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend("driverShareBalance", "driverShareBalanceDetail");
        for (int i = 1; i <= 30; i++) {
            server.add("driverShareBalance", row("driverAccount", "D" + i, "driverId", i, "balance", 31 - i, "orgTypeCode", i == 2 ? "FB" : "WD"));
        }
        // The movements screen asks for the movements of the driver it was opened for (driverId).
        server.add("driverShareBalanceDetail", row("driverId", 30, "tradeNo", "TR1", "amount", 5, "businessType", "WITHDRAW"));
        server.add("driverShareBalanceDetail", row("driverId", 30, "tradeNo", "TR2", "amount", 6, "businessType", "WITHDRAW"));
        server.add("driverShareBalanceDetail", row("driverId", 7, "tradeNo", "TR3", "amount", 7, "businessType", "WITHDRAW"));
        // A share grant, and the waybill shares it paid out (getDetailInfo asks by businessNo).
        server.add("driverShareBalanceDetail", row("driverId", 30, "tradeNo", "TR4", "amount", 9, "businessType", "SHARE_GRANT", "businessNo", "B1"));
        server.add("driverShareBalanceDetail", row("driverId", 0, "orderNo", "W1", "amount", 4, "businessNo", "B1"));
        server.add("driverShareBalanceDetail", row("driverId", 0, "orderNo", "W2", "amount", 5, "businessNo", "B1"));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void balancesPagedSortedThenMovementsAndCashIn() {
        DriverBalanceStatisticsActivity screen = openFromTile("司机余额", DriverBalanceStatisticsActivity.class);
        View table = screen.findViewById(R.id.layout_balance);
        reachable(R.id.pop_driver_balance_btn);
        click(R.id.pop_driver_balance_btn);
        shows(table, 25, "D1");
        linedUp(table, "余额", "30.0");
        nextPageThenSort(table, 30, "余额", 25);
        assertEquals("D30", firstRow(table));

        clickCell(table, 0, R.id.item_driver_balance_content4);
        Activity movements = next(screen);
        View detailTable = movements.findViewById(R.id.layout_balance_info);
        shows(detailTable, 3, "TR1");

        clickCell(detailTable, 0, R.id.item_balance_info_content3);
        assertTrue(next(movements) instanceof DriverCashInInfoActivity);

        // A second tap within half a second (wall-clock) counts as a double tap and is ignored.
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        clickCell(detailTable, 2, R.id.item_balance_info_content3);
        Activity grant = next(movements);
        assertEquals("TR4", ((android.widget.TextView) grant.findViewById(R.id.balance_trasaction_num)).getText().toString());
        org.junit.Assert.assertNotNull("the trade number carries its label", com.vallania.yjwl_inside.TestSupport.withText(grant.getWindow().getDecorView(), "交易号"));
        await(() -> items(grant, R.id.recycle_detail_list) == 2); // its waybills, not the grant itself

        // Only drivers of branches of the type the user picks, 分拨中心 (FB).
        onlyFB(screen);
        shows(table, 1, "D2");
        asked(server, "driverShareBalance/pagelist", "orgTypeCode", "FB");
    }

    @Test
    public void aDriverWithNoBalanceOpensNoOtherDriversMovements() {
        server.add("driverShareBalance", row("driverAccount", "D31", "driverId", 31, "orgTypeCode", "FB"));
        DriverBalanceStatisticsActivity screen = openFromTile("司机余额", DriverBalanceStatisticsActivity.class);
        View table = screen.findViewById(R.id.layout_balance);
        reachable(R.id.pop_driver_balance_btn);
        click(R.id.pop_driver_balance_btn);
        shows(table, 25, "D1");

        // The rows are bound again for D2 and D31; D31 has no balance, so its cell shows "-".
        onlyFB(screen);
        shows(table, 2, "D2");
        clickCell(table, 1, R.id.item_driver_balance_content4);
        org.junit.Assert.assertNull("a tap on D31's \"-\" opens no driver's movements",
                org.robolectric.Shadows.shadowOf(screen).getNextStartedActivity());
    }

    private void onlyFB(Activity screen) {
        scope = screen;
        tap(screen, R.id.app_title_right_txt);
        chooseType(R.id.organ_select_name, 2);
        reachable(R.id.pop_driver_balance_btn);
        click(R.id.pop_driver_balance_btn);
    }
}
