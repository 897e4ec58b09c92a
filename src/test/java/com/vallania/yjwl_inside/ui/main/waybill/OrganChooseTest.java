/*
 * Drives the org picker, opened from the waybill list's query window, against a stub backend
 * seeded per test. setUp seeds a branch with two outlets and three waybills. open() walks from the
 * home tile to the picker and waits until the org list has loaded into the static
 * YJApplication.notBusinessOrgan. The first test ticks two outlets, hands the picker's result back
 * to the list screen and checks the filtered rows. The second checks that an empty org list leaves
 * the picker open. The fields carry the list screen, the query view and the picker's intent from
 * open() to the tests, so a result can be fed back.
 */
package com.vallania.yjwl_inside.ui.main.waybill;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;
import com.vallania.yjwl_inside.ui.main.activity.WaybillListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.List;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.TestSupport.list;
import static com.vallania.yjwl_inside.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The org picker: search by name and by pinyin initials, tick, and the choice goes back. */
@RunWith(RobolectricTestRunner.class)
public class OrganChooseTest {

    private BackendServer backend;
    private WaybillListActivity waybills;
    private View query;
    private Intent request;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        TestSupport.login();
        // Clearing the static cache makes the wait in open() depend on a list loaded during this
        // test.
        YJApplication.notBusinessOrgan = null;
        // Under the seed's Head Office: a branch company with two outlets.
        backend.add("org", map("id", 10, "children", list(map("id", 20, "name", "杭州分公司", "nameStr", "杭州分公司", "orgCode", "00020",
                "children", list(
                        map("id", 21, "name", "西湖网点", "nameStr", "西湖网点", "orgCode", "00021", "children", list()),
                        map("id", 22, "name", "滨江网点", "nameStr", "滨江网点", "orgCode", "00022", "children", list()))))));
        // Two waybills go to the seeded outlets 21 and 22, and one goes to org 12, outside them,
        // so a correct filter must drop only that one.
        backend.add("order", map("id", 911, "orderNo", "10000211", "shipName", "卫五", "arriveOrgId", 21));
        backend.add("order", map("id", 912, "orderNo", "10000212", "shipName", "蒋六", "arriveOrgId", 22));
        backend.add("order", map("id", 913, "orderNo", "10000213", "shipName", "沈七", "arriveOrgId", 12));
    }

    @After
    public void tearDown() {
        // Each test starts its own backend in setUp, so each one is stopped here.
        backend.stop();
    }

    /** Home 运单管理, its query window, the 运达部门 field: the screen opens the org picker. */
    private OrganChooseActivity open() {
        Intent intent = TestSupport.fromHomeTile("运单管理");
        waybills = Robolectric.buildActivity(WaybillListActivity.class, intent).setup().get();
        // Tapping the title's right text opens the query popup; idling lets it show before the
        // latest popup is read.
        waybills.findViewById(R.id.app_title_right_txt).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        query = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        query.findViewById(R.id.organ_select_arrive).findViewById(R.id.organ_select).performClick();
        // The picker is started for a result, and its intent is kept so receiveResult can later
        // deliver the answer to the same request.
        request = shadowOf(waybills).getNextStartedActivityForResult().intent;
        // Robolectric only records the start, so the picker is built by hand from the recorded
        // intent.
        OrganChooseActivity screen = Robolectric.buildActivity(OrganChooseActivity.class, request).setup().get();
        // Waits for the org tree to load into the shared cache, which both tests read.
        TestSupport.await(() -> YJApplication.notBusinessOrgan != null);
        return screen;
    }

    private static void search(OrganChooseActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.edit_btn_search)).setText(text);
        // Idling runs the search that setting the text triggers, before the results are laid out.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void searchesByNameAndInitialsAndReturnsTheChoice() {
        OrganChooseActivity screen = open();
        RecyclerView results = screen.findViewById(R.id.recycle_search);

        // One by its initials, one by name.
        for (String text : new String[]{"xh", "滨江"}) {
            search(screen, text);
            TestSupport.laidOut(results);
            // Each search must narrow the results to one row, whose check box is then ticked; the
            // first tick must survive the second search for two orgs to come back.
            assertEquals(1, results.getAdapter().getItemCount());
            results.getChildAt(0).findViewById(R.id.organ_choose_ck).performClick();
        }
        screen.findViewById(R.id.btn_choose).performClick();

        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        List<OrganItemBean> chosen = (List<OrganItemBean>) shadow.getResultIntent().getSerializableExtra("selectDate");
        assertEquals(2, chosen.size());
        // 00021 was ticked first and also comes first in the tree.
        assertEquals("00021", chosen.get(0).getOrgCode());
        // Delivers the picker's result as if it had finished, so the query field shows both outlet
        // names joined by a comma.
        shadowOf(waybills).receiveResult(request, Activity.RESULT_OK, shadow.getResultIntent());
        assertEquals("西湖网点,滨江网点", ((TextView) query.findViewById(R.id.organ_select_arrive).findViewById(R.id.organ_select)).getText().toString());

        // The query lists the waybills bound for either outlet, and no other.
        query.findViewById(R.id.waybill_query_btn).performClick();
        RecyclerView rows = waybills.findViewById(R.id.recycle_waybill_list);
        // Waybill 913, bound for org 12, must disappear while both outlets' waybills stay.
        TestSupport.await(() -> !Fixtures.shows(rows, "沈七") && Fixtures.shows(rows, "卫五") && Fixtures.shows(rows, "蒋六"));
    }

    /** No org of the picker's kind: the picker opens empty instead of crashing on the missing root. */
    @Test
    public void noOrgOfItsKindOpensAnEmptyPicker() {
        // Added after setUp's org record, this gives org 10 the dptAttribute under test, and the
        // loaded list then comes back empty.
        backend.add("org", map("id", 10, "dptAttribute", "BMSX_YWBM"));
        OrganChooseActivity screen = open();
        // Idling lets any step that runs after the load act before the screen is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, YJApplication.notBusinessOrgan.size());
        assertEquals(false, screen.isFinishing());
        // Opened again, it shows the cached empty list the same way.
        screen = Robolectric.buildActivity(OrganChooseActivity.class, request).setup().get();
        assertEquals(false, screen.isFinishing());
    }
}
