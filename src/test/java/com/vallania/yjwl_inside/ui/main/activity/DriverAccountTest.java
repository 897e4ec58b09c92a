/*
 * Tests the driver accounts screen opened from the statistics tab, against a stub backend granting
 * four menu codes and holding one valid driver, id 81, who may bill. The tests list him, lock him,
 * filter the locked drivers, and take on a second registered driver before editing his rights. The
 * org picker is driven by hand with Robolectric: its start request is read from the add screen,
 * the picker is built from it, and its result is passed back with receiveResult.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.app.YJApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.TestSupport.laidOut;
import static com.vallania.yjwl_inside.TestSupport.map;
import static com.vallania.yjwl_inside.ui.main.activity.HubKit.*;
import static com.vallania.yjwl_inside.ui.main.activity.MiscKit.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 司机账户 (Statistics tab): the driver accounts list; take on a registered driver, then edit his rights. */
@RunWith(RobolectricTestRunner.class)
public class DriverAccountTest {

    private BackendServer backend;

    @Before
    public void setUp() {
        // Four menu codes are granted; the seeded driver is VALID with billing allowed (是).
        backend = MiscKit.backend(menu("APPSJZH", "APPSJZHXZ", "APPSJZHXG", "APPSJZHCZ"));
        backend.add("driverAccount", map("id", 81, "driverId", 81, "reviewStatus", "VALID", "reviewStatusStr", "启用", "driverName", "赵六", "driverPhone", "13900000002",
                "tmsTakeOrg", "西湖网点", "branchOrgName", "杭州分公司", "carType", "厢式货车", "plateNo", "浙A12345", "tmsBillingAsString", "是"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void listFromTheStatisticsTab() {
        // Opened from the statistics tab's tile, not the main menu.
        DriverAccountListActivity list = statisticsTile("司机账户", DriverAccountListActivity.class);
        await(() -> rows(list, R.id.recycle_list) == 1);
        android.view.View row = row(list, R.id.recycle_list, 0);
        assertEquals("赵六 13900000002", text(row, R.id.item_driver_account_name));
        // The tag of a driver who may bill says so; the filter's fields are on white.
        assertEquals("开单权限", text(row, R.id.item_driver_account_operation));
        com.vallania.yjwl_inside.TestSupport.tap(list.findViewById(R.id.app_title_right_txt));
        android.view.View filter = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The query button's parent must carry a background of its own.
        org.junit.Assert.assertNotNull(((android.view.View) filter.findViewById(R.id.pop_driver_account_query_btn).getParent()).getBackground());
    }

    @Test
    public void lockADriver() {
        DriverAccountListActivity list = statisticsTile("司机账户", DriverAccountListActivity.class);
        await(() -> rows(list, R.id.recycle_list) == 1);
        pause();
        // The operation button of a valid driver locks him, after a confirmation.
        row(list, R.id.recycle_list, 0).findViewById(R.id.item_driver_account_operation_btn).performClick();
        confirm();
        // The row is the same driver, now locked, with 启用 to take him back.
        await(() -> "停用".equals(text(row(list, R.id.recycle_list, 0), R.id.item_driver_account_status)));
        assertEquals("赵六 13900000002 启用", text(row(list, R.id.recycle_list, 0), R.id.item_driver_account_name)
                + " " + text(row(list, R.id.recycle_list, 0), R.id.item_driver_account_operation_btn));
        // Locking changes the one record; no record is added.
        assertEquals(1, backend.records("driverAccount").size());
    }

    /** 筛选 by 状态 停用 lists the locked drivers alone. */
    @Test
    public void filtersTheLockedDrivers() {
        // A second driver, locked, so the list starts with two.
        backend.add("driverAccount", map("id", 83, "driverId", 83, "reviewStatus", "LOCK", "reviewStatusStr", "停用", "driverName", "孙八", "driverPhone", "13900000004"));
        DriverAccountListActivity list = statisticsTile("司机账户", DriverAccountListActivity.class);
        await(() -> rows(list, R.id.recycle_list) == 2);
        com.vallania.yjwl_inside.TestSupport.tap(list.findViewById(R.id.app_title_right_txt));
        android.view.View filter = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        filter.findViewById(R.id.pop_driver_account_status).performClick();
        // Index 1 of the status pop-up is taken as 停用; only the locked driver 孙八 is left after the
        // query.
        pickFromPopup(1);
        filter.findViewById(R.id.pop_driver_account_query_btn).performClick();
        await(() -> rows(list, R.id.recycle_list) == 1);
        assertEquals("孙八 13900000004", text(row(list, R.id.recycle_list, 0), R.id.item_driver_account_name));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void addADriverThenEditHisRights() {
        // A registered driver with no review status or org; the add form finds him by phone.
        backend.add("driverAccount", map("id", 82, "driverId", 82, "driverName", "钱七", "driverPhone", "13900000003",
                "carType", "厢式货车", "plateNo", "浙A54321"));
        DriverAccountListActivity list = statisticsTile("司机账户", DriverAccountListActivity.class);
        click(list, R.id.btn_add);
        DriverAccountEditActivity add = follow(list, DriverAccountEditActivity.class);
        type(add, R.id.driver_account_edit_phone, "13900000003");
        await(() -> "钱七".equals(text(add.getWindow().getDecorView(), R.id.driver_account_edit_name)));
        add.findViewById(R.id.driver_account_edit_org).findViewById(R.id.organ_select).performClick();
        // The picker was started for a result; its intent is taken so the picker can be built from
        // it.
        Intent request = shadowOf(add).getNextStartedActivityForResult().intent;
        // setup runs the picker through create, start and resume, so its views and search are
        // ready.
        OrganChooseActivity picker = Robolectric.buildActivity(OrganChooseActivity.class, request).setup().get();
        // The picker's org list arrives in an application-wide static; the search waits for it.
        await(() -> YJApplication.driverOrgList != null);
        type(picker, R.id.edit_btn_search, "E"); // the initials of East Branch
        settle();
        laidOut(picker.findViewById(R.id.recycle_search)).getChildAt(0).findViewById(R.id.organ_choose_ck).performClick();
        picker.findViewById(R.id.btn_choose).performClick();
        // Hands the picker's result code and intent to the add screen, as the system would on
        // return.
        shadowOf(add).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        click(add, R.id.rb_exception_operation2_no);
        click(add, R.id.driver_account_edit_btn);
        await(add::isFinishing);
        // The chosen org is stored on the same record, id 82, rather than on a new one.
        assertEquals("East Branch", record(backend, "driverAccount", "id", 82).get("tmsTakeOrg"));
        returned(list, add);

        await(() -> rows(list, R.id.recycle_list) == 2);
        // The newest account first (the list asks DESC).
        assertEquals("East Branch(Head Office)", text(row(list, R.id.recycle_list, 0), R.id.item_driver_account_organ));
        bothRowsShow(list, R.id.recycle_list);
        pause();
        row(list, R.id.recycle_list, 0).findViewById(R.id.item_driver_account_btn).performClick();
        settle();
        DriverAccountEditActivity edit = follow(list, DriverAccountEditActivity.class);
        // The edit form is filled from the record; the org name showing marks it as loaded.
        await(() -> "East Branch".equals(((TextView) edit.findViewById(R.id.driver_account_edit_org).findViewById(R.id.organ_select)).getText().toString()));
        click(edit, R.id.rb_exception_operation_yes);
        click(edit, R.id.driver_account_edit_btn);
        await(edit::isFinishing);
        // Setting the billing right to yes stores tmsBilling true, and no record is added.
        assertEquals(true, record(backend, "driverAccount", "id", 82).get("tmsBilling"));
        assertEquals(2, backend.records("driverAccount").size());
    }
}
