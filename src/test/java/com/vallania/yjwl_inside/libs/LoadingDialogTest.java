/*
 * Checks that HaveBillingOrderListActivity raises a LoadingDialog while its first list request
 * runs and closes it once the answer arrives. A single order is seeded, so the answer fills the
 * list with one row. The dialog is read right after setup, and it must no longer show after the
 * adapter's list holds that row.
 */
package com.vallania.yjwl_inside.libs;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.android.tu.loadingdialog.LoadingDialog;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.ui.main.activity.HaveBillingOrderListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import stub.backend.BackendServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The loading dialog (LoadingDialog stand-in) comes up with a screen's request and goes with its answer. */
@RunWith(RobolectricTestRunner.class)
public class LoadingDialogTest {
    /**
     * The backend is per test and is stopped in tearDown.
     */
    private final BackendServer backend = TestSupport.backend();

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void showsWhileTheRequestRunsAndClosesWithTheAnswer() {
        TestSupport.login();
        Map<String, Object> order = new HashMap<>();
        order.put("id", 801);
        order.put("orderNo", "YD801");
        backend.add("order", order);
        Application app = RuntimeEnvironment.getApplication();
        // Opened as the waybill entry screen opens it, with the user's rights on its buttons.
        HaveBillingOrderListActivity screen = Robolectric.buildActivity(HaveBillingOrderListActivity.class,
                new Intent(app, HaveBillingOrderListActivity.class).putExtra("resources", "[]")).setup().get();

        // The dialog is taken straight after setup, before any waiting, so it is the one the
        // opening request raised and not a later dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoadingDialog);
        RecyclerView list = screen.findViewById(R.id.recycle_order_billing);
        // The wait is on the adapter's list size rather than on the dialog, so the final check
        // runs only after the answer has actually filled the list.
        TestSupport.await(() -> ((BaseAdapter<?>) list.getAdapter()).getList().size() == 1);
        assertFalse(dialog.isShowing());
    }
}
