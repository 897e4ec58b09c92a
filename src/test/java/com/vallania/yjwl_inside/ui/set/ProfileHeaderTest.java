/*
 * Checks the settings tab's profile header. The user's name and branch are shown, the balance row
 * and its amount depend on the orgBalance record, and the advance row stays hidden when advance is
 * false. Tapping the avatar must start the big-image screen with the avatar URL the emp record
 * carries.
 */
package com.vallania.yjwl_inside.ui.set;

import android.view.View;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.ui.main.activity.MainActivity;
import com.vallania.yjwl_inside.ui.set.activity.ShowBigImgActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.TestSupport.map;
import static org.junit.Assert.assertEquals;

/**
 * Settings, profile header: the user and branch, the balance row as the rights allow (the advance
 * row stays hidden without an advance account), and the avatar opened large.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileHeaderTest {
    private final BackendServer backend = TestSupport.backend();

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void theHeaderShowsTheUserAndTheBalanceTheRightsAllow() {
        // With balance "321.50" the row is expected to read "321.50元"; advance set to false is
        // what should leave set_advance GONE.
        backend.add("orgBalance", map("id", 11, "balance", "321.50", "advance", false));
        // The avatar URL is built on the backend's own base URL, so the URL handed to the
        // big-image screen can be compared exactly.
        String avatar = backend.url() + "head/1.png";
        backend.add("emp", map("id", 1, "headImg", avatar));

        MainActivity main = SettingsTab.open();
        assertEquals("Staff One(staff)", ((TextView) main.findViewById(R.id.set_name)).getText().toString());
        assertEquals("East Branch", ((TextView) main.findViewById(R.id.set_orderName)).getText().toString());
        // The balance arrives after the screen opens, so the test polls with await instead of
        // reading once; contentEquals is used because getText returns a CharSequence.
        TestSupport.await(() -> "321.50元".contentEquals(((TextView) main.findViewById(R.id.set_balance_text)).getText()));
        assertEquals(View.VISIBLE, main.findViewById(R.id.set_balance).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.set_advance).getVisibility());

        // follow clicks the avatar and asserts that the started intent targets ShowBigImgActivity
        // before building that activity.
        ShowBigImgActivity big = SettingsTab.follow(main, R.id.me_headImage, ShowBigImgActivity.class);
        assertEquals(avatar, big.getIntent().getStringExtra("url"));
    }
}
