/*
 * Checks the deposit accounts screen against a stub backend with two accounts, 西湖网点 id 61 and 滨江网点
 * id 62, and one detail line for each. account() opens the list through its filter pop-up and
 * returns the first row; one test opens that row's detail lines and re-filters them, the other
 * raises its credit line and checks the balance shown.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import com.vallania.yjwl_inside.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.TestSupport.laidOut;
import static com.vallania.yjwl_inside.TestSupport.map;
import static com.vallania.yjwl_inside.ui.main.activity.HubKit.*;
import static com.vallania.yjwl_inside.ui.main.activity.MiscKit.*;
import static org.junit.Assert.assertEquals;

/** 保证金: the deposit accounts; change one's credit line. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DepositMoneyTest {

    private BackendServer backend;

    @Before
    public void setUp() {
        backend = MiscKit.backend(menu("APPBZJ"));
        // Account 61 has a 3000 line of which 1000 is used, leaving a 2000 balance; the Str fields
        // carry the same numbers as text.
        backend.add("cashDeposit", map("id", 61, "name", "西湖网点", "creditLine", 3000, "creditLineStr", "3000",
                "creditBalance", 2000, "creditBalanceStr", "2000", "useAmount", 1000, "creditLimit", true));
        backend.add("cashDeposit", map("id", 62, "name", "滨江网点", "creditLine", 1000, "creditLineStr", "1000",
                "creditBalance", 900, "creditBalanceStr", "900", "useAmount", 100, "creditLimit", true));
        // Detail lines are keyed by orgId, so only the first of these belongs to account 61.
        backend.add("cashDepositDetail", map("orgId", 61, "amount", -120.5, "balance", 1879.5, "orderNo", "YD3001"));
        backend.add("cashDepositDetail", map("orgId", 62, "amount", -80, "balance", 920, "orderNo", "YD3002"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Returns the first row of the list, account 61, after checking the filter pop-up and that
     * both rows are shown.
     */
    private android.view.View account() {
        DepositMoneyListActivity list = tile("保证金", DepositMoneyListActivity.class);
        // The screen opens on its filter pop-up; its query button loads the list.
        android.widget.PopupWindow filter = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        org.junit.Assert.assertNotNull("the filter's fields are on white", ((android.view.View) filter.getContentView().findViewById(R.id.pop_query_btn).getParent()).getBackground());
        org.junit.Assert.assertNotNull("the pre-filled company has its label", com.vallania.yjwl_inside.TestSupport.withText(filter.getContentView(), "分公司"));
        filter.getContentView().findViewById(R.id.pop_query_btn).performClick();
        settle();
        await(() -> rows(list, R.id.recycle_deposit_money) == 2);
        bothRowsShow(list, R.id.recycle_deposit_money);
        android.view.View row = row(list, R.id.recycle_deposit_money, 0);
        assertEquals("西湖网点", text(row, R.id.item_deposit_money_name));
        assertEquals("2000", text(row, R.id.item_deposit_money_creditBalance));
        return row;
    }

    @Test
    public void accountDetail() {
        android.view.View row = account();
        DepositMoneyListActivity list = (DepositMoneyListActivity) row.getContext();
        row.findViewById(R.id.item_deposit_money_info).performClick();
        settle();
        DepositMoneyInfoListActivity detail = follow(list, DepositMoneyInfoListActivity.class);
        // laidOut gives the right-hand table a size, so its rows become child views.
        android.support.v7.widget.RecyclerView rows = laidOut(detail.findViewById(R.id.recycler_right));
        await(() -> rows.getAdapter().getItemCount() == 1);
        // Laid out again once the data has arrived, so child 0 is the loaded line.
        laidOut(rows);
        assertEquals("-120.5", text(rows.getChildAt(0), R.id.item_deposit_money_content1));
        assertEquals("运单号", text(detail.getWindow().getDecorView(), R.id.tv_title_left));
        // The first detail request is kept to compare with the re-filtered one.
        java.util.Map<String, Object> first = backend.lastRequest("cashDeposit/detailPageList");
        // The detail asks for the org of the row tapped, 61.
        assertEquals(61, ((Number) first.get("orgId")).intValue());
        // 筛选 on its own dates (today, as the screen opened): each bound carries one time.
        com.vallania.yjwl_inside.TestSupport.tap(detail.findViewById(R.id.app_title_right_txt));
        org.junit.Assert.assertNotNull("the pre-filled date has its label", com.vallania.yjwl_inside.TestSupport.withText(org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "创建开始时间"));
        filterQuery(R.id.deposit_money_pop_btn);
        // The maps are compared by reference: a new request map means the filter's query went out.
        await(() -> backend.lastRequest("cashDeposit/detailPageList") != first);
        // The start time sent is the same as in the first request, since the filter kept the day
        // the screen opened with.
        assertEquals(first.get("startTime"), backend.lastRequest("cashDeposit/detailPageList").get("startTime"));
    }

    @Test
    public void changeTheCreditLine() {
        android.view.View row = account();
        DepositMoneyListActivity list = (DepositMoneyListActivity) row.getContext();

        pause();
        // The update action on the row opens the edit screen for that account.
        row.findViewById(R.id.item_deposit_money_update).performClick();
        settle();
        DepositMoneyUpdateActivity update = follow(list, DepositMoneyUpdateActivity.class);
        await(() -> "西湖网点".equals(text(update.getWindow().getDecorView(), R.id.deposit_money_update_name)));
        type(update, R.id.deposit_money_update_updateBalance, "5000");
        click(update, R.id.deposit_money_update_btn);
        await(update::isFinishing);
        // The account of that org has the new line, and what is left of it; the list row shows them.
        assertEquals(2, backend.records("cashDeposit").size());
        returned(list, update);
        // 5000 is the new line; less the 1000 used it leaves 4000, the balance the row shows.
        assertEquals("4000", text(row(list, R.id.recycle_deposit_money, 0), R.id.item_deposit_money_creditBalance));
    }
}
