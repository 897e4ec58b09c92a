package com.vallania.yjwl_inside.ui.set;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.ui.main.activity.MainActivity;
import com.vallania.yjwl_inside.utils.PreferencesService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opens the settings tab as after a login and follows a row (or a screen's button) to the screen
 * it starts, as the app starts it.
 */
final class SettingsTab {
    private SettingsTab() {
    }

    static MainActivity open() {
        TestSupport.login();
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)
                .putExtra("userInfo", PreferencesService.getInstence(app).getUserInfo())).setup().get();
        ((ViewGroup) main.findViewById(R.id.mainTabBar)).getChildAt(2).performClick();
        TestSupport.await(() -> main.findViewById(R.id.set_head_image) != null);
        return main;
    }

    /** Waits for a shown dialog with a view showing the text, and clicks that view. */
    static void clickInDialog(String text) {
        View[] found = new View[1];
        TestSupport.await(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) found[0] = find(dialog.getWindow().getDecorView(), text);
                if (found[0] != null) return true;
            }
            return false;
        });
        found[0].performClick();
        ShadowLooper.idleMainLooper();
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the view and starts the screen that the click asked for. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, int viewId, Class<T> screen) {
        TestSupport.await(() -> from.findViewById(viewId) != null);
        from.findViewById(viewId).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }
}
