/*
 * Covers the 问题运单 tile (report, list, handle, filter) and the 分拨异常 tile (process, filter) for a
 * user holding both menus. Seeded order, category, orderQuestion and exceptionTracking records
 * feed the screens. Each test drives the screens, then checks the records the app posted or the
 * rows it reloads. Pop-up choices are made by position through pickFromPopup, and finished screens
 * hand their results back with returned(). fits() checks that a photo list keeps room for its
 * first cell.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.utils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Map;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.TestSupport.laidOut;
import static com.vallania.yjwl_inside.TestSupport.list;
import static com.vallania.yjwl_inside.TestSupport.map;
import static com.vallania.yjwl_inside.TestSupport.withText;
import static com.vallania.yjwl_inside.ui.main.activity.HubKit.*;
import static com.vallania.yjwl_inside.ui.main.activity.MiscKit.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** 问题运单 and 分拨异常: report a problem waybill with a photo; handle one; process a hub exception. */
@RunWith(RobolectricTestRunner.class)
public class ProblemWaybillTest {

    private BackendServer backend;

    @Before
    public void setUp() {
        // Both tiles' menus, each passed with two further identifications, so both tiles show on
        // Home.
        backend = MiscKit.backend(menu("APPWTYD", "WTYDCLYC", "WTYDSBYC"), menu("APPYCGZ", "APPYCGZCL"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void reportAProblemWaybillWithAPhoto() throws Exception {
        // Order YD1001 has two sub-waybills, 001 and 002, and the report below picks one of them.
        backend.add("order", map("orderNo", "YD1001", "createTime", "2024-05-01 10:00:00", "goodsNameTotal", "家具", "numTotal", 2,
                "subs", list(map("orderNo", "YD1001", "num", "001"), map("orderNo", "YD1001", "num", "002"))));
        // Two exception types, added in this order; position 1 in the type pop-up is the second
        // one, 货物丢失, coded YCLX_DJ.
        backend.add("cate", map("identification", "YCLX_SH", "name", "货物损坏"));
        backend.add("cate", map("identification", "YCLX_DJ", "name", "货物丢失"));
        ReportExceptionListActivity list = tile("问题运单", ReportExceptionListActivity.class);
        click(list, R.id.btn_add);
        ReportExceptionActivity report = follow(list, ReportExceptionActivity.class);
        // 返回 comes with 上报成功, once reported; the photo list has room for its cell.
        assertEquals(list(false, true), list(report.findViewById(R.id.btn_report_back).isShown(), fits(report.findViewById(R.id.my_upload_img))));
        type(report, R.id.edit_exception_orderno, "YD1001");
        pause();
        click(report, R.id.rl_exception_suborder);
        // The sub-waybill pop-up is awaited because it appears only after the typed order is
        // looked up.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        // Position 1 ticks the second sub, 002.
        pickFromPopup(1);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_check_orgs).performClick();
        // After btn_check_orgs confirms the choice, the count field shows 1 for the one sub
        // ticked.
        assertEquals("1", text(report.getWindow().getDecorView(), R.id.edit_exceptnum));
        pause();
        click(report, R.id.rl_exception_type);
        pickFromPopup(1);
        assertEquals("货物丢失", text(report.getWindow().getDecorView(), R.id.tv_exception_type));

        // laidOut forces a layout so the photo list's first cell exists to be clicked.
        RecyclerView photos = laidOut(report.findViewById(R.id.my_upload_img).findViewById(R.id.recycle_imglist));
        photos.getChildAt(0).performClick();
        settle();
        // Choosing the album starts a picker for a result, which is answered below with a file.
        withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机相册选择").performClick();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "damage.png");
        try (OutputStream os = new FileOutputStream(photo)) {
            // A 60x30 PNG written to the cache dir is what the picker returns.
            Bitmap.createBitmap(60, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // The photo shows at the 90dp square the list decodes it to.
        View shown = laidOut(photos).getChildAt(0).findViewById(R.id.iv_img);
        // At xhdpi (density 2), 90dp is 180 pixels, so the 60x30 picture must be shown at 180x180.
        assertEquals(list(Utils.dp2px(report, 90), Utils.dp2px(report, 90)), list(shown.getWidth(), shown.getHeight()));
        type(report, R.id.edit_comment, "外箱破裂");
        pause();
        click(report, R.id.btn_reporetException);
        // Success shows rl_unload_success, and only then is the back button shown.
        await(() -> report.findViewById(R.id.rl_unload_success).getVisibility() == View.VISIBLE);
        assertEquals(true, report.findViewById(R.id.btn_report_back).isShown());
        Map<String, Object> sent = last(backend, "orderQuestion");
        assertEquals("YCLX_DJ", sent.get("exceptionTypeCode"));
        // The picked sub is sent as the order number followed by its num: YD1001 and 002 give
        // YD1001002.
        assertEquals(list("YD1001002"), sent.get("subOrderNos"));
        // The photo is uploaded as a file record of type ERROR_ORDER_REPORT.
        assertEquals("ERROR_ORDER_REPORT", last(backend, "file").get("type"));

        // Reported once more: a second report (the app posts id 0 for a new one), and the list shows both.
        pause();
        click(report, R.id.btn_reporetException);
        // A second tap on the same form posts a second record, which is awaited by count.
        await(() -> backend.records("orderQuestion").size() == 2);
        click(report, R.id.btn_report_back);
        // The report screen's result goes to the list, which reloads to 2 rows.
        returned(list, report);
        await(() -> rows(list, R.id.recycle_list) == 2);
        bothRowsShow(list, R.id.recycle_list);
        // Row 0 must show the order, 已上报, a non-empty time and the sub reported.
        android.view.View row = row(list, R.id.recycle_list, 0);
        assertEquals("YD1001", text(row, R.id.item_report_exception_orderNo));
        assertEquals("已上报", text(row, R.id.item_report_exception_status));
        assertEquals(false, text(row, R.id.item_report_exception_time).isEmpty());
        assertEquals("YD1001002", text(row, R.id.item_report_exception_orderNo_sub));

        // Handled: the info screen has the waybill and its photo (货物丢失 can't be saved without one).
        pause();
        row.findViewById(R.id.item_report_exception_btn).performClick();
        settle();
        ReportExceptionInfoActivity info = follow(list, ReportExceptionInfoActivity.class);
        await(() -> "YD1001".equals(text(info.getWindow().getDecorView(), R.id.exception_info_orderNo)));
        // The info screen shows the seeded order's createTime, goodsNameTotal and numTotal, with
        // numTotal 2 shown as "2".
        assertEquals(list("2024-05-01 10:00:00", "家具", "2"), list(text(info.getWindow().getDecorView(), R.id.exception_info_time),
                text(info.getWindow().getDecorView(), R.id.exception_info_goodName), text(info.getWindow().getDecorView(), R.id.exception_info_goodNum)));
        type(info, R.id.exception_info_result, "已找回");
        pause();
        click(info, R.id.exception_info_btn);
        await(info::isFinishing);
        assertEquals("已找回", backend.records("orderQuestion").get(1).get("dealRemark")); // the newest, listed first

        // 筛选 by 上报部门: West Branch's report alone, not the two the user's branch made.
        backend.add("orderQuestion", map("id", 49, "orderNo", "YD1009", "reportOrg", "West Branch", "reportOrgId", 12, "status", "NORMAL",
                "createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())));
        pause();
        click(list, R.id.app_title_right_txt);
        // Picks West Branch in the filter's 上报部门 field, and filterQuery then applies the filter
        // and checks that the pop-up closed.
        pickWestBranch(list, shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_reportedOrg), "上报部门");
        filterQuery(R.id.waybill_query_btn);
        await(() -> rows(list, R.id.recycle_list) == 1);
        // Only the West Branch report remains, so row 0 is YD1009.
        assertEquals("YD1009", text(row(list, R.id.recycle_list, 0), R.id.item_report_exception_orderNo));
    }

    @Test
    public void handleAProblemWaybill() {
        // Record 41 is already reported (NORMAL, 已上报) with one sub, YD10011.
        backend.add("orderQuestion", map("id", 41, "orderNo", "YD1001", "exceptionNum", 1, "exceptionType", "货物损坏",
                "exceptionTypeCode", "YCLX_SH", "exceptionState", "NORMAL", "exceptionStateStr", "已上报",
                "subOrderNos", list("YD10011"), "status", "NORMAL", "statusAsString", "已上报"));
        ReportExceptionListActivity list = tile("问题运单", ReportExceptionListActivity.class);
        await(() -> rows(list, R.id.recycle_list) == 1);
        android.view.View row = row(list, R.id.recycle_list, 0);
        assertEquals("YD1001", text(row, R.id.item_report_exception_orderNo));
        // Saved before handling and compared once the list reloads, to show that 处理结果 appears only
        // afterwards.
        boolean resultBefore = row.findViewById(R.id.item_report_exception_result).isShown();

        row.findViewById(R.id.item_report_exception_btn).performClick();
        settle();
        ReportExceptionInfoActivity info = follow(list, ReportExceptionInfoActivity.class);
        await(() -> "YD1001".equals(text(info.getWindow().getDecorView(), R.id.exception_info_orderNo)));
        assertEquals("货物损坏", text(info.getWindow().getDecorView(), R.id.exception_info_type));
        assertEquals("the photo list has room for its cell", true, fits(info.findViewById(R.id.exception_info_img)));
        type(info, R.id.exception_info_result, "已赔付客户");
        click(info, R.id.exception_info_status);
        // Position 1 of the status pop-up is the choice after which the row reads 已处理.
        pickFromPopup(1);
        pause();
        click(info, R.id.exception_info_btn);
        await(info::isFinishing);
        // The info screen's result is handed to the list so it reloads row 0.
        returned(list, info);
        await(() -> "已处理".equals(text(row(list, R.id.recycle_list, 0), R.id.item_report_exception_status)));
        assertEquals("已赔付客户", text(row(list, R.id.recycle_list, 0), R.id.item_report_exception_result));
        assertEquals("处理结果 only once handled", list(false, true),
                list(resultBefore, row(list, R.id.recycle_list, 0).findViewById(R.id.item_report_exception_result).isShown()));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void processAHubException() {
        // Two unprocessed rows: 31 carries its scan org and scanner, while 32 carries only the
        // minimum.
        backend.add("exceptionTracking", map("id", 31, "orderNoStr", "YD1002-1", "exceptionOrderSubNo", "YD1002-1",
                "status", "NORMAL", "dealStatus", "NOT_DEAL", "statusStr", "未处理", "scanOrg", "一分拨", "scan", "张三"));
        backend.add("exceptionTracking", map("id", 32, "orderNoStr", "YD1003-1", "status", "NORMAL", "dealStatus", "NOT_DEAL", "statusStr", "未处理"));
        AbnormalTrackingListActivity list = tile("分拨异常", AbnormalTrackingListActivity.class);
        await(() -> rows(list, R.id.recycle_abnormal_tracking) == 2);
        android.view.View row = row(list, R.id.recycle_abnormal_tracking, 0);
        assertEquals("未处理", text(row, R.id.item_abnormal_tracking_status));
        // The total label counts both rows.
        assertEquals("2", text(list.getWindow().getDecorView(), R.id.tv_total_num));

        row.findViewById(R.id.item_abnormal_tracking_btn).performClick();
        settle();
        assertEquals("处理后将不再展示该异常运单，是否确认已处理？", dialogText());
        // Confirming the dialog posts the process call for row 0.
        confirm();
        // exceptionTracking/process answered the row, dealt by the user, which the list shows again.
        assertEquals(null, toast());
        assertEquals("已处理", text(row(list, R.id.recycle_abnormal_tracking, 0), R.id.item_abnormal_tracking_status));
        assertEquals("Staff One(East Branch)", text(row(list, R.id.recycle_abnormal_tracking, 0), R.id.item_abnormal_deal_name));
        assertEquals("处理人 on the processed row only", list(true, false), list(
                row(list, R.id.recycle_abnormal_tracking, 0).findViewById(R.id.item_abnormal_deal_name).isShown(),
                row(list, R.id.recycle_abnormal_tracking, 1).findViewById(R.id.item_abnormal_deal_name).isShown()));
        // Lays out the 720x1280 display and checks that row 1 is still in view.
        bothRowsShow(list, R.id.recycle_abnormal_tracking);
        // The filter's 已处理 lists the processed one.
        click(list, R.id.app_title_right_txt);
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Position 1 of the status pop-up is 已处理; the query button then applies the filter.
        filter.findViewById(R.id.abnormal_tracking_query_status).performClick();
        pickFromPopup(1);
        filter.findViewById(R.id.abnormal_tracking_query_btn).performClick();
        // Only the processed row is listed.
        await(() -> rows(list, R.id.recycle_abnormal_tracking) == 1);
        assertEquals("已处理", text(row(list, R.id.recycle_abnormal_tracking, 0), R.id.item_abnormal_tracking_status));
    }

    /** Whether a photo list (MyImgListView), as its screen lays it out, is as high as its first cell. */
    private static boolean fits(android.view.View photos) {
        RecyclerView cells = photos.findViewById(R.id.recycle_imglist);
        // False when no cell is laid out; otherwise the list must be at least as tall as its first
        // cell, so that cell is not clipped.
        return cells.getChildCount() > 0 && cells.getHeight() >= cells.getChildAt(0).getHeight();
    }
}
