/*
 * Runs the 发车管理 flow against a stub backend. setUp seeds one planned trip (CCZT_CCJH, no
 * vehicleOrders) from East Branch to West Branch and logs in, and plannedTrip opens that trip from
 * the trip list. Tests load waybills on DePartSureActivity by PDA scan, camera scan, typed number
 * and row boxes. They then check row counts, the label list of SubOrderActivity, and the trip and
 * waybill records in the backend. loadedAndSecondTrip builds on plannedTrip by loading one label
 * and adding a second planned trip; the tests about trip lists and pieces already on a trip start
 * from it.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.adapter.BaseAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.TestSupport.list;
import static com.vallania.yjwl_inside.TestSupport.map;
import static com.vallania.yjwl_inside.ui.main.activity.HubKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 发车管理: open a planned trip, load it by PDA scan, camera scan and by hand, unload one, depart. */
@RunWith(RobolectricTestRunner.class)
public class HubDepartureTest {

    /**
     * Replaced in setUp for each test and stopped in tearDown.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = backend();
        TestSupport.login();
        backend.add("managementVehicle", map("vehicleNo", "CC20261216", "plateNo", "京A12345", "driver", "王师傅",
                "driverPhone", "13800138000", "arriveOrg", "West Branch", "arriveOrgId", 12, "orgName", "East Branch", "status", "车次计划",
                "statusCode", "CCZT_CCJH", "totalFreight", 0, "vehicleOrders", list()));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Requires the list to hold exactly the seeded 京A12345 trip before clicking it, so every
     * caller starts from that one planned trip; follow then returns the DePartSureActivity the
     * click started.
     */
    private DePartSureActivity plannedTrip() {
        CarNumberListActivity_Depart trips = openTile("APPFCGL", CarNumberListActivity_Depart.class);
        RecyclerView tripList = trips.findViewById(R.id.recycle_carnumlist);
        await(() -> ((BaseAdapter<?>) tripList.getAdapter()).getList().size() == 1);
        assertEquals("京A12345", text(row(trips, R.id.recycle_carnumlist, 0), R.id.tv_item_carnumber_no));
        row(trips, R.id.recycle_carnumlist, 0).performClick();
        return follow(trips, DePartSureActivity.class);
    }

    @Test
    public void loadByScanAndByHandUnloadOneAndDepart() {
        DePartSureActivity depart = plannedTrip();

        // Two pieces of YD1001, one by PDA scan and one by camera, must leave 2 loaded and 1 not,
        // so YD1001 is expected to have three pieces.
        hardwareScan(depart, "YD1001-1");
        assertEquals("1", text(row(depart, R.id.recycle_departsure, 0), R.id.tv_item_hasload));
        cameraScan(depart, R.id.iv_depart_sure_scan, "YD1001-2");
        assertEquals("2", text(row(depart, R.id.recycle_departsure, 0), R.id.tv_item_hasload));
        assertEquals("1", text(row(depart, R.id.recycle_departsure, 0), R.id.tv_item_unload));
        // A typed number loaded through the header load button puts YD1002 on the trip as the
        // second row, with 2 loaded.
        type(depart, R.id.edit_waybill_no, "YD1002");
        click(depart, R.id.item_header_load);
        assertEquals("2", text(row(depart, R.id.recycle_departsure, 1), R.id.tv_item_hasload));
        // With both waybills on the trip, the footer must read 2 and a volume of 0.85方.
        assertEquals("2", text(depart.getWindow().getDecorView(), R.id.tv_depart_sure_install_num));
        assertEquals("0.85方", text(depart.getWindow().getDecorView(), R.id.tv_depart_sure_install_volume));

        // The waybill's labels, loaded or not (SubOrderActivity).
        row(depart, R.id.recycle_departsure, 0).findViewById(R.id.tv_btn_orderinfo).performClick();
        SubOrderActivity subs = follow(depart, SubOrderActivity.class);
        RecyclerView labels = subs.findViewById(R.id.recycler_suborder);
        await(() -> ((BaseAdapter<?>) labels.getAdapter()).getList().size() == 3);
        // Label 1 reads 已装 and label 2 未装. The loaded label still shows East Branch as its place,
        // because the trip has not departed.
        assertEquals("已装", text(row(subs, R.id.recycler_suborder, 1), R.id.tv_item_sub_status));
        assertEquals("未装", text(row(subs, R.id.recycler_suborder, 2), R.id.tv_item_sub_status));
        assertEquals("still at the loading branch", "East Branch", text(row(subs, R.id.recycler_suborder, 1), R.id.tv_item_sub_name));
        back(depart);

        // Here an unknown number is answered by a toast, while a label already loaded is refused
        // by a dialog.
        hardwareScan(depart, "ZZ999");
        assertEquals("运单号ZZ999不存在", toast());
        hardwareScan(depart, "YD1001-1");
        assertEquals("运单YD1001-1已装车，请勿重复装车", dialogText());

        // Unloading the second row must leave a single order in the trip's stored vehicleOrders.
        row(depart, R.id.recycle_departsure, 1).findViewById(R.id.tv_btn_order_unload).performClick();
        settle();
        List<?> loaded = (List<?>) record(backend, "managementVehicle", "plateNo", "京A12345").get("vehicleOrders");
        assertEquals(1, loaded.size());

        // Departing first asks the shown question, and confirm accepts it. The trip must then be
        // stored as CCZT_CCZT, the 发车成功 toast shown and the screen finishing.
        click(depart, R.id.btn_depart);
        assertEquals("有货物装在其他车次\n是否确认发车", dialogText());
        confirm();
        Map<String, Object> trip = record(backend, "managementVehicle", "plateNo", "京A12345");
        assertEquals("CCZT_CCZT", trip.get("statusCode"));
        assertEquals("发车成功", toast());
        assertTrue(depart.isFinishing());
    }

    /** 发车 puts the waybill loaded in transit: 运单管理 lists it 网点发车, and the one left behind still 已开单. */
    @Test
    public void departingPutsItsWaybillsInTransit() {
        for (String orderNo : new String[]{"YD1001", "YD1002"}) {
            // Reuses the id the backend already holds for each number, so these fields describe
            // the same waybills the scan will load: both 已开单, from branch 11 to 12.
            backend.add("order", map("id", record(backend, "order", "orderNo", orderNo).get("id"), "statusCode", "YDZT_YKD", "status", "已开单",
                    "orderStatus", "NORMAL", "takeOrgId", 11, "arriveOrgId", 12, "arriveOrg", "West Branch"));
        }
        DePartSureActivity depart = plannedTrip();
        hardwareScan(depart, "YD1001-1");
        click(depart, R.id.btn_depart);
        confirm(); // 是否确认发车
        assertEquals("发车成功", toast());

        // The stored rights list is copied into an ArrayList before APPYDGL is added. emp 1 is
        // then stored with the longer list and the user logs in again, so the 运单管理 tile is open to
        // this user.
        List<Object> rights = new java.util.ArrayList<>((List<?>) backend.records("emp").get(0).get("resources"));
        rights.add(menu("APPYDGL"));
        backend.add("emp", map("id", 1, "resources", rights));
        TestSupport.login();
        WaybillListActivity waybills = start(WaybillListActivity.class, TestSupport.fromHomeTile("运单管理"));
        RecyclerView rows = waybills.findViewById(R.id.recycle_waybill_list);
        await(() -> ((BaseAdapter<?>) rows.getAdapter()).getList().size() == 2);
        List<String> shown = new java.util.ArrayList<>();
        // The two rows are read as "orderNo status" strings and sorted before comparing, so the
        // test does not depend on row order.
        for (int i = 0; i < 2; i++) {
            View row = row(waybills, R.id.recycle_waybill_list, i);
            shown.add(text(row, R.id.item_waybill_orderNo) + " " + text(row, R.id.item_waybill_deliverType));
        }
        java.util.Collections.sort(shown);
        assertEquals(list("YD1001 网点发车", "YD1002 已开单"), shown);
    }

    @Test
    public void aLoadedTripListsAsLoadingAndIsFoundByItsPlate() {
        CarNumberListActivity_Depart trips = loadedAndSecondTrip();
        RecyclerView tripList = trips.findViewById(R.id.recycle_carnumlist);
        // Two trips are listed at first; the search 京A123 must narrow them to the loaded one,
        // which now shows 货物配载.
        await(() -> ((BaseAdapter<?>) tripList.getAdapter()).getList().size() == 2);
        type(trips, R.id.edit_search, "京A123");
        await(() -> ((BaseAdapter<?>) tripList.getAdapter()).getList().size() == 1);
        assertEquals("货物配载", text(row(trips, R.id.recycle_carnumlist, 0), R.id.tv_item_carnumber_status));
        // The driver and the freight stand beside their labels.
        for (int id : new int[]{R.id.tv_item_carnumber_driver_name, R.id.tv_item_carnumber_price}) {
            View value = row(trips, R.id.recycle_carnumlist, 0).findViewById(id);
            ViewGroup line = (ViewGroup) value.getParent();
            assertTrue(((TextView) line.getChildAt(line.indexOfChild(value) - 1)).getText().length() > 0);
        }
    }

    /** 发车管理 of the planned trip with YD1001-1 scanned onto it, and a second planned trip 京B67890 of the branch. */
    private CarNumberListActivity_Depart loadedAndSecondTrip() {
        // Loads YD1001-1 onto the planned trip, adds a second empty planned trip, then opens the
        // trip list again so that it loads both.
        hardwareScan(plannedTrip(), "YD1001-1");
        backend.add("managementVehicle", map("vehicleNo", "CC20261217", "plateNo", "京B67890", "orgName", "East Branch", "statusCode", "CCZT_CCJH", "vehicleOrders", list()));
        return openTile("APPFCGL", CarNumberListActivity_Depart.class);
    }

    /** 发车管理 lists the trips of the user's branch: West Branch's trip is not among East Branch's. */
    @Test
    public void listsTheBranchsOwnTrips() {
        // A West Branch trip with the same planned status; only 京A12345 may appear in East
        // Branch's list.
        backend.add("managementVehicle", map("vehicleNo", "CC20261218", "plateNo", "京C24680", "orgName", "West Branch", "statusCode", "CCZT_CCJH", "vehicleOrders", list()));
        CarNumberListActivity_Depart trips = openTile("APPFCGL", CarNumberListActivity_Depart.class);
        RecyclerView tripList = trips.findViewById(R.id.recycle_carnumlist);
        // Waits for at least one row and then requires exactly one, so the extra trip must not
        // arrive in the same load.
        await(() -> ((BaseAdapter<?>) tripList.getAdapter()).getList().size() > 0);
        assertEquals(1, ((BaseAdapter<?>) tripList.getAdapter()).getList().size());
        assertEquals("京A12345", text(row(trips, R.id.recycle_carnumlist, 0), R.id.tv_item_carnumber_no));
    }

    /** A piece on another trip is not loaded again: refused by scan, and left out when its waybill is loaded by hand (详情 shows it 未装). */
    @Test
    public void aPieceOnAnotherTripIsNotLoadedAgain() {
        CarNumberListActivity_Depart trips = loadedAndSecondTrip();
        RecyclerView tripList = trips.findViewById(R.id.recycle_carnumlist);
        type(trips, R.id.edit_search, "京B");
        await(() -> ((BaseAdapter<?>) tripList.getAdapter()).getList().size() == 1);
        row(trips, R.id.recycle_carnumlist, 0).performClick();
        DePartSureActivity second = follow(trips, DePartSureActivity.class);
        // On the second trip, YD1001-1, already on the first trip, is refused by dialog, while
        // YD1001-2 is accepted.
        hardwareScan(second, "YD1001-1");
        assertEquals("运单YD1001-1已装车，请勿重复装车", dialogText());
        hardwareScan(second, "YD1001-2");
        // Picking the row and loading it by hand must stop at 2 loaded and 1 not, leaving out the
        // piece on the other trip.
        row(second, R.id.recycle_departsure, 0).performClick();
        click(second, R.id.item_header_load);
        assertEquals("2", text(row(second, R.id.recycle_departsure, 0), R.id.tv_item_hasload));
        assertEquals("1", text(row(second, R.id.recycle_departsure, 0), R.id.tv_item_unload));
        row(second, R.id.recycle_departsure, 0).findViewById(R.id.tv_btn_orderinfo).performClick();
        SubOrderActivity subs = follow(second, SubOrderActivity.class);
        // All three labels are listed, and the first still reads 未装 for this trip.
        await(() -> MiscKit.rows(subs, R.id.recycler_suborder) == 3);
        assertEquals("未装", text(row(subs, R.id.recycler_suborder, 0), R.id.tv_item_sub_status));
    }

    /** Two trips opened at once (a quick second tap): the loaded one's row is still picked and loaded. */
    @Test
    public void twoTripsOpenAtOnceKeepTheirOwnRows() {
        CarNumberListActivity_Depart trips = loadedAndSecondTrip();
        RecyclerView tripList = trips.findViewById(R.id.recycle_carnumlist);
        await(() -> ((BaseAdapter<?>) tripList.getAdapter()).getList().size() == 2);
        // Finds which row index holds the loaded trip, since the list order is not fixed.
        int loadedTrip = "京A12345".equals(text(row(trips, R.id.recycle_carnumlist, 0), R.id.tv_item_carnumber_no)) ? 0 : 1;
        // follow opens the screen started last first: the loaded trip, then the empty one over it.
        row(trips, R.id.recycle_carnumlist, 1 - loadedTrip).performClick();
        row(trips, R.id.recycle_carnumlist, loadedTrip).performClick();
        DePartSureActivity loaded = follow(trips, DePartSureActivity.class);
        // The second follow takes the other queued start, the empty trip, which the test does not
        // use further.
        follow(trips, DePartSureActivity.class);
        // Picking the row and loading it must show 3 loaded, all of YD1001's labels, on the screen
        // opened alongside another.
        row(loaded, R.id.recycle_departsure, 0).performClick();
        click(loaded, R.id.item_header_load);
        assertEquals("3", text(row(loaded, R.id.recycle_departsure, 0), R.id.tv_item_hasload));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aTapOnARowsBoxPicksItsWaybill() {
        DePartSureActivity depart = plannedTrip();
        hardwareScan(depart, "YD1001-1");
        hardwareScan(depart, "YD1002-1");
        // A finger on the second row's box, where the screen shows it.
        RecyclerView list = depart.findViewById(R.id.recycle_departsure);
        // tap touches the second row's checkbox where it is laid out, at the 360dp by 640dp size
        // set in @Config, and not through setChecked.
        TestSupport.tap(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkbox_item));
        click(depart, R.id.item_header_load);
        assertEquals("2", text(row(depart, R.id.recycle_departsure, 1), R.id.tv_item_hasload));
    }

    @Test
    public void loadAllSelectedLoadsEveryLabel() {
        DePartSureActivity depart = plannedTrip();
        hardwareScan(depart, "YD1001-1");
        hardwareScan(depart, "YD1002-1");
        ((android.widget.CheckBox) depart.findViewById(R.id.checkbox_header)).setChecked(true);
        click(depart, R.id.item_header_load);
        // YD1002 was scanned once, yet loading all selected must show its 2 labels loaded.
        assertEquals("2", text(row(depart, R.id.recycle_departsure, 1), R.id.tv_item_hasload));

        row(depart, R.id.recycle_departsure, 1).findViewById(R.id.tv_btn_orderinfo).performClick();
        SubOrderActivity subs = follow(depart, SubOrderActivity.class);
        RecyclerView labels = subs.findViewById(R.id.recycler_suborder);
        // YD1002's label list must hold its two labels, and the second must read 已装.
        await(() -> ((BaseAdapter<?>) labels.getAdapter()).getList().size() == 2);
        assertEquals("已装", text(row(subs, R.id.recycler_suborder, 1), R.id.tv_item_sub_status));
    }
}
