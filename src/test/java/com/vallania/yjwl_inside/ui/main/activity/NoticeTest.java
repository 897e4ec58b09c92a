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

/** 行政罚款: the fines list from the Home tile; a fine opens its detail and shows as read. */
@RunWith(RobolectricTestRunner.class)
public class NoticeTest {

    private BackendServer backend;

    @Before
    public void setUp() {
        backend = MiscKit.backend(menu("APPXZFK"));
        backend.add("notice", rec("id", 501, "type", "ADMINISTRATION", "noticeType", "ADMINISTRATION",
                "title", "罚款通知", "content", "超时签收", "msgReason", "超时签收罚款", "msgAmount", "50元"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void fineListThenDetail() {
        NoticeListActivity list = tile("行政罚款", NoticeListActivity.class);
        await(() -> rows(list, R.id.notice_recycleView) == 1);
        android.view.View row = row(list, R.id.notice_recycleView, 0);
        assertEquals("罚款通知", text(row, R.id.tv_notice_title));
        assertEquals("未读", text(row, R.id.tv_notice_status));

        row.findViewById(R.id.tl_notice_details).performClick();
        settle();
        NoticeDetailActivity detail = follow(list, NoticeDetailActivity.class);
        assertEquals("罚款通知", text(detail.getWindow().getDecorView(), R.id.app_title_txt));
        assertEquals("　　超时签收罚款", text(detail.getWindow().getDecorView(), R.id.tv_text2));
        assertEquals("已读", text(row(list, R.id.notice_recycleView, 0), R.id.tv_notice_status));
    }
}
