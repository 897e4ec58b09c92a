/*
 * Drives the big-customer account screens under Robolectric against a stub backend seeded with one
 * account, id 91, whose 5000 credit line has 1200 consumed and whose pick-up limit is on. Each
 * test opens the list through its menu tile by way of accounts(), then acts on a row or the create
 * button and checks both the screen and the stored record. Create and edit go through
 * BigCustomerCreateActivity and hand back to the list, so the list's rows are checked after
 * returned. The backend is stopped after every test.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.ui.statistics.activity.BigCustomerInfoStatisticsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.TestSupport.laidOut;
import static com.vallania.yjwl_inside.TestSupport.map;
import static com.vallania.yjwl_inside.ui.main.activity.HubKit.*;
import static com.vallania.yjwl_inside.ui.main.activity.MiscKit.*;
import static org.junit.Assert.assertEquals;

/** 大客户账户: the big-customer accounts list, their creation, edit, stop, pick-up limit lift and credit-line usage. */
@RunWith(RobolectricTestRunner.class)
public class BigCustomerAccountTest {

    /**
     * RecyclerView id of the accounts list; every row lookup in this class goes through it.
     */
    private static final int LIST = R.id.recycle_big_manager;
    private BackendServer backend;

    @Before
    public void setUp() {
        // The backend comes up with a menu holding this screen's code, so its tile can be opened;
        // the account added next is the single row every test starts from.
        backend = MiscKit.seededMenu("APPDKHGL");
        backend.add("bigCustomer", map("id", 91, "name", "宏达商贸", "customerNo", "13900002222", "status", "NORMAL",
                "takeOrgId", 11, "takeOrg", "East Branch", "settlementPeriod", 1, "settlementDate", 25, "creditLine", "5000",
                "consumeAmount", 1200, "takeLimit", true, "takeLimitAsString", "是"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Opens the list from its tile and waits for the seeded account's row, so callers may read row
     * 0 at once.
     */
    private BigManagerStatisticsActivity accounts() {
        BigManagerStatisticsActivity list = tile("大客户账户", BigManagerStatisticsActivity.class);
        await(() -> rows(list, LIST) == 1);
        return list;
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void accountsList() {
        BigManagerStatisticsActivity list = accounts();
        // Name and customer number are joined in one text view, the number inside full-width
        // parentheses.
        assertEquals("宏达商贸（13900002222）", text(row(list, LIST, 0), R.id.tv_big_namephone));
        View r = row(list, LIST, 0);
        // Equal tops for the two buttons show they were laid out on one line at the 360dp width
        // set above.
        assertEquals("修改 and 停用 on one line", r.findViewById(R.id.tv_btn_big_change).getTop(), r.findViewById(R.id.tv_btn_big_stop).getTop());
        click(list, R.id.app_title_right_txt);
        com.vallania.yjwl_inside.ui.statistics.Reports.queryLast(R.id.pop_query_btn);
        org.junit.Assert.assertNotNull("the filter's fields are on white, not over the list", ((View) org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_query_btn).getParent()).getBackground());
        org.junit.Assert.assertNotNull("the status field has its label", com.vallania.yjwl_inside.TestSupport.withText(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "状态"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void createsAccount() {
        // A registered user whose phone the create screen looks up; the new account takes its name
        // and userId from it.
        backend.add("huodiUser", map("userId", 7, "phone", "13800001111", "name", "远航物流", "idCardNo", "330102199001011234"));
        BigManagerStatisticsActivity list = accounts();
        click(list, R.id.btn_create);
        BigCustomerCreateActivity create = follow(list, BigCustomerCreateActivity.class);
        // Saved here and put back later, so returned for create is called with the intent that
        // opened it even after the picker was followed.
        Intent opened = followed;
        type(create, R.id.ed_big_query_user, "13800001111");
        await(() -> "远航物流".equals(text(create.getWindow().getDecorView(), R.id.ed_big_customer_name)));
        create.findViewById(R.id.tv_big_customer_takeorg).findViewById(R.id.organ_select).performClick();
        OrganChooseActivity picker = follow(create, OrganChooseActivity.class);
        // The picker's org list lands in an application-wide static; the search waits until it is
        // set.
        await(() -> YJApplication.notBusinessOrgan != null);
        type(picker, R.id.edit_btn_search, "W");
        settle();
        // laidOut gives the search results a size, so position 0 has a view holder whose check box
        // can be clicked.
        laidOut(picker.findViewById(R.id.recycle_search)).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.organ_choose_ck).performClick();
        click(picker, R.id.btn_choose);
        returned(create, picker);
        type(create, R.id.ed_big_customer_settle_cycle, "15");
        type(create, R.id.ed_big_customer_settle_date, "28");
        type(create, R.id.ed_big_customer_limit, "8000");
        click(create, R.id.btn_bigcustomer_commit);
        await(create::isFinishing);
        // The stored record is found by its customer number, the phone typed at the top of the
        // form.
        Map<String, Object> stored = record(backend, "bigCustomer", "customerNo", "13800001111");
        assertEquals("远航物流", stored.get("name"));
        assertEquals(7.0, ((Number) stored.get("userId")).doubleValue(), 0);
        assertEquals(12.0, ((Number) stored.get("takeOrgId")).doubleValue(), 0);
        assertEquals(12.0, ((Number) stored.get("settlementPeriod")).doubleValue(), 0);
        assertEquals("8000", stored.get("creditLine"));
        followed = opened;
        returned(list, create);
        // Two rows now: the seeded account and the new one.
        await(() -> rows(list, LIST) == 2);
        bothRowsShow(list, LIST);
        // The newest account first (the list asks DESC).
        assertEquals("远航物流（13800001111）", text(row(list, LIST, 0), R.id.tv_big_namephone));
        assertEquals("West Branch", text(row(list, LIST, 0), R.id.tv_big_org));
        // Credit line and used amount side by side: 8000 granted, nothing used yet on a new
        // account.
        assertEquals("8000 0", text(row(list, LIST, 0), R.id.tv_big_blance) + " " + text(row(list, LIST, 0), R.id.tv_big_blance_used));
    }

    /** 授信额度 takes whole yuan, as the accounts are read back: a point typed is refused. */
    @Test
    public void theCreditLineTakesNoPoint() {
        BigManagerStatisticsActivity list = accounts();
        click(list, R.id.btn_create);
        EditText limit = follow(list, BigCustomerCreateActivity.class).findViewById(R.id.ed_big_customer_limit);
        limit.append("3000");
        // The point is refused by the field, so the text stays 3000.
        limit.append(".");
        assertEquals("3000", limit.getText().toString());
    }

    @Test
    public void editsAccount() {
        BigManagerStatisticsActivity list = accounts();
        row(list, LIST, 0).findViewById(R.id.tv_btn_big_change).performClick();
        BigCustomerCreateActivity edit = follow(list, BigCustomerCreateActivity.class);
        // The edit screen is the create screen filled from the row; the number shown is the
        // account's own.
        assertEquals("13900002222", text(edit.getWindow().getDecorView(), R.id.ed_big_customer_no));
        type(edit, R.id.ed_big_customer_name, "宏达商贸二部");
        type(edit, R.id.ed_big_customer_limit, "6000");
        click(edit, R.id.btn_bigcustomer_commit);
        await(edit::isFinishing);
        assertEquals("宏达商贸二部", record(backend, "bigCustomer", "customerNo", "13900002222").get("name"));
        returned(list, edit);
        assertEquals("宏达商贸二部（13900002222）", text(row(list, LIST, 0), R.id.tv_big_namephone));
        assertEquals("the new line less the 1200 used", "4800", text(row(list, LIST, 0), R.id.tv_big_blance));
    }

    @Test
    public void stopsAccountFromItsDetail() {
        BigManagerStatisticsActivity list = accounts();
        // A tap on the row itself, not on one of its buttons, opens the detail screen.
        row(list, LIST, 0).performClick();
        BigCustomerDetailActivity detail = follow(list, BigCustomerDetailActivity.class);
        assertEquals("宏达商贸", text(detail.getWindow().getDecorView(), R.id.tv_big_customer_name));
        click(detail, R.id.btn_big_shop);
        assertEquals("是否确认停用？", dialogText());
        confirm();
        await(() -> "已停用".equals(text(detail.getWindow().getDecorView(), R.id.tv_big_customer_status)));
        // Stopping stores status LOCK, which the screen shows as 已停用.
        assertEquals("LOCK", record(backend, "bigCustomer", "id", 91).get("status"));
        // Once stopped, the account offers no second stop.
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
        // The unfreeze button goes once the limit is lifted; the row is read again each poll
        // because it may be rebound.
        await(() -> row(list, LIST, 0).findViewById(R.id.tv_btn_big_unfreeze).getVisibility() == View.GONE);
        assertEquals(false, record(backend, "bigCustomer", "id", 91).get("takeLimit"));
        // The pick-up restriction column reads 否 after the lift, where the seed had 是.
        assertEquals("否", text(row(list, LIST, 0), R.id.tv_big_billing_restrict));
    }

    @Test
    public void creditLineUsage() {
        backend.add("creditLine", map("bigCustomerId", 91, "orderNo", "YD3001", "amount", 300, "balance", 4700));
        // A usage line of account 92 as well; only the one of account 91 may be listed, so the
        // left column holds one row.
        backend.add("creditLine", map("bigCustomerId", 92, "orderNo", "YD3002", "amount", 100, "balance", 900));
        BigManagerStatisticsActivity list = accounts();
        row(list, LIST, 0).findViewById(R.id.tv_big_blance_used).performClick();
        BigCustomerInfoStatisticsActivity usage = follow(list, BigCustomerInfoStatisticsActivity.class);
        RecyclerView left = usage.findViewById(R.id.recycler_left);
        await(() -> left.getAdapter() != null && left.getAdapter().getItemCount() == 1);
        RecyclerView cells = usage.findViewById(R.id.recycler_right);
        // The right table is wide; measuring and laying it out on a 100000 by 2000 area brings its
        // first row's cells into views that can be read.
        cells.measure(View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        cells.layout(0, 0, 100000, 2000);
        assertEquals("300", text(cells.getChildAt(0), R.id.item_big_customer_info_tv1));
        assertEquals("4700", text(cells.getChildAt(0), R.id.item_big_customer_info_tv2));
    }
}
