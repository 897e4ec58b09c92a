/*
 * Exercises the 改单申请 screens under Robolectric against a BackendServer that setUp seeds with two
 * pending requests, 701 and 703, and with waybill 10000302 to change. The tests cover listing by
 * status tab, cancelling, applying with a photo, paying an added fee from the advance account,
 * refusing a second request, and rejecting or approving with a comment. Every test goes through
 * openAllTab, which drains earlier started-activity intents, builds the list afresh and caches a
 * list fragment's RecyclerView in rows. Robolectric only records the Intents the app starts, so
 * each next screen is built by hand from the recorded Intent. firstStatus reads requests by
 * insertion index: 0 is 701, the one acted on, and 1 must stay pending.
 */
package com.vallania.yjwl_inside.ui.main.waybill;

import android.app.Application;
import android.content.Intent;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.ui.main.activity.WaybillChangeActivity;
import com.vallania.yjwl_inside.ui.main.activity.WaybillChangeAddActivity;
import com.vallania.yjwl_inside.ui.main.activity.WaybillChangeInfoActivity;
import com.vallania.yjwl_inside.ui.main.activity.WaybillChangeListActivity;
import com.vallania.yjwl_inside.ui.main.fragment.WaybillChangeListFragment;
import com.vallania.yjwl_inside.widget.InputView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Map;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.TestSupport.list;
import static com.vallania.yjwl_inside.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change requests (Home 改单申请): the list by status, cancelling one, reviewing one. */
@RunWith(RobolectricTestRunner.class)
public class ChangeRequestTest {

    /**
     * Fresh for each test, from setUp.
     */
    private BackendServer backend;
    private Application app;
    /**
     * Null until openAllTab sets it. Because openAllTab only fills it while it is null, it keeps
     * the first recycler found until a test clears it, as appliesForAChangeWithAPicture does
     * before reopening the list.
     */
    private RecyclerView rows;
    /** When the seeded requests were made: today, within the list's default range. */
    private final String today = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        TestSupport.login();
        app = RuntimeEnvironment.getApplication();
        // Both requests are pending with today's applyTime; 701 is added first, so it is index 0,
        // the one firstStatus reports.
        backend.add("apply", map("id", 701, "orderNo", "10000301", "status", "PENDING_APPROVAL", "applicant", "褚四",
                "applyReason", "地址填错", "applyTime", today, "tmsOrderEditHistories", list("收货地址")));
        backend.add("apply", map("id", 703, "orderNo", "10000304", "status", "PENDING_APPROVAL", "applicant", "褚四",
                "applyReason", "电话填错", "applyTime", today, "tmsOrderEditHistories", list("收货电话")));
        // Waybill 10000302 has no request yet, so the add tests can open a change form for it; its
        // prepaidFreight of 40 is what paysTheFeeAChangeAdds raises to 55.
        backend.add("order", map("id", 907, "orderNo", "10000302", "shipName", "沈七", "shipPhone", "13500000007",
                "receiveName", "韩八", "receivePhone", "13400000008", "arriveOrg", "West Branch", "arriveOrgNo", "00012",
                "receiveDetailAddress", "文三路 2 号", "prepaidFreight", 40, "receiptsFee", 1, "receiptsFeeType", "CASH", "goodsDetail", list(map("goodsName", "书籍", "num", 4, "weight", 20, "volume", 0.3))));
    }

    /** The status of the first request (the one acted on), and that the second is still pending. */
    private String firstStatus() {
        // Asserting index 1 here makes every status check also prove that the other request was
        // left alone.
        assertEquals("PENDING_APPROVAL", backend.records("apply").get(1).get("status"));
        return (String) backend.records("apply").get(0).get("status");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private WaybillChangeListActivity openAllTab() {
        // Opened again from Home: the screens started before it are left behind.
        while (shadowOf(app).getNextStartedActivity() != null) ;
        Intent intent = TestSupport.fromHomeTile("改单申请");
        // Checks that the home tile targets the list screen before the screen is built from its
        // Intent.
        assertEquals(WaybillChangeListActivity.class.getName(), intent.getComponent().getClassName());
        WaybillChangeListActivity screen = Robolectric.buildActivity(WaybillChangeListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Takes the first WaybillChangeListFragment found; once rows is set, fragments of later
        // screens are skipped, so rows can still point at a list from an earlier call.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WaybillChangeListFragment && rows == null) {
                rows = fragment.getView().findViewById(R.id.recycle_carnumlist);
            }
        }
        // Returns only once 701's reason, 地址填错, shows, so callers start from a loaded list.
        TestSupport.await(() -> Fixtures.shows(rows, "地址填错"));
        return screen;
    }

    @Test
    public void cancelsAPendingRequest() {
        openAllTab();
        // withText gives the matching view; the loop after it climbs parents to the direct child
        // of rows, which is the row itself.
        View pending = TestSupport.withText(rows, "地址填错");
        while (pending.getParent() != rows) pending = (View) pending.getParent();
        assertFalse("no review comment before a review", pending.findViewById(R.id.item_waybill_change_approvecomment).isShown());
        // 撤销 opens a confirm dialog; its positive button sends the cancel.
        Fixtures.clickText(rows, "撤销");
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_positive).performClick();
        // Waits for CANCEL through firstStatus, which also checks that 703 is still pending.
        TestSupport.await(() -> "CANCEL".equals(firstStatus()));
    }

    @Test
    public void aStatusTabListsOnlyRequestsOfItsStatus() {
        // A third request, 702, is already CANCEL; it must show on the cancelled tab.
        backend.add("apply", map("id", 702, "orderNo", "10000303", "status", "CANCEL", "applicant", "褚四",
                "applyReason", "重量填错", "applyTime", today, "tmsOrderEditHistories", list("重量")));
        WaybillChangeListActivity screen = openAllTab();
        TabLayout tabs = screen.findViewById(R.id.tablayout);
        // The tab title has a space on each side, so the expected text includes both.
        assertEquals(" 已撤销 ", tabs.getTabAt(4).getText().toString());
        tabs.getTabAt(4).select();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pages = screen.findViewById(R.id.viewpager_fragment);
        Fragment cancelled = ((FragmentPagerAdapter) pages.getAdapter()).getItem(4);
        RecyclerView cancelledRows = cancelled.getView().findViewById(R.id.recycle_carnumlist);
        TestSupport.await(() -> Fixtures.shows(cancelledRows, "重量填错"));
        // withText returns null when no view has the text, so 701's 地址填错 is absent from this tab.
        assertEquals(null, TestSupport.withText(cancelledRows, "地址填错"));
        // The last list request carried the CANCEL status filter.
        assertEquals("CANCEL", backend.lastRequest("apply/webPageListForUpdateOrder").get("status"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void appliesForAChangeWithAPicture() throws Exception {
        WaybillChangeAddActivity add = addScreen("10000302", "件数填错");
        RecyclerView images = add.findViewById(R.id.recycle_imglist);
        // No pending request for the waybill: no notice of one; the empty cell says it adds a photo.
        assertFalse(add.findViewById(R.id.tv_hint).isShown());
        // Before a photo is picked, the first cell is labelled 添加照片.
        assertEquals("添加照片", ((TextView) TestSupport.laidOut(images).getChildAt(0).findViewById(R.id.tv_img)).getText().toString());
        pickPhoto(add);
        TestSupport.laidOut(images);
        // The adapter holds 2 items once one photo is picked.
        assertEquals(2, images.getAdapter().getItemCount());

        WaybillChangeActivity form = form(add, "沈七");
        ((InputView) form.findViewById(R.id.waybill_input_receiveName)).getContentView().setText("韩九");
        form.findViewById(R.id.waybill_input_save).performClick();
        TestSupport.await(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Index 2: the new request follows 701 and 703 in the records.
        Map<String, Object> applied = backend.records("apply").get(2);
        assertEquals("10000302", applied.get("orderNo"));
        assertEquals("件数填错", applied.get("applyReason"));
        // The uploaded photo is recorded as a file of type APPLY_IMG.
        assertEquals("APPLY_IMG", backend.records("file").get(0).get("type"));
        assertTrue(form.isFinishing());
        // Back on the list, the request waits for review (撤销) and names what it changes (修改内容).
        rows = null;
        openAllTab();
        View row = TestSupport.withText(rows, "件数填错");
        while (row.getParent() != rows) row = (View) row.getParent();
        // Only the receiver name changed, so 修改内容 reads 收货人.
        assertEquals("收货人", ((TextView) row.findViewById(R.id.item_waybill_change_updateContent)).getText().toString());
        // It names who asked, their org, when, and its state.
        assertEquals("Staff One East Branch 待审批", ((TextView) row.findViewById(R.id.item_waybill_change_applicant)).getText() + " "
                + ((TextView) row.findViewById(R.id.item_waybill_change_applyOrg)).getText() + " " + ((TextView) row.findViewById(R.id.item_waybill_change_status)).getText());
        // Only checked for being non-empty, since its value depends on when the test runs.
        assertFalse(((TextView) row.findViewById(R.id.item_waybill_change_applyTime)).getText().toString().isEmpty());
        assertTrue(row.findViewById(R.id.item_waybill_change_cancel).isShown());
        // Its review screen (审核) shows the photo sent with it.
        row.findViewById(R.id.item_waybill_change_agree).performClick();
        TestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        // Built from the Intent that the row's tap recorded.
        WaybillChangeInfoActivity info = Robolectric.buildActivity(WaybillChangeInfoActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        android.widget.ImageView photo = info.findViewById(R.id.waybill_change_info_image);
        // Fixtures.pause runs on every poll, before the ImageView is checked for a drawable.
        TestSupport.await(() -> { Fixtures.pause(); return photo.getDrawable() != null; });
    }

    /** A picture that object storage can't take is told (上传失败): the form stays open, not 保存成功. */
    @Test
    public void aPictureNotStoredIsToldAndTheFormStays() throws Exception {
        WaybillChangeAddActivity add = addScreen("10000302", "件数填错");
        pickPhoto(add);
        WaybillChangeActivity form = form(add, "沈七");
        ((InputView) form.findViewById(R.id.waybill_input_receiveName)).getContentView().setText("韩九");
        // Set after the form is open and just before saving, so the photo upload at save goes to a
        // port on this machine that the test expects to be out of reach.
        System.setProperty("yjwl.oss.url", "http://127.0.0.1:1"); // object storage out of reach
        form.findViewById(R.id.waybill_input_save).performClick();
        TestSupport.await(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        // Still open after the 上传失败 toast.
        assertFalse(form.isFinishing());
    }

    /** Picks a photo on the add screen: its empty cell, 从手机相册选择. */
    private void pickPhoto(WaybillChangeAddActivity add) throws Exception {
        // Tapping cell 0 opens the dialog offering 从手机相册选择.
        TestSupport.laidOut(add.findViewById(R.id.recycle_imglist)).getChildAt(0).performClick();
        TestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机相册选择").performClick();
        // The gallery Intent is taken from the record and answered directly below.
        Intent gallery = shadowOf(add).getNextStartedActivityForResult().intent;
        File photo = new File(app.getCacheDir(), "waybill.png");
        try (OutputStream os = new FileOutputStream(photo)) {
            // A 600x300 PNG written to the cache dir gives the app a real file behind the Uri it
            // is handed.
            Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** The add screen (新增 on the list) with the waybill number and the reason typed. */
    private WaybillChangeAddActivity addScreen(String orderNo, String reason) {
        // Builds the add screen from the Intent that 新增 on a freshly opened list recorded.
        openAllTab().findViewById(R.id.btn_add).performClick();
        // Any for-result Intents started while the add screen is set up are drained next, so that
        // form() sees only the one its confirm starts.
        WaybillChangeAddActivity add = Robolectric.buildActivity(WaybillChangeAddActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        while (shadowOf(add).getNextStartedActivityForResult() != null) ;
        ((EditText) add.findViewById(R.id.waybill_change_add_orderNo)).setText(orderNo);
        ((EditText) add.findViewById(R.id.waybill_change_add_applyReason)).setText(reason);
        return add;
    }

    /** Confirms the add screen and waits for the change form to show the waybill's sender. */
    private WaybillChangeActivity form(WaybillChangeAddActivity add, String shipName) {
        add.findViewById(R.id.change_add_btn).performClick();
        // peek waits without taking the Intent; get then takes it. The form must be opened with
        // the flag extra "change".
        TestSupport.await(() -> shadowOf(add).peekNextStartedActivityForResult() != null);
        Intent toForm = shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals("change", toForm.getStringExtra("flag"));
        WaybillChangeActivity form = Robolectric.buildActivity(WaybillChangeActivity.class, toForm).setup().get();
        InputView sender = form.findViewById(R.id.waybill_input_shipName);
        // The form is ready once the sender name shows the value expected from the waybill record.
        TestSupport.await(() -> shipName.equals(sender.getText()));
        Fixtures.pause();
        return form;
    }

    /** A request waiting for its added fee (15): 重新支付 on its form, switched from its QR code to the advance account (200) and paid from it, closes the form. */
    @Test
    public void paysAChangeFromTheAdvanceAccount() {
        // An advance balance of 200.00; paying the fee of 15 must leave 185.00.
        backend.add("orgBalance", map("id", 11, "orgAdvanceBalanceView", map("balance", "200.00")));
        // Payment T20001 of 15 for waybill 10000305, not yet successful.
        backend.add("payment", map("outTradeNo", "T20001", "orderNoList", list("10000305"), "amount", 15, "success", false));
        // Request 704 is pending with updateStatus WAITPAY; its payment view holds amount 15 with
        // isSwitch and advance both true.
        backend.add("apply", map("id", 704, "orderNo", "10000305", "status", "PENDING_APPROVAL", "applyReason", "运费少收", "tmsOrderEditHistories", list("运费"),
                "updateStatus", "WAITPAY", "view", map("outTradeNo", "T20001", "amount", 15, "qrCode", "pay:T20001", "isSwitch", true, "advance", true, "balance", 200)));
        // The waybill points back to 704 through applyId and carries the same WAITPAY state.
        backend.add("order", map("id", 908, "orderNo", "10000305", "shipName", "沈七", "receiveName", "韩八", "prepaidFreight", 40,
                "updateStatus", "WAITPAY", "applyId", 704, "applyReason", "运费少收", "imgList", list("apply/704/1.jpg"),
                "goodsDetail", list(map("goodsName", "书籍", "num", 1, "weight", 5, "volume", 0.1))));
        WaybillChangeAddActivity add = addScreen("10000305", "运费少收");
        Fixtures.pause();
        // The hint must show before the add screen is confirmed.
        TestSupport.await(() -> add.findViewById(R.id.tv_hint).isShown());
        WaybillChangeActivity form = form(add, "沈七");
        assertTrue(form.findViewById(R.id.btn_repaid).isShown());
        form.findViewById(R.id.btn_repaid).performClick();
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay_advance) != null);
        Dialog pay = ShadowDialog.getLatestDialog();
        // The dialog opens on its QR code, with the advance button hidden until 切换预付款支付 is tapped.
        assertFalse(pay.findViewById(R.id.btn_pay_advance).isShown());
        TestSupport.tap(TestSupport.withText(pay.getWindow().getDecorView(), "切换预付款支付"));
        TestSupport.await(() -> pay.findViewById(R.id.btn_pay_advance).isShown());
        // Compares window y positions; a smaller y for the title means it sits above the price.
        int[] title = new int[2], price = new int[2];
        pay.findViewById(R.id.tv_qrcode_toast).getLocationInWindow(title);
        pay.findViewById(R.id.tv_qrcode_price).getLocationInWindow(price);
        assertTrue("新增费用 heads the dialog", title[1] < price[1]);
        pay.findViewById(R.id.btn_pay_advance).performClick();
        TestSupport.await(form::isFinishing);
        // 200.00 minus 15 leaves 185.00, read back as a String from the balance view.
        assertEquals("185.00", String.valueOf(((Map<?, ?>) backend.records("orgBalance").get(0).get("orgAdvanceBalanceView")).get("balance")));
        assertFalse(pay.isShowing());
    }

    /** A change that raises the cash freight (40 -> 55) waits for the 15 added: 新增费用 15, closed and shown again by 重新支付, paid from the advance account (200), closes the form. */
    @Test
    public void paysTheFeeAChangeAdds() throws Exception {
        backend.add("orgBalance", map("id", 11, "orgAdvanceBalanceView", map("balance", "200.00")));
        WaybillChangeAddActivity add = addScreen("10000302", "运费少收");
        pickPhoto(add);
        WaybillChangeActivity form = form(add, "沈七");
        ((EditText) form.findViewById(R.id.waybill_input_prepaidFreight)).setText("55");
        form.findViewById(R.id.waybill_input_save).performClick();
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay_advance) != null);
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("15", ((TextView) pay.findViewById(R.id.tv_qrcode_price)).getText().toString());
        // Closed unpaid, the fee is asked for again by 重新支付 on the form; 新增 of the number shows the request waiting.
        pay.findViewById(R.id.qrcode_close).performClick();
        // Opening 新增 again for the same waybill must show the hint about the waiting request.
        WaybillChangeAddActivity again = addScreen("10000302", "运费少收");
        Fixtures.pause();
        TestSupport.await(() -> again.findViewById(R.id.tv_hint).isShown());
        form.findViewById(R.id.btn_repaid).performClick();
        // Waits on the same Dialog object to show again after 重新支付.
        TestSupport.await(pay::isShowing);
        assertEquals("15", ((TextView) pay.findViewById(R.id.tv_qrcode_price)).getText().toString());
        pay.findViewById(R.id.btn_pay_advance).performClick();
        TestSupport.await(form::isFinishing);
        assertEquals("185.00", String.valueOf(((Map<?, ?>) backend.records("orgBalance").get(0).get("orgAdvanceBalanceView")).get("balance")));
    }

    /** 新增 for a waybill whose request (701) waits for approval is refused with a warning: no change form opens. */
    @Test
    public void refusesASecondRequestForAWaybill() throws Exception {
        // Waybill 10000301 already has 701 pending, so confirming the add screen must be refused.
        backend.add("order", map("id", 909, "orderNo", "10000301", "shipName", "沈七"));
        WaybillChangeAddActivity add = addScreen("10000301", "再改电话");
        pickPhoto(add);
        add.findViewById(R.id.change_add_btn).performClick();
        TestSupport.await(() -> TestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "运单10000301已有待审批的改单申请") != null);
        // No Intent was started for a result, so no change form opened.
        assertEquals(null, shadowOf(add).peekNextStartedActivityForResult());
    }

    /** Opens the request's review screen (审核) and types the review comment. */
    private WaybillChangeInfoActivity review(String comment) {
        openAllTab();
        // Taps 审核 in the cached list; the review screen is then built from the recorded Intent.
        Fixtures.clickText(rows, "审核");
        TestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent toInfo = shadowOf(app).getNextStartedActivity();
        assertEquals(WaybillChangeInfoActivity.class.getName(), toInfo.getComponent().getClassName());
        WaybillChangeInfoActivity info = Robolectric.buildActivity(WaybillChangeInfoActivity.class, toInfo).setup().get();
        ((EditText) info.findViewById(R.id.waybill_change_info_approveComment)).setText(comment);
        return info;
    }

    @Test
    public void rejectsARequestWithAComment() {
        WaybillChangeInfoActivity info = review("照片不清");
        assertTrue(info.findViewById(R.id.waybill_change_info_reject).isShown());
        // 701 changes no fee, so the start price stays hidden.
        assertFalse("no start price when the fee is not changed", info.findViewById(R.id.tv_startprice).isShown());
        info.findViewById(R.id.waybill_change_info_reject).performClick();
        TestSupport.await(() -> "驳回成功".equals(ShadowToast.getTextOfLatestToast()));
        // The comment typed on the review screen must reach the server in the
        // notPassForUpdateOrder request.
        assertEquals("照片不清", backend.lastRequest("apply/notPassForUpdateOrder").get("approveComment"));
        assertEquals("NOT_PASS", firstStatus());
        assertTrue(info.isFinishing());
    }

    @Test
    public void approvesARequestWithAComment() {
        // The request holds its waybill as changed: approved, the change is the waybill's.
        backend.add("order", map("id", 909, "orderNo", "10000301", "receiveDetailAddress", "文三路 1 号"));
        // Shares id 701 with the seeded request and carries the changed address, 文三路 3 号.
        backend.add("apply", map("id", 701, "receiveDetailAddress", "文三路 3 号"));
        WaybillChangeInfoActivity info = review("同意修改");
        info.findViewById(R.id.waybill_change_info_agree).performClick();
        TestSupport.await(() -> "同意修改".equals(backend.records("apply").get(0).get("approveComment")));
        assertEquals("APPROVAL", firstStatus());
        // Order index 1 is waybill 10000301, added after 907 from setUp; after approval it must
        // hold the request's address.
        assertEquals("文三路 3 号", backend.records("order").get(1).get("receiveDetailAddress"));
        TestSupport.await(info::isFinishing);
    }
}
