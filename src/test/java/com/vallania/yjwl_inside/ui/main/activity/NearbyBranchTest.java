package com.vallania.yjwl_inside.ui.main.activity;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.Address;
import com.vallania.yjwl_inside.utils.PreferencesService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.TestSupport.map;
import static com.vallania.yjwl_inside.TestSupport.withText;
import static com.vallania.yjwl_inside.ui.main.activity.HubKit.*;
import static com.vallania.yjwl_inside.ui.main.activity.MiscKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 查询网点信息: the branches nearest to where the user was last located, nearest first; the map tab;
 * one branch on its own map and the drive there in the built-in navigator (the navi stand-in logs
 * the route it is asked for).
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyBranchTest {

    private BackendServer backend;

    @Before
    public void setUp() {
        // Home lists its tiles only for a user with menus; this tile shows for every such user.
        backend = MiscKit.backend(menu("APPPSDZ"));
        backend.add("org", map("id", 901, "name", "西湖网点", "address", "西湖路1号", "phone", "0571-1", "latY", 30.25, "lngX", 120.15));
        backend.add("org", map("id", 902, "name", "滨江网点", "address", "江南大道2号", "phone", "0571-2", "latY", 30.20, "lngX", 120.21));
        Address here = new Address();
        here.setLat(30.251);
        here.setLon(120.151);
        PreferencesService.getInstence(RuntimeEnvironment.getApplication()).saveUserLocation(here);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void nearestFirst() {
        NearbyBranchActivity nearby = tile("查询网点信息", NearbyBranchActivity.class);
        await(() -> rows(nearby, R.id.nearby_recycle) == 2);
        android.view.View first = row(nearby, R.id.nearby_recycle, 0);
        assertEquals("西湖网点", text(first, R.id.tv_branch_map));
        assertEquals("147米", text(first, R.id.tv_distance));
        assertEquals("滨江网点", text(row(nearby, R.id.nearby_recycle, 1), R.id.tv_branch_map));
        // No address suggestions: they take no room, the branches start under the search row.
        assertEquals(((android.view.View) nearby.findViewById(R.id.edit_name).getParent()).getBottom(), nearby.findViewById(R.id.nearby_fragment).getTop());

        // The map tab, reloaded around the stored position (its markers are drawn by the map engine).
        click(nearby, R.id.tv_nearbumap);
        click(nearby, R.id.edit_name_clear);
        assertTrue(nearby.findViewById(R.id.nearby_branch_mapview).isShown());

        click(nearby, R.id.tv_nearbulist);
        await(() -> rows(nearby, R.id.nearby_recycle) == 2);
        row(nearby, R.id.nearby_recycle, 0).findViewById(R.id.tv_branch_addr).performClick();
        BranchLocationActivity located = follow(nearby, BranchLocationActivity.class);
        assertEquals("147米", text(located.getWindow().getDecorView(), R.id.tv_distance));
        click(located, R.id.rl_navigation);
        // The GPS prompt (GPS is off here) may come up after the navigation choices, over them.
        android.view.View builtIn = null;
        for (android.app.Dialog shown : ShadowDialog.getShownDialogs()) {
            if (shown.isShowing() && withText(shown.getWindow().getDecorView(), "用内置地图导航") != null) builtIn = withText(shown.getWindow().getDecorView(), "用内置地图导航");
        }
        builtIn.performClick();
        assertTrue(ShadowLog.getLogsForTag("AmapNaviPage").get(0).msg.contains("to 30.25,120.15"));
    }
    @Test
    public void aBranchPlacedInSettingsIsListed() {
        backend.add("emp", map("id", 1, "resources", com.vallania.yjwl_inside.TestSupport.list(menu("APPPSDZ"), menu("APPWHBMDZ"))));
        com.vallania.yjwl_inside.TestSupport.login();
        MainActivity main = main();
        ((android.view.ViewGroup) main.findViewById(R.id.mainTabBar)).getChildAt(2).performClick();
        settle();
        click(main, R.id.set_maintain_address);
        com.vallania.yjwl_inside.ui.set.activity.MaintainAddressUpdateActivity address = follow(main, com.vallania.yjwl_inside.ui.set.activity.MaintainAddressUpdateActivity.class);
        com.vallania.yjwl_inside.TestSupport.tap(address.findViewById(R.id.maintain_address_update_map_ll));
        Address picked = new Address();
        picked.setLat(30.2515);
        picked.setLon(120.1515);
        picked.setMapAddress("东门");
        org.robolectric.Shadows.shadowOf(address).receiveResult(org.robolectric.Shadows.shadowOf(address).getNextStartedActivityForResult().intent,
                android.app.Activity.RESULT_OK, new android.content.Intent().putExtra("address", picked));
        type(address, R.id.maintain_address_update_linkMan, "Li");
        type(address, R.id.maintain_address_update_phone, "13800000000");
        click(address, R.id.maintain_address_update_btn);
        await(() -> "维护部门地址成功".equals(toast()));

        // The user's own branch, now placed beside where the user is, heads the nearby branches.
        NearbyBranchActivity nearby = tile("查询网点信息", NearbyBranchActivity.class);
        await(() -> rows(nearby, R.id.nearby_recycle) == 3);
        android.view.View first = row(nearby, R.id.nearby_recycle, 0);
        assertEquals("East Branch 东门 13800000000", text(first, R.id.tv_branch_map) + " " + text(first, R.id.tv_branch_addr) + " " + text(first, R.id.tv_phone));
    }
}
