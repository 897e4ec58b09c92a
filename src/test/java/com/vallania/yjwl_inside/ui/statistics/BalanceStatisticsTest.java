package com.vallania.yjwl_inside.ui.statistics;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.ui.statistics.activity.BalanceStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;
import static org.junit.Assert.assertEquals;

/**
 * ST17: branch balances, then one branch's movements. Balances and movements are one collection of
 * the stand-in (orgBalance/pageList, orgBalance/pageListDetail): a branch's movements are the
 * records of its orgId.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BalanceStatisticsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend("orgBalance");
        for (int i = 1; i <= 30; i++) {
            server.add("orgBalance", row("orgId", i, "orgName", "Branch " + i, "typeName", "Branch", "balance", 100,
                    "canWithdraw", i != 30));
        }
        server.add("orgBalance", row("orgId", 1, "outTradeNo", "T1", "amountType", "WITHDRAW", "amount", 10, "balance", 90));
        server.add("orgBalance", row("orgId", 1, "outTradeNo", "T2", "amountType", "ADVANCE_PREPAID", "amount", 20, "balance", 70));
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void balancesFilterPageSortAndMovements() {
        BalanceStatisticsActivity screen = openFromTile("部门余额", BalanceStatisticsActivity.class);
        View table = screen.findViewById(R.id.layout_balance);
        reachable(R.id.pop_balance_btn);
        click(R.id.pop_balance_btn);
        shows(table, 25, "Branch 1");
        linedUp(table);
        nextPageThenSort(table, 30, "余额", 25); // the branches, not their movements

        clickCell(table, 0, R.id.item_balance_content3);
        Activity movements = next(screen);
        View detail = movements.findViewById(R.id.layout_balance_info);
        holds(detail, 2); // the branch's movements, not the branch's own row
        // 金额 adds up; 余额, the balance each movement left, has no total.
        RecyclerView totals = detail.findViewById(R.id.recycler_total_bottom);
        layout(totals, 100000, 200);
        assertEquals("-", ((TextView) totals.getChildAt(3).findViewById(R.id.tv_item_arrival_title)).getText().toString());

        tap(movements, R.id.app_title_right_txt);
        type(R.id.pop_balance_info_outTradeNo, "T1");
        reachable(R.id.pop_balance_info_btn);
        follows(R.id.pop_balance_info_createStartTime, R.id.pop_balance_info_createEndTime);
        click(R.id.pop_balance_info_btn);
        holds(detail, 1);

        // Branch 30, which can't withdraw.
        scope = screen;
        tap(screen, R.id.app_title_right_txt);
        choose(R.id.pop_balance_status, 2);
        reachable(R.id.pop_balance_btn);
        click(R.id.pop_balance_btn);
        shows(table, 1, "Branch 30");
        asked(server, "orgBalance/pageList", "canWithdraw", false);
    }

    /** The seed's own balance (a new user's first look): the table opens with its branch and its 余额 total. */
    @Test
    public void theSeedsBalanceOpensWithItsTotal() {
        server.stop();
        server = backend();
        BalanceStatisticsActivity screen = openFromTile("部门余额", BalanceStatisticsActivity.class);
        click(R.id.pop_balance_btn);
        View table = screen.findViewById(R.id.layout_balance);
        shows(table, 1, "East Branch");
        RecyclerView totals = table.findViewById(R.id.recycler_total_bottom);
        layout(totals, 100000, 200);
        assertEquals(0, new java.math.BigDecimal(((TextView) totals.getChildAt(2).findViewById(R.id.tv_item_arrival_title))
                .getText().toString()).signum());
    }
}
