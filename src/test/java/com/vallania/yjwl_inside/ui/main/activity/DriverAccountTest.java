package com.vallania.yjwl_inside.ui.main.activity;

import com.vallania.yjwl_inside.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.main.activity.HubKit.*;
import static com.vallania.yjwl_inside.ui.main.activity.MiscKit.*;
import static org.junit.Assert.assertEquals;

/** 司机账户 (Statistics tab): the driver accounts list. */
@RunWith(RobolectricTestRunner.class)
public class DriverAccountTest {

    private BackendServer backend;

    @Before
    public void setUp() {
        backend = MiscKit.backend(menu("APPSJZH"));
        backend.add("driverAccount", rec("id", 81, "driverName", "赵六", "driverPhone", "13900000002",
                "tmsTakeOrg", "西湖网点", "branchOrgName", "杭州分公司", "carType", "厢式货车", "plateNo", "浙A12345"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void listFromTheStatisticsTab() {
        DriverAccountListActivity list = statisticsTile("司机账户", DriverAccountListActivity.class);
        await(() -> rows(list, R.id.recycle_list) == 1);
        android.view.View row = row(list, R.id.recycle_list, 0);
        assertEquals("赵六 13900000002", text(row, R.id.item_driver_account_name));
    }
}
