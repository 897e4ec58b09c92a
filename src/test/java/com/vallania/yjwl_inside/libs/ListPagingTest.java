package com.vallania.yjwl_inside.libs;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.ui.main.activity.ErrorOrderActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

import stub.backend.BackendServer;

import static org.junit.Assert.assertEquals;

/**
 * A list screen loads its first page through the refresh layout's autoRefresh and the next page
 * when the user pulls the list up at its end (SmartRefreshLayout stand-in).
 */
@RunWith(RobolectricTestRunner.class)
public class ListPagingTest {
    private final BackendServer backend = TestSupport.backend();

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Logs in, seeds 13 waybills whose billing failed and opens their list, ErrorOrderActivity, at its first page. */
    private ErrorOrderActivity openThirteenFailedWaybills() {
        TestSupport.login();
        for (int i = 0; i < 13; i++) {
            Map<String, Object> order = new HashMap<>();
            order.put("id", 700 + i);
            order.put("orderNo", "YD70" + i);
            order.put("tmsOrderStatus", "FAIL");
            order.put("shipPhone", "13900343434");
            backend.add("order", order);
        }
        Application app = RuntimeEnvironment.getApplication();
        ErrorOrderActivity screen = Robolectric.buildActivity(ErrorOrderActivity.class,
                new Intent(app, ErrorOrderActivity.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycle_order_extract);
        TestSupport.await(() -> list.getAdapter().getItemCount() == 10);
        return screen;
    }

    @Test
    public void firstPageOnOpeningNextPageByPullingUpAtTheEnd() {
        ErrorOrderActivity screen = openThirteenFailedWaybills();
        RecyclerView list = screen.findViewById(R.id.recycle_order_extract);

        list.scrollToPosition(9);
        ShadowLooper.idleMainLooper();
        LibsDriver.pullUp(screen.findViewById(R.id.refresh_layout));
        TestSupport.await(() -> list.getAdapter().getItemCount() == 13);
        assertEquals(13, list.getAdapter().getItemCount());
    }

    /** Text too short to search (under six characters) leaves the list's search as it was, and its next page too. */
    @Test
    public void theNextPageIsOfTheListShown() {
        ErrorOrderActivity screen = openThirteenFailedWaybills();
        RecyclerView list = screen.findViewById(R.id.recycle_order_extract);

        ((android.widget.EditText) screen.findViewById(R.id.edit_search)).setText("34343");
        list.scrollToPosition(9);
        ShadowLooper.idleMainLooper();
        LibsDriver.pullUp(screen.findViewById(R.id.refresh_layout));
        TestSupport.await(() -> list.getAdapter().getItemCount() == 13);
    }
}
