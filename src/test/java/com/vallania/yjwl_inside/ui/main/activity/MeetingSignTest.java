/*
 * Drives the 会议签到 screens as a logged-in user whose only menu is APPHYQD, against a BackendServer
 * seeded in setUp and stopped in tearDown. The first test runs the whole path: list, filter,
 * create, back to the list, a meeting's detail, a QR scan result and the list of who signed. The
 * second test opens a meeting that has not begun and edits it. Each screen is reached with
 * follow() from the screen that started it. A finished screen's result is handed back with
 * returned() so the screen behind it reloads. pause() clears the app's double-click guard before
 * taps that come close together.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.vallania.yjwl_inside.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.TestSupport.list;
import static com.vallania.yjwl_inside.TestSupport.map;
import static com.vallania.yjwl_inside.TestSupport.withText;
import static com.vallania.yjwl_inside.ui.main.activity.HubKit.*;
import static com.vallania.yjwl_inside.ui.main.activity.MiscKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 会议签到: create a meeting; open one from the list, sign in by QR scan, see who signed; edit one. */
@RunWith(RobolectricTestRunner.class)
public class MeetingSignTest {

    /**
     * Made in setUp and stopped in tearDown for each test.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        // Logs in as emp 1 with the APPHYQD menu alone, which is the menu that puts the 会议签到 tile
        // on Home for tile() below.
        backend = MiscKit.backend(menu("APPHYQD"));
        // The organisation types the filter pop-up loads when it opens.
        backend.add("common", map("currentOrg", list(map("name", "网点", "identification", "BRANCH"))));
        // Meeting 7 is under way with nobody signed (signTotal 0), so the one scan later must
        // raise the count to exactly 1.
        backend.add("meeting", map("id", 7, "title", "周例会", "address", "三楼会议室", "status", "BEGINNING",
                "content", "安全生产", "signTotal", 0));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void createThenOpenSignInAndListWhoSigned() {
        MeetingSignListActivity list = tile("会议签到", MeetingSignListActivity.class);
        // The list loads asynchronously, so the row count is awaited rather than read at once.
        await(() -> rows(list, R.id.meeting_sign_recycleView) == 1);
        assertEquals("周例会", text(row(list, R.id.meeting_sign_recycleView, 0), R.id.tv_meeting_title));
        // Opens the filter pop-up and confirms it unchanged; the list must still hold the one
        // meeting afterwards.
        click(list, R.id.tv_query);
        filterQuery(R.id.pop_query_btn);
        await(() -> rows(list, R.id.meeting_sign_recycleView) == 1);

        click(list, R.id.meeting_sign_create);
        MeetingSignCreateActivity create = follow(list, MeetingSignCreateActivity.class);
        type(create, R.id.meeting_sign_create_name, "月度总结");
        type(create, R.id.meeting_sign_create_address, "一楼大厅");
        type(create, R.id.meeting_sign_create_content, "总结本月");
        // The begin time is taken as the picker offers it; the end time is moved later so it falls
        // after the begin.
        pickTime(create, R.id.meeting_sign_create_begin_time, false);
        pickTime(create, R.id.meeting_sign_create_end_time, true);
        // Clears the double-click guard so the create tap right after the last time pick is not
        // swallowed.
        pause();
        click(create, R.id.meeting_sign_create_btn);
        // Saving is asynchronous; only once the screen finishes is the posted record in the
        // backend.
        await(create::isFinishing);
        // last() gives the most recently added meeting record, the one this create posted, or null
        // if there is none.
        Map<String, Object> created = last(backend, "meeting");
        assertEquals("月度总结", created.get("title"));
        assertEquals("一楼大厅", created.get("address"));
        // Hands the create screen's result code and intent back to the list, as Android would, so
        // the list reloads.
        returned(list, create);
        // The list opens on the day's meetings; the picker opens 30 minutes ahead, so a meeting made in
        // a day's last half hour begins the next day and is not among them.
        boolean today = String.valueOf(created.get("beginTime")).startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()));
        await(() -> rows(list, R.id.meeting_sign_recycleView) == (today ? 2 : 1));
        if (today) assertEquals("已创建", text(row(list, R.id.meeting_sign_recycleView, 1), R.id.tv_meeting_status));

        pause();
        // Row 0 is meeting 7; its details link is tapped directly after pause() so the guard lets
        // it through.
        row(list, R.id.meeting_sign_recycleView, 0).findViewById(R.id.tl_meeting_tv_details).performClick();
        settle();
        MeetingSignInfoActivity info = follow(list, MeetingSignInfoActivity.class);
        await(() -> "周例会".equals(text(info.getWindow().getDecorView(), R.id.tv_meeting_title)));
        // the scan, the only way to sign people in here, is drawn
        assertNotNull(((ImageView) info.findViewById(R.id.meeting_sign_info_scan)).getDrawable());
        click(info, R.id.meeting_sign_info_scan);
        // The scan button starts the scanner for a result instead of signing anyone in itself.
        Intent scanner = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(OnlyScanTwoCodeActivity.class.getName(), scanner.getComponent().getClassName());
        // The code scanned is 李四's own sign code: he is signed in, once.
        backend.add("emp", map("id", 2, "signCode", "SIGN-8"));
        // codeNum carries the scanned code; with RESULT_OK and SIGN-8 the signed count goes from 0
        // to 1.
        shadowOf(info).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("codeNum", "SIGN-8"));
        settle();
        assertEquals("已签到：1人", text(info.getWindow().getDecorView(), R.id.meeting_sign_info_population));

        click(info, R.id.meeting_sign_info_record);
        MeetingSignPersonListActivity persons = follow(info, MeetingSignPersonListActivity.class);
        await(() -> rows(persons, R.id.meeting_sign_recycleView) == 1);
        assertEquals("李四", text(row(persons, R.id.meeting_sign_recycleView, 0), R.id.item_meeting_sign_person_name));
        assertNotNull(((ImageView) persons.findViewById(R.id.app_title_left_btn)).getDrawable()); // the back button is drawn
        click(persons, R.id.app_title_left_btn);
        // The back tap finishes the person list at once, with no await needed.
        assertTrue(persons.isFinishing());
    }

    /**
     * Runs on a 360x640dp xhdpi display, 720x1280 pixels, the size bothRowsShow lays the list out
     * on.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void editAMeetingNotYetBegun() {
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        // Meeting 9 is CREATED and begins at 23:00 today, which is the not-yet-begun meeting this
        // test edits.
        backend.add("meeting", map("id", 9, "title", "季度会", "address", "二楼", "status", "CREATED", "content", "安排",
                "beginTime", today + " 23:00:00", "endTime", today + " 23:30:00", "signTotal", 0));
        // Meeting 10 ended and began in 2020; the list awaits 2 rows out of the three meetings now
        // seeded, and row 1 is 季度会.
        backend.add("meeting", map("id", 10, "title", "上季度会", "status", "END", "beginTime", "2020-01-01 09:00:00"));
        MeetingSignListActivity list = tile("会议签到", MeetingSignListActivity.class);
        await(() -> rows(list, R.id.meeting_sign_recycleView) == 2);
        // Asserts that row 1 starts inside the list once it is laid out, so the details tap below
        // hits a visible row.
        bothRowsShow(list, R.id.meeting_sign_recycleView);
        pause();
        row(list, R.id.meeting_sign_recycleView, 1).findViewById(R.id.tl_meeting_tv_details).performClick();
        settle();
        MeetingSignInfoActivity info = follow(list, MeetingSignInfoActivity.class);
        await(() -> "季度会".equals(text(info.getWindow().getDecorView(), R.id.tv_meeting_title)));
        click(info, R.id.tv_meeting_update);
        MeetingSignCreateActivity edit = follow(info, MeetingSignCreateActivity.class);
        // The edit form shows the begin time to the minute, without the :00 seconds the record
        // holds.
        assertEquals(today + " 23:00", text(edit.getWindow().getDecorView(), R.id.meeting_sign_create_begin_time));
        type(edit, R.id.meeting_sign_create_address, "三楼大厅");
        pause();
        click(edit, R.id.meeting_sign_create_btn);
        await(edit::isFinishing);
        assertEquals("三楼大厅", record(backend, "meeting", "id", 9).get("address"));
        // Saving keeps the begin time and adds the seconds back: 23:00 is shown and 23:00:00 is
        // stored.
        assertEquals(today + " 23:00:00", record(backend, "meeting", "id", 9).get("beginTime"));
        returned(info, edit);
        // The detail screen gets the edit's result and reloads; its address line ends with the new
        // address, after any label in front of it.
        await(() -> text(info.getWindow().getDecorView(), R.id.tv_meeting_address).endsWith("三楼大厅"));
    }

    /** Opens the time picker of a field and confirms it (a day later when later is asked). */
    private static void pickTime(Activity activity, int field, boolean later) {
        pause();
        click(activity, field);
        // The time field opens a Dialog, and getLatestDialog returns the one just shown.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertNotNull(picker);
        if (later) {
            // The day and hour wheels are found by their view tags.
            NumberPicker day = picker.getWindow().getDecorView().findViewWithTag("day");
            NumberPicker hour = picker.getWindow().getDecorView().findViewWithTag("hour");
            // Moves one hour later, or one day later once the hour wheel is at its maximum; for
            // example, hour 22 of max 23 becomes 23, while hour 23 moves the day on instead.
            if (hour.getValue() < hour.getMaxValue()) hour.setValue(hour.getValue() + 1);
            else day.setValue(day.getValue() + 1);
        }
        // Confirms with the dialog's OK button, then settles so the field shows the picked time.
        withText(picker.getWindow().getDecorView(), "OK").performClick();
        settle();
    }
}
