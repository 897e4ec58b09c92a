/*
 * Robolectric tests of the screen that keeps the branch address and contact, and of its change
 * history, run against a stub BackendServer. The test answers the map picker's request for a
 * result directly with an Address. It then checks what was saved in "orgAddress" and what was
 * logged in "orgAddressHistory". The history screen lays out the contact, the editor and the time
 * of the logged change.
 */
package com.vallania.yjwl_inside.ui.set;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.bean.Address;
import com.vallania.yjwl_inside.ui.main.activity.ChooseAddressActivity;
import com.vallania.yjwl_inside.ui.set.activity.MaintainAddressRecordActivity;
import com.vallania.yjwl_inside.ui.set.activity.MaintainAddressUpdateActivity;
import com.vallania.yjwl_inside.ui.statistics.Reports;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings, branch address: the place picked on the map screen (its answer given here: the map
 * itself needs the AMap engine) is kept with the contact, and the change shows in the history.
 */
@RunWith(RobolectricTestRunner.class)
public class MaintainAddressTest {
    /**
     * A fresh stub for each test method.
     */
    private final BackendServer backend = TestSupport.backend();

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void thePickedAddressIsKeptAndShowsInTheHistory() {
        MaintainAddressUpdateActivity screen = SettingsTab.follow(SettingsTab.open(), R.id.set_maintain_address, MaintainAddressUpdateActivity.class);
        // The branch name must be loaded before the map row is tapped.
        TestSupport.await(() -> "East Branch".contentEquals(((TextView) screen.findViewById(R.id.maintain_address_update_name)).getText()));

        TestSupport.tap(screen.findViewById(R.id.maintain_address_update_map_ll));
        ShadowActivity.IntentForResult map = shadowOf(screen).getNextStartedActivityForResult();
        // Tapping the map row starts ChooseAddressActivity for a result; it is not run, only
        // answered below.
        assertEquals(ChooseAddressActivity.class.getName(), map.intent.getComponent().getClassName());
        Address picked = new Address();
        picked.setProvince("Province");
        picked.setCity("City");
        picked.setDistrict("District");
        picked.setSubAddress("1 Main Road");
        picked.setMapAddress("Depot Gate");
        // putExtra accepts the Address only because it is Serializable or Parcelable; the screen
        // reads it back under the key "address".
        shadowOf(screen).receiveResult(map.intent, Activity.RESULT_OK, new Intent().putExtra("address", picked));
        ((EditText) screen.findViewById(R.id.maintain_address_update_linkMan)).setText("Li");
        ((EditText) screen.findViewById(R.id.maintain_address_update_phone)).setText("13800000000");
        screen.findViewById(R.id.maintain_address_update_btn).performClick();
        TestSupport.await(() -> "维护部门地址成功".equals(ShadowToast.getTextOfLatestToast()));
        // The first "orgAddress" record is the one this save wrote, since none was seeded.
        Map<String, Object> kept = backend.records("orgAddress").get(0);
        assertEquals("Depot Gate", kept.get("mapAddress"));
        assertEquals("Li", kept.get("linkMan"));
        assertEquals("13800000000", kept.get("phone"));

        MaintainAddressRecordActivity history = SettingsTab.follow(screen, R.id.app_title_right_txt, MaintainAddressRecordActivity.class);
        RecyclerView rows = history.findViewById(R.id.layout_maintain_address_record).findViewById(R.id.recycler_left);
        TestSupport.await(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 1 && rows.getAdapter().getItemViewType(0) == 0);
        // Each label is paired with its expected value. The time is read from the stub's own
        // history record, so the test does not depend on the clock.
        Reports.linedUp(history.findViewById(R.id.layout_maintain_address_record), "新联系人", "Li", "修改人", "Staff One",
                "修改时间", (String) backend.records("orgAddressHistory").get(0).get("createTime"));
        // The new address is its parts joined by single spaces, in the order province, city,
        // district, sub-address, map address.
        assertEquals("Province City District 1 Main Road Depot Gate", backend.records("orgAddressHistory").get(0).get("newAddress"));
    }

    /** A new contact alone leaves the address as it was: the history's 新地址 is the whole address kept. */
    @Test
    public void aContactChangeKeepsTheAddressInTheHistory() {
        // An address already exists here, so the screen loads it and the contact Li.
        backend.add("orgAddress", map("id", 11, "province", "Province", "city", "City", "district", "District",
                "subAddress", "1 Main Road", "mapAddress", "Depot Gate", "linkMan", "Li", "phone", "13800000000"));
        MaintainAddressUpdateActivity screen = SettingsTab.follow(SettingsTab.open(), R.id.set_maintain_address, MaintainAddressUpdateActivity.class);
        // Waiting for Li means the loaded values are in place before the contact is replaced.
        TestSupport.await(() -> "Li".contentEquals(((TextView) screen.findViewById(R.id.maintain_address_update_linkMan)).getText()));
        ((EditText) screen.findViewById(R.id.maintain_address_update_linkMan)).setText("Wang");
        screen.findViewById(R.id.maintain_address_update_btn).performClick();
        TestSupport.await(() -> "维护部门地址成功".equals(ShadowToast.getTextOfLatestToast()));
        Map<String, Object> change = backend.records("orgAddressHistory").get(0);
        assertEquals("Wang", change.get("newContact"));
        // The address was not touched, so the history's original and new address are equal.
        assertEquals(change.get("originalAddress"), change.get("newAddress"));
    }
}
