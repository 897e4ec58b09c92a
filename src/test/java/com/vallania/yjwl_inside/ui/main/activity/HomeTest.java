/*
 * Opens Home against a stub backend and checks what Home shows and what it writes back to the
 * backend. setUp seeds two notices, a deposit limit and the APPXZFK menu, then opens MainActivity,
 * so each test starts on a loaded Home. The notice test opens Home a second time to see that a
 * read notice no longer pops up. The scan tests run the scanner activity by hand and pass its
 * result back to Home.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.app.Dialog;
import android.view.View;

import com.vallania.yjwl_inside.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.TestSupport.map;
import static com.vallania.yjwl_inside.TestSupport.withText;
import static com.vallania.yjwl_inside.ui.main.activity.HubKit.*;
import static com.vallania.yjwl_inside.ui.main.activity.MiscKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Home: the notice pop-up and the unread counts, the deposit banner, the waybill search box, the scan. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private BackendServer backend;
    /**
     * Reassigned when the notice test reopens Home; scanFromHome reads this field, so it always
     * acts on the latest Home.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        backend = MiscKit.backend(menu("APPXZFK"));
        // Only notice 601 has appPop true, so the pop-up shown must be 超时罚款 and not 放假通知.
        backend.add("notice", map("id", 601, "noticeType", "ADMINISTRATION", "appPop", true, "title", "超时罚款", "msgReason", "超时签收"));
        backend.add("notice", map("id", 602, "noticeType", "NOTICE", "appPop", false, "title", "放假通知"));
        backend.add("cashDeposit", map("id", 11, "creditLimit", true, "creditLineStr", "3000", "creditBalanceStr", "2000"));
        main = main();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void noticePopUpUnreadAndBanner() {
        View root = main.getWindow().getDecorView();
        // Waits until both the dialog and the "1" in tv_point are there, instead of assuming
        // either is ready first.
        await(() -> ShadowDialog.getLatestDialog() != null && "1".equals(text(root, R.id.tv_point)));
        Dialog popUp = ShadowDialog.getLatestDialog();
        assertEquals("超时罚款", text(popUp.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("1", finesCount(root).getText().toString());
        // The banner joins creditLineStr and creditBalanceStr with a slash, giving 3000/2000.
        assertEquals("保证金剩余额度：3000/2000", text(root, R.id.app_title_txt_imit));

        // Closing the pop-up must store notice 601 with noticeStatus 1 and hide the fines tile's
        // count, while tv_point still reads 1.
        popUp.findViewById(R.id.iv_btn_close).performClick();
        await(() -> finesCount(root).getVisibility() == View.GONE);
        assertEquals(1, record(backend, "notice", "id", 601).get("noticeStatus"));
        assertEquals("1", text(root, R.id.tv_point));

        // Read, it pops up no more when Home opens again.
        main = main();
        settle();
        // Earlier dialogs stay in the shown list, so each one is checked for being showing as well
        // as for the 超时罚款 text.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(shown.isShowing() && withText(shown.getWindow().getDecorView(), "超时罚款") != null);
        }
    }

    /**
     * Climbs from the 行政罚款 label through its parents until one contains item_home_count, so the
     * count returned belongs to that same tile.
     */
    private static android.widget.TextView finesCount(View root) {
        View tile = withText(root, "行政罚款");
        while (tile.findViewById(R.id.item_home_count) == null) tile = (View) tile.getParent();
        return tile.findViewById(R.id.item_home_count);
    }

    @Test
    public void searchOpensTheWaybill() {
        backend.add("order", map("orderNo", "YD2001", "takeOrgId", 11));
        type(main, R.id.home_orderNo, "YD2001");
        click(main, R.id.home_orderNo_search);
        WaybillInfoActivity info = follow(main, WaybillInfoActivity.class);
        await(() -> withText(info.getWindow().getDecorView(), "YD2001") != null);
        // For a waybill that is found, main_lts_order_layout must be visible on the info screen.
        assertEquals(View.VISIBLE, info.findViewById(R.id.main_lts_order_layout).getVisibility());
    }

    @Test
    public void scanOpensTheWaybillOrSignsInAMeeting() {
        backend.add("order", map("orderNo", "YD2003", "takeOrgId", 11));
        scanFromHome(false, "YD2003");
        WaybillInfoActivity info = follow(main, WaybillInfoActivity.class);
        await(() -> withText(info.getWindow().getDecorView(), "YD2003") != null);

        backend.add("meeting", map("id", 8, "name", "周例会"));
        // The QR text "8/周例会" must become a sign request carrying meetingId 8. The value is read
        // through Number because the recorded request may hold any numeric type.
        scanFromHome(true, "8/周例会");
        assertEquals(8, ((Number) backend.lastRequest("meeting/sign").get("meetingId")).intValue());
        assertEquals("签到成功", toast());
    }

    /** Home's scan icon opens the scanner; on the chosen tab it reads the code and goes back. */
    private void scanFromHome(boolean qrCode, String code) {
        click(main, R.id.homepage_scan_iv);
        // The intent Home starts for a result is used twice: to start the scanner, and in
        // receiveResult to match the result to Home's request.
        android.content.Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        ScanTwoCodeActivity scanner = start(ScanTwoCodeActivity.class, intent);
        // For a QR code the test first switches the scanner to its sign tab; waybill barcodes use
        // the default tab.
        if (qrCode) click(scanner, R.id.tv_btn_sign);
        // Calls the scanner's analyzeCallback directly, with null for the image, so no camera is
        // involved.
        scanner.analyzeCallback.onAnalyzeSuccess(null, code);
        shadowOf(main).receiveResult(intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        settle();
    }
}
