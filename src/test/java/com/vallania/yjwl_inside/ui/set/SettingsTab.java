package com.vallania.yjwl_inside.ui.set;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.ui.main.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Opens the settings tab as after a login and follows a row (or a screen's button) to the screen
 * it starts, as the app starts it.
 */
public final class SettingsTab {
    private SettingsTab() {
    }

    public static MainActivity open() {
        TestSupport.login();
        MainActivity main = TestSupport.mainScreen();
        ((ViewGroup) main.findViewById(R.id.mainTabBar)).getChildAt(2).performClick();
        TestSupport.await(() -> main.findViewById(R.id.set_head_image) != null);
        return main;
    }

    /** Waits for a shown dialog with a view showing the text, and clicks that view. */
    static void clickInDialog(String text) {
        View[] found = new View[1];
        TestSupport.await(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) found[0] = TestSupport.withText(dialog.getWindow().getDecorView(), text);
                if (found[0] != null) return true;
            }
            return false;
        });
        found[0].performClick();
        ShadowLooper.idleMainLooper();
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
