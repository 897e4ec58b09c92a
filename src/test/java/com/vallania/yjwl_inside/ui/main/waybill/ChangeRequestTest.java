package com.vallania.yjwl_inside.ui.main.waybill;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.ui.main.activity.WaybillChangeInfoActivity;
import com.vallania.yjwl_inside.ui.main.activity.WaybillChangeListActivity;
import com.vallania.yjwl_inside.ui.main.fragment.WaybillChangeListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.main.waybill.Fixtures.list;
import static com.vallania.yjwl_inside.ui.main.waybill.Fixtures.map;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Change requests (Home 改单申请): the list by status, cancelling one, reviewing one. */
@RunWith(RobolectricTestRunner.class)
public class ChangeRequestTest {

    private BackendServer backend;
    private Application app;
    private RecyclerView rows;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        TestSupport.login();
        app = RuntimeEnvironment.getApplication();
        backend.add("apply", map("id", 701, "orderNo", "10000301", "status", "PENDING_APPROVAL", "applicant", "褚四",
                "applyReason", "地址填错", "tmsOrderEditHistories", list("收货地址")));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void openAllTab() {
        Intent intent = Fixtures.fromHomeTile("改单申请");
        assertEquals(WaybillChangeListActivity.class.getName(), intent.getComponent().getClassName());
        WaybillChangeListActivity screen = Robolectric.buildActivity(WaybillChangeListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WaybillChangeListFragment && rows == null) {
                rows = fragment.getView().findViewById(R.id.recycle_carnumlist);
            }
        }
        TestSupport.await(() -> {
            Fixtures.layout(rows);
            return Fixtures.withText(rows, "地址填错") != null;
        });
    }

    private void clickInRow(String text) {
        Fixtures.layout(rows);
        Fixtures.withText(rows, text).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cancelsAPendingRequest() {
        openAllTab();
        clickInRow("撤销");
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_positive).performClick();
        TestSupport.await(() -> backend.records("apply").isEmpty());
        TestSupport.await(() -> {
            Fixtures.layout(rows);
            return Fixtures.withText(rows, "地址填错") == null;
        });
    }

    @Test
    public void approvesARequestWithAComment() {
        openAllTab();
        clickInRow("审核");
        TestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent toInfo = shadowOf(app).getNextStartedActivity();
        assertEquals(WaybillChangeInfoActivity.class.getName(), toInfo.getComponent().getClassName());
        WaybillChangeInfoActivity info = Robolectric.buildActivity(WaybillChangeInfoActivity.class, toInfo).setup().get();
        ((EditText) info.findViewById(R.id.waybill_change_info_approveComment)).setText("同意修改");
        info.findViewById(R.id.waybill_change_info_agree).performClick();
        TestSupport.await(() -> "同意修改".equals(backend.records("apply").get(0).get("approveComment")));
        TestSupport.await(info::isFinishing);
    }
}
