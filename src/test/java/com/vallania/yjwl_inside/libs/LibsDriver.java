package com.vallania.yjwl_inside.libs;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;

import com.vallania.yjwl_inside.TestSupport;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Drives the library stand-ins in stubs/java as a user would: drags on a refresh layout, wheels
 * of the date picker, entries of dialogs (found by their text).
 */
public final class LibsDriver {
    private LibsDriver() {
    }

    /** Pulls the content of a SmartRefreshLayout down (refresh) and lets go. */
    public static void pullDown(View refreshLayout) {
        drag(refreshLayout, 100, 700);
    }

    /** Pulls the content of a SmartRefreshLayout up at its end (load-more) and lets go. */
    public static void pullUp(View refreshLayout) {
        drag(refreshLayout, 700, 100);
    }

    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 50, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, 50, toY, 0));
        ShadowLooper.idleMainLooper();
    }

    /** Sets the wheels of the open date picker to the day (month from 1) and confirms. */
    public static void pickDate(int year, int month, int day) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        turn(root.findViewWithTag("year"), year);
        turn(root.findViewWithTag("month"), month);
        turn(root.findViewWithTag("day"), day);
        clickText(ShadowDialog.getLatestDialog(), "OK");
    }

    /** Turns one wheel to the value, telling its listener as a scroll would. */
    private static void turn(View view, int value) {
        NumberPicker wheel = (NumberPicker) view;
        int old = wheel.getValue();
        wheel.setValue(value);
        NumberPicker.OnValueChangeListener listener = Shadows.shadowOf(wheel).getOnValueChangeListener();
        if (listener != null) listener.onValueChange(wheel, old, wheel.getValue());
    }

    /** Clicks the view showing the text in the dialog (a picker button, an action sheet entry). */
    public static void clickText(Dialog dialog, String text) {
        View view = TestSupport.withText(dialog.getWindow().getDecorView(), text);
        if (view == null) throw new AssertionError("no \"" + text + "\" in the dialog");
        view.performClick();
        ShadowLooper.idleMainLooper();
    }
}
