package com.vallania.yjwl_inside.ui.main.waybill;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.base.OrganItemBean;
import com.vallania.yjwl_inside.ui.main.activity.OrganChooseActivity;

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

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The org picker: search by name and by pinyin initials, tick, and the choice goes back. */
@RunWith(RobolectricTestRunner.class)
public class OrganChooseTest {

    private BackendServer backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        TestSupport.login();
        YJApplication.allOrgan = null;
        backend.add("org", Fixtures.map("id", 20, "name", "杭州分公司", "nameStr", "杭州分公司", "orgCode", "00020",
                "children", Fixtures.list(
                        Fixtures.map("id", 21, "name", "西湖网点", "nameStr", "西湖网点", "orgCode", "00021", "children", Fixtures.list()),
                        Fixtures.map("id", 22, "name", "滨江网点", "nameStr", "滨江网点", "orgCode", "00022", "children", Fixtures.list()))));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private OrganChooseActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, OrganChooseActivity.class)
                .putExtra("flag", "all").putExtra("type", "网点").putExtra("title", "网点").putExtra("isShowFirst", true);
        OrganChooseActivity screen = Robolectric.buildActivity(OrganChooseActivity.class, intent).setup().get();
        TestSupport.await(() -> YJApplication.allOrgan != null);
        return screen;
    }

    private static void search(OrganChooseActivity screen, String text) {
        ((EditText) screen.findViewById(R.id.edit_btn_search)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void searchesByNameAndInitialsAndReturnsTheChoice() {
        OrganChooseActivity screen = open();
        RecyclerView results = screen.findViewById(R.id.recycle_search);

        search(screen, "滨江");
        assertEquals(1, results.getAdapter().getItemCount());
        search(screen, "xh");
        Fixtures.layout(results);
        assertEquals(1, results.getAdapter().getItemCount());
        results.getChildAt(0).findViewById(R.id.organ_choose_ck).performClick();
        screen.findViewById(R.id.btn_choose).performClick();

        ShadowActivity shadow = shadowOf(screen);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        List<OrganItemBean> chosen = (List<OrganItemBean>) shadow.getResultIntent().getSerializableExtra("selectDate");
        assertEquals(1, chosen.size());
        assertEquals("00021", chosen.get(0).getOrgCode());
        assertEquals("网点", shadow.getResultIntent().getStringExtra("type"));
    }
}
