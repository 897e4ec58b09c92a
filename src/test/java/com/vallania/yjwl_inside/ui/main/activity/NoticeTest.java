/*
 * Tests the 行政罚款 and 系统公告 tiles, each opening a NoticeListActivity, for a user holding both menus.
 * Each test opens a list from its tile, waits for its rows, opens one row and checks what the
 * detail or web page shows. It then reads the notice record back and checks that noticeStatus is 1
 * once the notice has been opened. Fine 501 points at penalty 71, whose qrCode the fine detail
 * loads.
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

import static com.vallania.yjwl_inside.TestSupport.map;
import static com.vallania.yjwl_inside.ui.main.activity.HubKit.*;
import static com.vallania.yjwl_inside.ui.main.activity.MiscKit.*;
import static org.junit.Assert.assertEquals;

/** 行政罚款 and 系统公告: a fine opens its detail with its payment QR code, a notice its web page; both read. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    private BackendServer backend;

    @Before
    public void setUp() {
        // Both menus are given, so both tiles show on Home.
        backend = MiscKit.backend(menu("APPXZFK"), menu("APPXTGG"));
        // An ADMINISTRATION notice with qrCode true; msgReason and msgAmount are the values the
        // detail's two text lines show.
        backend.add("notice", map("id", 501, "type", "ADMINISTRATION", "noticeType", "ADMINISTRATION",
                "title", "罚款通知", "content", "超时签收", "msgReason", "超时签收罚款", "msgAmount", "50元",
                "penaltyNo", "FK01", "penaltyId", 71, "qrCode", true));
        backend.add("penalty", map("id", 71, "qrCode", "FK01-pay"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void fineListThenDetail() {
        // A CLAIMS notice also exists, yet the 行政罚款 list awaits a single row, the fine alone.
        backend.add("notice", map("id", 503, "noticeType", "CLAIMS", "title", "理赔通知"));
        NoticeListActivity list = tile("行政罚款", NoticeListActivity.class);
        await(() -> rows(list, R.id.notice_recycleView) == 1);
        android.view.View row = row(list, R.id.notice_recycleView, 0);
        assertEquals("罚款通知", text(row, R.id.tv_notice_title));
        assertEquals("未读", text(row, R.id.tv_notice_status));
        android.widget.TextView badge = row.findViewById(R.id.tv_notice_status);
        // Compares the badge's text colour with its GradientDrawable fill so that 未读 stays
        // legible; equal colours fail the test.
        org.junit.Assert.assertNotEquals("未读 readable on its fill", badge.getCurrentTextColor(),
                ((android.graphics.drawable.GradientDrawable) badge.getBackground()).getColor().getDefaultColor());

        row.findViewById(R.id.tl_notice_details).performClick();
        settle();
        NoticeDetailActivity detail = follow(list, NoticeDetailActivity.class);
        assertEquals("罚款通知", text(detail.getWindow().getDecorView(), R.id.app_title_txt));
        // The detail text is msgReason indented by two ideographic spaces.
        assertEquals("　　超时签收罚款", text(detail.getWindow().getDecorView(), R.id.tv_text2));
        // Opening the detail turns the row's badge in the list behind it to 已读.
        assertEquals("已读", text(row(list, R.id.notice_recycleView, 0), R.id.tv_notice_status));
        // The fine's payment QR code (penalty/getFlexQrCode) shows below it.
        android.widget.ImageView qr = detail.findViewById(R.id.iv_notice_qrcode);
        // The QR image loads asynchronously; it must be both visible and drawn.
        await(() -> qr.getVisibility() == android.view.View.VISIBLE && qr.getDrawable() != null);
        // Reading is stored as noticeStatus 1 on the notice record.
        assertEquals(1, record(backend, "notice", "id", 501).get("noticeStatus"));
    }

    @Test
    public void fineDetailShowsItsAmount() {
        NoticeListActivity list = tile("行政罚款", NoticeListActivity.class);
        await(() -> rows(list, R.id.notice_recycleView) == 1);
        row(list, R.id.notice_recycleView, 0).findViewById(R.id.tl_notice_details).performClick();
        settle();
        NoticeDetailActivity detail = follow(list, NoticeDetailActivity.class);
        assertEquals("　　50元", text(detail.getWindow().getDecorView(), R.id.tv_text1));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void noticeOpensItsWebPage() {
        // The page URL is built on the configured API base, and this exact string must reach the
        // WebView unchanged.
        String url = System.getProperty("yjwl.api.url") + "notice/502.html";
        backend.add("notice", map("id", 503, "noticeType", "NOTICE", "title", "停电通知", "textContent", "周六停电"));
        backend.add("notice", map("id", 502, "noticeType", "NOTICE", "title", "放假通知",
                "textContent", "春节放假安排", "noticeUrl", url));
        NoticeListActivity list = tile("系统公告", NoticeListActivity.class);
        await(() -> rows(list, R.id.notice_recycleView) == 2); // not the fine
        // Lays out the 720x1280 display and checks that row 1, the one opened next, is in view.
        bothRowsShow(list, R.id.notice_recycleView);
        android.view.View row = row(list, R.id.notice_recycleView, 1);
        assertEquals("放假通知", text(row, R.id.tv_notice_title));
        row.findViewById(R.id.tl_notice_details).performClick();
        settle();
        NoticeWebViewActivity page = follow(list, NoticeWebViewActivity.class);
        android.webkit.WebView web = page.findViewById(R.id.webView_notice);
        // getLastLoadedUrl returns the address the WebView was last given.
        assertEquals(url, org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
        // The circular progress view belongs to attachment downloads, so it stays hidden on a
        // plain page.
        assertEquals("no download progress before an attachment is fetched", false, page.findViewById(R.id.circularprogressview).isShown());
        assertEquals(1, record(backend, "notice", "id", 502).get("noticeStatus"));
    }
}
