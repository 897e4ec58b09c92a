/*
 * Drives the change-password screen through three submissions. A mismatched confirmation is
 * refused on the device, and a wrong old password is refused by the server without changing the
 * stored password. The correct one updates the emp record, finishes the screen and starts the
 * login screen. A simulated restart through SplashActivity then checks that the stored token no
 * longer logs in, and that the login intent carries the expiry toast.
 */
package com.vallania.yjwl_inside.ui.set;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.ui.main.activity.LoginActivity;
import com.vallania.yjwl_inside.ui.main.activity.SplashActivity;
import com.vallania.yjwl_inside.ui.set.activity.PwdChangeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings, change password: a wrong old one is refused; the new one is posted and the login screen
 * opens; the old login has ended, so a restart with the stored token lands on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PwdChangeTest {
    private final BackendServer backend = TestSupport.backend();

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Each password row is a compound view, so the row's own id locates it and the inner
     * content_ed id locates its EditText.
     */
    private static void type(PwdChangeActivity screen, int id, String text) {
        ((EditText) screen.findViewById(id).findViewById(R.id.content_ed)).setText(text);
    }

    @Test
    public void theNewPasswordIsPostedAndTheLoginScreenOpens() {
        PwdChangeActivity screen = SettingsTab.follow(SettingsTab.open(), R.id.set_pwd_change, PwdChangeActivity.class);
        assertEquals("请输入原登录密码", ((EditText) screen.findViewById(R.id.change_pwd_old_ed).findViewById(R.id.content_ed)).getHint().toString());
        type(screen, R.id.change_pwd_old_ed, "staff123");
        type(screen, R.id.change_pwd_new_ed, "new456");
        // "new457" differs from "new456", so the refusal must come from the local check: a toast
        // and no started activity.
        type(screen, R.id.change_pwd_confirm_ed, "new457");
        screen.findViewById(R.id.change_pwd_confirm_btn).performClick();
        assertEquals("再次输入密码不一致", ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity consumes the queued intent; null proves that the mismatch started
        // nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());

        // An old password that is not the user's is refused by the server.
        ShadowLooper.idleMainLooper();
        // The confirmation is made to match, so only the wrong old password ("staff124") is left
        // for the server to refuse.
        type(screen, R.id.change_pwd_old_ed, "staff124");
        type(screen, R.id.change_pwd_confirm_ed, "new456");
        screen.findViewById(R.id.change_pwd_confirm_btn).performClick();
        // The refusal comes back asynchronously, hence the polling; the emp record must still hold
        // "staff123" afterwards.
        TestSupport.await(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("staff123", backend.records("emp").get(0).get("password"));

        // Runs the main-looper tasks left by the previous click before the next one is made.
        ShadowLooper.idleMainLooper();
        // Only the old password is retyped; the new and confirm fields still hold "new456" from
        // the step before.
        type(screen, R.id.change_pwd_old_ed, "staff123");
        screen.findViewById(R.id.change_pwd_confirm_btn).performClick();
        // The screen finishing marks the success path as complete; only then are the record and
        // the started intent checked.
        TestSupport.await(() -> screen.isFinishing());
        assertEquals("new456", backend.records("emp").get(0).get("password"));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        // The splash screen is started with these permissions already granted, so its routing is
        // observed rather than a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA);
        // Stands for an app restart: the token from the earlier login is still stored, but the
        // password change has ended that login.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash screen's start is polled on the application shadow with peek, which leaves
        // the intent queued for the get that follows.
        TestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), restart.getComponent().getClassName());
        // The login screen receives the expiry message as the "toast" extra.
        assertEquals("登录已失效，请重新登录", restart.getStringExtra("toast"));
    }
}
