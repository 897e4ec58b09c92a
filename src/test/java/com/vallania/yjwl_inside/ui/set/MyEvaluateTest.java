/*
 * Robolectric tests of the screen listing evaluations about the logged-in user, run against a stub
 * BackendServer seeded through a small helper. The first test checks that another employee's
 * evaluation is filtered out and that the newest comes first. The second loads more pages by
 * scrolling to the end and pulling up, counting the rows after each load.
 */
package com.vallania.yjwl_inside.ui.set;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.ui.set.activity.SetMyEvaluateActivity;

import com.vallania.yjwl_inside.libs.LibsDriver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.TestSupport.laidOut;
import static com.vallania.yjwl_inside.TestSupport.map;
import static org.junit.Assert.assertEquals;

/** Settings, my evaluations: the evaluations about the logged-in user, not about others, newest first. */
@RunWith(RobolectricTestRunner.class)
public class MyEvaluateTest {
    /**
     * A fresh stub for each test method.
     */
    private final BackendServer backend = TestSupport.backend();

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Every evaluation gets the same createTime, so the order checked below cannot come from
     * different times.
     */
    private void evaluation(int empId, String code, String text) {
        backend.add("evaluation", map("empId", empId, "satisfactionCode", code, "otherSuggestions", text,
                "createTime", "2026-12-01 10:00:00"));
    }

    @Test
    public void theUsersEvaluationsAreListed() {
        evaluation(1, "PJNR_YB", "");
        // empId 2 is not the user, so of three records only two are listed.
        evaluation(2, "PJNR_BMY", "someone else's");
        evaluation(1, "PJNR_MY", "quick delivery"); // the newest, listed first (the list pages by 10)

        SetMyEvaluateActivity screen = SettingsTab.follow(SettingsTab.open(), R.id.set_evaluate, SetMyEvaluateActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_evaluate);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 2);
        laidOut(list);
        assertEquals("quick delivery", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_evaluate)).getText().toString());
    }

    /** Scrolling on loads the second page, then the third. */
    @Test
    public void eachFurtherPageLoads() {
        // 25 records at 10 per page give counts of 10, then 20, then 25.
        for (int i = 1; i <= 25; i++) evaluation(1, "PJNR_MY", "note " + i);
        SetMyEvaluateActivity screen = SettingsTab.follow(SettingsTab.open(), R.id.set_evaluate, SetMyEvaluateActivity.class);
        RecyclerView list = screen.findViewById(R.id.recycler_evaluate);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 10);
        for (int shown : new int[]{20, 25}) {
            // Scrolling to the last row and idling the looper put the list at its end before the
            // pull-up asks for the next page.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            ShadowLooper.idleMainLooper();
            LibsDriver.pullUp(screen.findViewById(R.id.refresh_evaluate));
            TestSupport.await(() -> list.getAdapter().getItemCount() == shown);
        }
    }
}
