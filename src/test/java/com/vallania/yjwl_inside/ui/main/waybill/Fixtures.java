package com.vallania.yjwl_inside.ui.main.waybill;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.ui.main.activity.MainActivity;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.widget.InputView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/** Records for the backend stand-in and view lookups that the waybill tests share. */
final class Fixtures {

    private Fixtures() {
    }

    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** Lays a list out so that its rows exist as child views. */
    static void layout(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** The first view under root that shows the text. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Opens the main screen of the logged-in user, taps the Home tile with this label and answers
     * the screen it starts.
     */
    static Intent fromHomeTile(String label) {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)
                .putExtra("userInfo", PreferencesService.getInstence(app).getUserInfo())).setup().get();
        View root = main.getWindow().getDecorView();
        TestSupport.await(() -> tile(root, label) != null);
        View tile = tile(root, label);
        tile.performClick();
        TestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The row of a list under root that shows the text. */
    private static View tile(View root, String text) {
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (withText(list.getChildAt(i), text) != null) {
                    return list.getChildAt(i);
                }
            }
            return null;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = tile(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the text shown in a row of a list. */
    static void clickText(RecyclerView list, String text) {
        layout(list);
        View label = withText(list, text);
        if (label == null) {
            throw new AssertionError("no row " + text);
        }
        label.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the row of a list that shows the text. */
    static void clickRow(RecyclerView list, String text) {
        layout(list);
        View row = withText(list, text);
        if (row == null) {
            throw new AssertionError("no row " + text);
        }
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into a field of the waybill form (an InputView's edit field, or a text field). */
    static void type(View form, int id, String text) {
        View view = form.findViewById(id);
        if (view instanceof InputView) {
            ((InputView) view).getContentView().setText(text);
        } else {
            ((TextView) view).setText(text);
        }
    }

    /**
     * Lets the screens' typing pauses pass, so that they recompute fees and look things up, and
     * the half second in which the app takes a second tap for a double click.
     */
    static void pause() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Saves the waybill form with no printer set: the screen asks, "暂不设置" saves without printing. */
    static void saveWithoutPrinter(View form) {
        form.getRootView().findViewById(R.id.waybill_input_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog noPrinter = ShadowDialog.getLatestDialog();
        noPrinter.findViewById(R.id.alert_dialog_negative).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
