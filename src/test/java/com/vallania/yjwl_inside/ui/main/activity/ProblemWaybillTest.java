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

/** 问题运单 and 分拨异常: handle a reported problem waybill; process a hub exception. */
@RunWith(RobolectricTestRunner.class)
public class ProblemWaybillTest {

    private BackendServer backend;

    @Before
    public void setUp() {
        backend = MiscKit.backend(menu("APPWTYD"), menu("APPYCGZ", "APPYCGZCL"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void handleAProblemWaybill() {
        backend.add("orderQuestion", rec("id", 41, "orderNo", "YD1001", "exceptionNum", 1, "exceptionType", "货物损坏",
                "exceptionTypeCode", "YCLX_SH", "exceptionState", "DEALING", "exceptionStateStr", "处理中",
                "subOrderNos", listOf("YD10011"), "statusAsString", "处理中"));
        ReportExceptionListActivity list = tile("问题运单", ReportExceptionListActivity.class);
        await(() -> rows(list, R.id.recycle_list) == 1);
        android.view.View row = row(list, R.id.recycle_list, 0);
        assertEquals("YD1001", text(row, R.id.item_report_exception_orderNo));

        row.findViewById(R.id.item_report_exception_btn).performClick();
        settle();
        ReportExceptionInfoActivity info = follow(list, ReportExceptionInfoActivity.class);
        await(() -> "YD1001".equals(text(info.getWindow().getDecorView(), R.id.exception_info_orderNo)));
        assertEquals("货物损坏", text(info.getWindow().getDecorView(), R.id.exception_info_type));
        type(info, R.id.exception_info_result, "已赔付客户");
        pause();
        click(info, R.id.exception_info_btn);
        await(() -> "已赔付客户".equals(record(backend, "orderQuestion", "id", 41).get("dealRemark")));
        assertEquals("DEALING", record(backend, "orderQuestion", "id", 41).get("exceptionState"));
    }

    @Test
    public void processAHubException() {
        backend.add("exceptionTracking", rec("id", 31, "orderNoStr", "YD1002-1", "exceptionOrderSubNo", "YD1002-1",
                "status", "NORMAL", "dealStatus", "NOT_DEAL", "statusStr", "未处理", "scanOrg", "一分拨", "scan", "张三"));
        AbnormalTrackingListActivity list = tile("分拨异常", AbnormalTrackingListActivity.class);
        await(() -> rows(list, R.id.recycle_abnormal_tracking) == 1);
        android.view.View row = row(list, R.id.recycle_abnormal_tracking, 0);
        assertEquals("未处理", text(row, R.id.item_abnormal_tracking_status));
        assertEquals("1", text(list.getWindow().getDecorView(), R.id.tv_total_num));

        row.findViewById(R.id.item_abnormal_tracking_btn).performClick();
        settle();
        assertEquals("处理后将不再展示该异常运单，是否确认已处理？", dialogText());
        confirm();
        // exceptionTracking/process answered the row, which the list shows again; no error came.
        assertEquals(null, toast());
        assertEquals("YD1002-1", text(row(list, R.id.recycle_abnormal_tracking, 0), R.id.item_abnormal_tracking_orderNo));
    }
}
