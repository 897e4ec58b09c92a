package com.vallania.yjwl_inside.ui.main.activity;

import android.view.View;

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

/** 大客户账户: the big-customer accounts list, their stop and pick-up limit lift. */
@RunWith(RobolectricTestRunner.class)
public class BigCustomerAccountTest {

    private static final int LIST = R.id.recycle_big_manager;
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = MiscKit.backend(menu("APPDKHGL", "APPDKHGL_XZ", "APPDKHGL_XG", "APPDKHGL_TY", "APPDKHGL_JCXZ"));
        backend.add("bigCustomer", rec("id", 91, "name", "宏达商贸", "customerNo", "13900002222", "status", "NORMAL",
                "takeOrgId", 11, "takeOrg", "East Branch", "settlementPeriod", 1, "settlementDate", 25, "creditLine", "5000",
                "consumeAmount", 1200, "takeLimit", true, "takeLimitAsString", "是"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private BigManagerStatisticsActivity accounts() {
        BigManagerStatisticsActivity list = tile("大客户账户", BigManagerStatisticsActivity.class);
        await(() -> rows(list, LIST) == 1);
        return list;
    }

    @Test
    public void accountsList() {
        BigManagerStatisticsActivity list = accounts();
        assertEquals("宏达商贸（13900002222）", text(row(list, LIST, 0), R.id.tv_big_namephone));
    }

    @Test
    public void stopsAccountFromItsDetail() {
        BigManagerStatisticsActivity list = accounts();
        row(list, LIST, 0).performClick();
        BigCustomerDetailActivity detail = follow(list, BigCustomerDetailActivity.class);
        assertEquals("宏达商贸", text(detail.getWindow().getDecorView(), R.id.tv_big_customer_name));
        click(detail, R.id.btn_big_shop);
        assertEquals("是否确认停用？", dialogText());
        confirm();
        await(() -> "已停用".equals(text(detail.getWindow().getDecorView(), R.id.tv_big_customer_status)));
        assertEquals("LOCK", record(backend, "bigCustomer", "id", 91).get("status"));
        assertEquals(View.GONE, detail.findViewById(R.id.btn_big_shop).getVisibility());
        detail.onBackPressed();
        returned(list, detail);
        assertEquals("已停用", text(row(list, LIST, 0), R.id.tv_apply_status));
    }

    @Test
    public void liftsPickupLimit() {
        BigManagerStatisticsActivity list = accounts();
        row(list, LIST, 0).findViewById(R.id.tv_btn_big_unfreeze).performClick();
        assertEquals("解除后仅当天有效，是否确认解除？", dialogText());
        confirm();
        await(() -> row(list, LIST, 0).findViewById(R.id.tv_btn_big_unfreeze).getVisibility() == View.GONE);
        assertEquals(false, record(backend, "bigCustomer", "id", 91).get("takeLimit"));
        assertEquals("否", text(row(list, LIST, 0), R.id.tv_big_billing_restrict));
    }
}
