/*
 * Drives the big-customer billing screen against a BackendServer seeded in setUp, then checks
 * paging, the drill-down to one customer's counted waybills, sorting and the customer-name filter.
 * Thirty bill rows and two waybill rows share the "order" collection, so every count the test
 * expects depends on the bill list and the detail each picking only their own kind of row. The
 * server is created before each test and stopped after it.
 */
package com.vallania.yjwl_inside.ui.statistics;

import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.ui.statistics.activity.BigCustomerAccountSstatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.statistics.Reports.*;

/**
 * ST26: big-customer billing, then the waybills counted for one customer. Both read the stand-in's
 * "order" collection (order/bigCustomBillList, order/bigCustomCountDetail): the bill rows and the
 * waybills of a customer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class BigCustomerAccountStatisticsTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = backend("order");
        for (int i = 1; i <= 30; i++) {
            // Thirty customers fill a first page of 25 and leave 5 for the second, which the
            // load-more step brings to 30.
            server.add("order", row("bigCustomerNo", "C" + i, "bigCustomerName", "Customer " + i, "sumCount", 1, "num", 3));
        }
        for (int i = 1; i <= 2; i++) {
            // Both waybills belong to C1, the customer in row 0, so the drill-down from that row
            // expects exactly 2.
            server.add("order", row("orderNo", "O" + i, "bigCustomerNo", "C1", "bigCustomerName", "Customer 1",
                    "countType", "COUNT", "num", 1));
        }
        seedLookups(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void billingFilterPageSortAndCountedWaybills() {
        BigCustomerAccountSstatisticsActivity screen = openFromTile("大客户账务", BigCustomerAccountSstatisticsActivity.class);
        View table = tabTable(screen, R.id.input_parent_fl, 0, R.id.mytablayout_arrival);
        hidden(R.id.pop_start_time_settle);
        query();
        shows(table, 25, "C1");
        linedUp(table);
        loadMore(table);
        holds(table, 30); // the customers' bills, not the waybills counted
        clickCell(table, 0, R.id.tv_item_big_account_3);
        holds(nextTable(screen, R.id.mytablayout_not_takedelivery), 2); // the customer's waybills, not its bill row

        sortBy(table, "件数");
        holds(table, 25);

        tap(screen, R.id.tv_query_wait_settled_account);
        type(R.id.ed_customer_name, "Customer 2");
        query();
        shows(table, 1, "C2");
    }
}
