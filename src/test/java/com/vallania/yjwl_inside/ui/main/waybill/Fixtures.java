package com.vallania.yjwl_inside.ui.main.waybill;

import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.ui.main.activity.WaybillListActivity;
import com.vallania.yjwl_inside.widget.InputView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.vallania.yjwl_inside.TestSupport.laidOut;
import static com.vallania.yjwl_inside.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The steps on lists and on the waybill form that the waybill tests share. */
final class Fixtures {

    private Fixtures() {
    }

    /** Whether a row of the list, laid out, shows the text. */
    static boolean shows(RecyclerView list, String text) {
        return withText(laidOut(list), text) != null;
    }

    /** 运单管理 lists both shippers' waybills; 筛选 by the choice in the picker that field opens lists the kept one's alone. */
    static void waybillManagementListsOnly(String kept, String left, int field, String choice) {
        WaybillListActivity waybills = Robolectric.buildActivity(WaybillListActivity.class, TestSupport.fromHomeTile("运单管理")).setup().get();
        RecyclerView rows = waybills.findViewById(R.id.recycle_waybill_list);
        TestSupport.await(() -> shows(rows, kept) && shows(rows, left));
        TestSupport.tap(withText(waybills.getWindow().getDecorView(), "筛选"));
        PopupWindow query = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        query.getContentView().findViewById(field).performClick();
        // The picker opens once its choices have come (the states are asked for on the first tap).
        TestSupport.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != query);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        clickRow(picker.getContentView().findViewById(R.id.pop_recycler), choice);
        picker.getContentView().findViewById(R.id.btn_check_orgs).performClick();
        query.getContentView().findViewById(R.id.waybill_query_btn).performClick();
        TestSupport.await(() -> !shows(rows, left));
        assertEquals(true, shows(rows, kept));
    }

    /** Clicks the text shown in a row of a list. */
    static void clickText(RecyclerView list, String text) {
        View label = withText(laidOut(list), text);
        if (label == null) {
            throw new AssertionError("no row " + text);
        }
        label.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the row of a list that shows the text. */
    static void clickRow(RecyclerView list, String text) {
        View row = withText(laidOut(list), text);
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
        View save = form.getRootView().findViewById(R.id.waybill_input_save);
        // A user taps it only where it shows: the common params' online switch shows it.
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog noPrinter = ShadowDialog.getLatestDialog();
        noPrinter.findViewById(R.id.alert_dialog_negative).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
