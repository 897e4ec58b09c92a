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

/** 大客户账户: the big-customer accounts list. */
@RunWith(RobolectricTestRunner.class)
public class BigCustomerAccountTest {

    private BackendServer backend;

    @Before
    public void setUp() {
        backend = MiscKit.backend(menu("APPDKHGL"));
        backend.add("bigCustomer", rec("id", 91, "name", "宏达商贸", "customerNo", "DK001", "status", "NORMAL"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void accountsList() {
        BigManagerStatisticsActivity list = tile("大客户账户", BigManagerStatisticsActivity.class);
        await(() -> rows(list, R.id.recycle_big_manager) == 1);
        assertEquals("宏达商贸（DK001）", text(row(list, R.id.recycle_big_manager, 0), R.id.tv_big_namephone));
    }
}
