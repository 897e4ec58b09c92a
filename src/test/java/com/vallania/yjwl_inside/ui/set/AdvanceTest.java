/*
 * Robolectric tests of the settings screens for the advance account, run against a stub
 * BackendServer. Each test first seeds that server with records through backend.add. It then opens
 * the Settings tab, reaches each screen by tapping through SettingsTab.follow, and waits with
 * TestSupport.await for answers that arrive asynchronously. Finally it asserts on views, toasts
 * and the records the server holds after the app has written to it. Taps spaced under 500 ms apart
 * count as a double click, so the sleeps before repeated taps are part of the flow.
 */
package com.vallania.yjwl_inside.ui.set;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.ui.main.activity.MainActivity;
import com.vallania.yjwl_inside.ui.set.activity.AdvanceActivity;
import com.vallania.yjwl_inside.ui.set.activity.AdvanceBalanceRechargeActivity;
import com.vallania.yjwl_inside.ui.set.activity.AdvanceInfoActivity;
import com.vallania.yjwl_inside.ui.set.activity.AdvanceListActivity;
import com.vallania.yjwl_inside.ui.set.activity.AdvanceRechargeActivity;
import com.vallania.yjwl_inside.ui.set.activity.BalanceActivity;
import com.vallania.yjwl_inside.ui.set.activity.CashInInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.TestSupport.laidOut;
import static com.vallania.yjwl_inside.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings, advance account: its balance and grants, a top-up from the branch balance that the
 * login password confirms, an application for a top-up with its voucher photo, and the records of
 * the applications.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvanceTest {
    /**
     * JUnit builds a new instance for every test method, so each test gets its own
     * TestSupport.backend() call here.
     */
    private final BackendServer backend = TestSupport.backend();

    @After
    public void tearDown() {
        // @After runs whether the test passed or failed, so the stub is stopped either way.
        backend.stop();
    }

    @Test
    public void grantsAreListedAndTheBranchBalanceTopsTheAccountUp() throws Exception {
        // Branch 11 holds 500.00 and an advance balance of 20.00. The 20.00 is what the advance
        // screen waits for below, and the 500.00 is what the top-up screen shows as available.
        backend.add("orgBalance", map("id", 11, "balance", "500.00", "advance", true, "orgWithdrawAccount", true,
                "orgAdvanceBalanceView", map("balance", "20.00")));
        // The grant carries the current time in the same yyyy-MM-dd HH:mm:ss form the app reads.
        backend.add("orgAdvanceDetail", map("orgId", 11, "type", "APPLY_RECHARGE", "typeAsStr", "申请充值", "creator", "Head Office", "appAmount", "20.00",
                "balance", "20.00", "createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())));
        // This record belongs to branch 12, so the grants list of branch 11 must show one row, not
        // two.
        backend.add("orgAdvanceDetail", map("orgId", 12, "type", "APPLY_RECHARGE", "typeAsStr", "申请充值", "appAmount", "30.00"));

        MainActivity main = SettingsTab.open();
        // The settings entry must be on screen before it is tapped.
        TestSupport.await(() -> main.findViewById(R.id.set_advance).isShown());
        AdvanceActivity screen = SettingsTab.follow(main, R.id.set_advance, AdvanceActivity.class);
        // getText returns a CharSequence, so contentEquals compares it without calling toString.
        TestSupport.await(() -> "20.00".contentEquals(((TextView) screen.findViewById(R.id.advance_money)).getText()));

        AdvanceInfoActivity grants = SettingsTab.follow(screen, R.id.advance_info, AdvanceInfoActivity.class);
        RecyclerView list = grants.findViewById(R.id.recycler_advanceinfo);
        // Count 1 alone could also be an empty list's placeholder row; view type 0 confirms it is
        // a real grant.
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getAdapter().getItemViewType(0) == 0);
        TestSupport.await(() -> list.getChildCount() == 1); // the screen gives the list room for its row
        // The title's right text opens the filter pop-up; querying with its default settings must
        // keep the same single row.
        grants.findViewById(R.id.app_title_right_txt).performClick();
        filterQuery(R.id.pop_query_btn);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1 && list.getAdapter().getItemViewType(0) == 0);

        Thread.sleep(600); // the screens take a second tap within 500 ms for a double click
        AdvanceBalanceRechargeActivity topUp = SettingsTab.follow(screen, R.id.advance_balance_recharge, AdvanceBalanceRechargeActivity.class);
        TestSupport.await(() -> ((TextView) topUp.findViewById(R.id.advance_balance_txt)).getText().toString().contains("500.00"));
        // The apply button starts disabled while the amount field is empty.
        assertFalse(topUp.findViewById(R.id.advance_apply_btn).isEnabled());
        ((EditText) topUp.findViewById(R.id.advance_num_edit)).setText("80");
        topUp.findViewById(R.id.advance_apply_btn).performClick();
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText("staff123");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_affirm).performClick();
        TestSupport.await(() -> "充值成功".equals(ShadowToast.getTextOfLatestToast()));

        Map<String, Object> after = backend.records("orgBalance").get(0);
        // Worked numbers: the branch balance drops 500.00 − 80 = 420.00, and the advance balance
        // rises 20.00 + 80 = 100.00.
        assertEquals("420.00", String.valueOf(after.get("balance")));
        assertEquals("100.00", String.valueOf(((Map<?, ?>) after.get("orgAdvanceBalanceView")).get("balance")));
        // The top-up reaches 发放信息, newest first, and the balance's movement names its type and deal.
        Thread.sleep(600);
        AdvanceInfoActivity info = SettingsTab.follow(screen, R.id.advance_info, AdvanceInfoActivity.class);
        RecyclerView credits = info.findViewById(R.id.recycler_advanceinfo);
        // There are now two grants, the seeded one and the top-up, and the top-up is the first
        // row.
        TestSupport.await(() -> credits.getAdapter() != null && credits.getAdapter().getItemCount() == 2);
        assertEquals("余额充值", ((TextView) laidOut(credits).getChildAt(0).findViewById(R.id.tv_advanceinfo_type)).getText().toString());
        // Filtered by the type 余额充值, it lists the top-up alone.
        info.findViewById(R.id.app_title_right_txt).performClick();
        // This view belongs to the filter pop-up. It is kept so the query button can be tapped
        // after a second pop-up opens on top of it.
        android.view.View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        filter.findViewById(R.id.pop_ordertype).performClick();
        // The latest pop-up is now the type list opened from the filter, not the filter itself.
        android.view.View types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((android.view.View) TestSupport.withText(laidOut(types.findViewById(R.id.pop_recycler)), "余额充值").getParent()).performClick();
        types.findViewById(R.id.btn_check_orgs).performClick();
        filter.findViewById(R.id.pop_query_btn).performClick();
        // After the filter by type, only the top-up is left.
        TestSupport.await(() -> credits.getAdapter().getItemCount() == 1);
        Thread.sleep(600);
        // The balance screen is opened from main, which stays alive under the advance screens.
        BalanceActivity balance = SettingsTab.follow(main, R.id.set_balance, BalanceActivity.class);
        RecyclerView movements = balance.findViewById(R.id.recycle_detail_list);
        // The branch balance has one movement: the 80 taken out for the top-up.
        TestSupport.await(() -> movements.getAdapter().getItemCount() == 1 && movements.getAdapter().getItemViewType(0) == 0);
        Thread.sleep(600);
        laidOut(movements).getChildAt(0).performClick();
        // Robolectric does not start the next screen itself, so the detail screen is built from
        // the intent the tap recorded.
        CashInInfoActivity detail = Robolectric.buildActivity(CashInInfoActivity.class, shadowOf(balance).getNextStartedActivity()).setup().get();
        assertEquals("预付款充值", ((TextView) detail.findViewById(R.id.other_tag)).getText().toString());
        assertFalse(((TextView) detail.findViewById(R.id.other_trasaction_num)).getText().toString().isEmpty());
    }

    @Test
    public void aPointTypedFirstIsTakenAsZeroPoint() {
        backend.add("orgBalance", map("id", 11, "balance", "500.00", "advance", true));
        AdvanceActivity screen = SettingsTab.follow(SettingsTab.open(), R.id.set_advance, AdvanceActivity.class);
        AdvanceBalanceRechargeActivity topUp = SettingsTab.follow(screen, R.id.advance_balance_recharge, AdvanceBalanceRechargeActivity.class);
        TestSupport.await(() -> ((TextView) topUp.findViewById(R.id.advance_balance_txt)).getText().toString().contains("500.00"));
        EditText amount = topUp.findViewById(R.id.advance_num_edit);
        amount.append(".");
        amount.append("5");
        assertEquals("0.5", amount.getText().toString());
        assertTrue(topUp.findViewById(R.id.advance_apply_btn).isEnabled());
    }

    /** 全部 of an empty branch balance fills in 0.00; 充值 stays off, and looks off. */
    @Test
    public void allOfAnEmptyBalanceLeavesTheTopUpOff() throws Exception {
        // The branch balance is zero, so 全部 can only fill in 0.00.
        backend.add("orgBalance", map("id", 11, "balance", "0.00", "advance", true));
        AdvanceActivity screen = SettingsTab.follow(SettingsTab.open(), R.id.set_advance, AdvanceActivity.class);
        AdvanceBalanceRechargeActivity topUp = SettingsTab.follow(screen, R.id.advance_balance_recharge, AdvanceBalanceRechargeActivity.class);
        TestSupport.await(() -> ((TextView) topUp.findViewById(R.id.advance_balance_txt)).getText().toString().contains("0.00"));
        Thread.sleep(600); // the screens take a second tap within 500 ms for a double click
        topUp.findViewById(R.id.advance_all_txt).performClick();
        assertEquals("0.00", ((EditText) topUp.findViewById(R.id.advance_num_edit)).getText().toString());
        TextView apply = topUp.findViewById(R.id.advance_apply_btn);
        assertFalse(apply.isEnabled());
        // The test checks that the disabled text differs from the colour state list's default
        // colour, which the enabled button shows.
        assertNotEquals("its text is not the colour of the button on", apply.getTextColors().getDefaultColor(), apply.getCurrentTextColor());
    }

    @Test
    public void theApplicationRecordsAreListed() {
        // This branch record has no balance values; the test only needs the advance screen to
        // open.
        backend.add("orgBalance", map("id", 11, "advance", true));
        // The records are a menu of their own (APPYFK) in the user's rights.
        JsonArray resources = TestSupport.seededUser().getAsJsonArray("resources");
        resources.add(new JsonParser().parse("{\"type\": \"APP_MENU\", \"identification\": \"APPYFK\", \"children\": [{\"identification\": \"APPYFKSQCZ\"}]}"));
        // Gson turns the JsonArray into plain Java lists and maps before it is stored as emp 1's
        // resources.
        backend.add("emp", map("id", 1, "resources", new Gson().fromJson(resources, List.class)));
        // The voucher URL points at the stub itself, so the list can load the image from it.
        backend.add("orgAdvanceRechargeApply", map("orgId", 11, "amount", "300.00", "applyStatus", "APPLY", "applyStatusStr", "待审核",
                "creator", "Staff One", "rechargeOrgName", "Head Office",
                "imgs", Collections.singletonList(backend.url() + "orgAdvanceRechargeApply/1/voucher1.jpg")));
        // Another branch's application is not among the user's branch's records.
        backend.add("orgAdvanceRechargeApply", map("orgId", 12, "amount", "200.00", "applyStatus", "APPLY", "applyStatusStr", "待审核"));

        MainActivity main = SettingsTab.open();
        TestSupport.await(() -> main.findViewById(R.id.set_advance).isShown());
        AdvanceActivity screen = SettingsTab.follow(main, R.id.set_advance, AdvanceActivity.class);
        // Waiting for the recharge entry makes sure the screen has finished loading before its
        // title is tapped.
        TestSupport.await(() -> screen.findViewById(R.id.advance_recharge).isShown());
        AdvanceListActivity records = SettingsTab.follow(screen, R.id.app_title_right_txt, AdvanceListActivity.class);
        RecyclerView list = records.findViewById(R.id.recycle_delivery_address);
        TestSupport.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1 && list.getAdapter().getItemViewType(0) == 0);
        laidOut(list);
        // The amount is shown with its label and the ¥ sign in front of the record's 300.00.
        assertEquals("申请金额：¥300.00", ((TextView) list.getChildAt(0).findViewById(R.id.advance_list_amount)).getText().toString());
        // An application still at APPLY has no reviewer, so the reviewer line stays hidden.
        assertFalse("no reviewer on an application under review", list.getChildAt(0).findViewById(R.id.advance_list_reviewer).isShown());
        records.findViewById(R.id.app_title_right_txt).performClick();
        // The records filter uses its own query button id, unlike the grants filter.
        filterQuery(R.id.waybill_query_btn);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 1 && list.getAdapter().getItemViewType(0) == 0);
    }

    /** Taps this button of the filter pop-up shown last; the filter is taken and the pop-up closes. */
    private static void filterQuery(int buttonId) {
        // The pop-up is captured here so the closing check below watches this same window.
        PopupWindow filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue("no filter", filter != null && filter.isShowing());
        filter.getContentView().findViewById(buttonId).performClick();
        TestSupport.await(() -> !filter.isShowing());
    }

    @Test
    public void anApplicationIsSentWithItsVoucherPhoto() throws Exception {
        // Only the branch record is seeded; the application itself is created by the test.
        backend.add("orgBalance", map("id", 11, "advance", true));

        MainActivity main = SettingsTab.open();
        TestSupport.await(() -> main.findViewById(R.id.set_advance).isShown());
        AdvanceActivity screen = SettingsTab.follow(main, R.id.set_advance, AdvanceActivity.class);
        AdvanceRechargeActivity apply = SettingsTab.follow(screen, R.id.advance_recharge, AdvanceRechargeActivity.class);
        ((EditText) apply.findViewById(R.id.advance_recharge_num_edit)).setText("300");
        ((EditText) apply.findViewById(R.id.advance_recharge_remark)).setText("bank transfer");
        // withText searches the whole window for a view with the text 申请人.
        org.junit.Assert.assertNotNull("the applicant carries its label", TestSupport.withText(apply.getWindow().getDecorView(), "申请人"));

        // The first slot of the voucher photos opens the action sheet; the gallery's answer is
        // cropped and added.
        RecyclerView photos = apply.findViewById(R.id.advance_recharge_evidence).findViewById(R.id.recycle_imglist);
        laidOut(photos);
        photos.getChildAt(0).performClick();
        SettingsTab.clickInDialog("从手机相册选择");
        // The picker's intent is kept so receiveResult can answer it as the gallery would.
        ShadowActivity.IntentForResult picker = shadowOf(apply).getNextStartedActivityForResult();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voucher.png");
        // try-with-resources closes the stream, so the 60×30 PNG is fully written before the app
        // reads it.
        try (OutputStream os = new FileOutputStream(photo)) {
            Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        // The answer carries a file Uri to the PNG; the app crops it and adds it to the grid.
        shadowOf(apply).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Thread.sleep(600); // the screens take a second tap within 500 ms for a double click
        apply.findViewById(R.id.advance_btn).performClick();
        TestSupport.await(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> sent = backend.records("orgAdvanceRechargeApply").get(0);
        assertEquals("bank transfer", sent.get("applyRemark"));
        // The id is read through Number so the comparison works whatever numeric type the stored
        // record uses, giving 11.0.
        assertEquals(11.0, ((Number) sent.get("rechargeOrgId")).doubleValue(), 0);
        assertEquals(1, ((List<?>) sent.get("imgs")).size());
        // The branch name sent is East Branch, the same name the address screen shows in
        // MaintainAddressTest.
        assertEquals("East Branch", sent.get("rechargeOrgName"));
        // The photo is uploaded first, and the application keeps the address returned under the
        // stub's URL, not the local file.
        assertTrue("the voucher is kept with its storage address", String.valueOf(((List<?>) sent.get("imgs")).get(0)).startsWith(backend.url()));
    }
}
