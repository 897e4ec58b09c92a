/*
 * Walks one waybill from entry to signature through the app's screens under Robolectric. The
 * BackendServer is seeded with a region tree, a branch match, a route, an advance balance, a
 * vehicle and a second employee for West Branch. The steps run in a fixed order, and each starts
 * from the backend state the one before left behind. Entry and payment create the order, departure
 * loads its two labels onto a trip, and the West user unloads them and signs the waybill. The
 * route list on the detail screen is checked last. Assertions read both the screens and the
 * backend records, so each step checks what was shown and what was stored.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.bean.Address;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.widget.InputView;
import com.vallania.yjwl_inside.widget.LoginInputNewView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.TestSupport.list;
import static com.vallania.yjwl_inside.TestSupport.map;
import static com.vallania.yjwl_inside.TestSupport.withText;
import static com.vallania.yjwl_inside.ui.main.activity.HubKit.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** One waybill's life: entered and paid at East Branch, loaded and departed, then unloaded and signed by a user of West Branch. */
@RunWith(RobolectricTestRunner.class)
public class WaybillLifeTest {

    /**
     * Created with each test instance; JUnit builds a new instance for every test method, so each
     * test gets its own server, stopped in tearDown.
     */
    private final BackendServer backend = TestSupport.backend();

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Counts the adapter's backing list rather than the laid-out children, so rows off screen
     * count too; the cast throws ClassCastException for any adapter that is not a BaseAdapter.
     */
    private static int listed(RecyclerView list) {
        return ((BaseAdapter<?>) list.getAdapter()).getList().size();
    }

    @Test
    public void aWaybillGoesFromEastBranchToItsSignatureAtWestBranch() throws InterruptedException {
        // Logs in first; the West employee seeded below copies the resources of emp record 0,
        // which must exist by then.
        TestSupport.login();
        // A three-level tree 浙江省, 杭州市, 西湖区; only the district has flag true, and its adcode 330106
        // is the one dotMatching maps to West Branch, org code 00012.
        backend.add("region", map("adcode", "33", "name", "浙江省", "subList", list(map("adcode", "3301", "name", "杭州市",
                "provName", "浙江省", "subList", list(map("adcode", "330106", "name", "西湖区", "provName", "浙江省", "cityName", "杭州市", "flag", true))))));
        backend.add("dotMatching", map("adcode", "330106", "orgName", "West Branch", "orgCode", "00012"));
        // The route's arriveOrgNo 00012 matches the org the district maps to.
        backend.add("router", map("arriveOrgNo", "00012", "minFreight", 0, "routerViews", list(map("routerTypeCode", "LYLX_ZX", "arriveOrgId", 12))));
        // A balance of 100.00 for org 11 covers the 50 prepaid freight typed below.
        backend.add("orgBalance", map("id", 11, "orgAdvanceBalanceView", map("balance", "100.00")));
        backend.add("vehicle", map("licenseNo", "京A12345", "driver", "王师傅", "driverPhone", "13800138000"));
        // The West user gets the same resources as emp 0, so the tiles opened after switching
        // login are on its menu too.
        backend.add("emp", map("loginName", "west", "password", "west123", "name", "West One", "orgId", 12,
                "orgName", "West Branch", "orgCode", "00012", "resources", backend.records("emp").get(0).get("resources")));

        // 运单录入 at East Branch: to 西湖区 (West Branch), 2 pieces, 30 kg, 50 paid now from the advance account.
        WaybillInputActivity input = tile("运单录入", WaybillInputActivity.class);
        // Switches tab before any form field is read or written.
        click(input, R.id.waybill_input_tab_other_ll);
        View form = input.findViewById(R.id.waybill_input_parent_view);
        click(input, R.id.waybill_input_city);
        ltsCityListActivity picker = follow(input, ltsCityListActivity.class);
        await(() -> withText(TestSupport.laidOut(picker.findViewById(R.id.recycler_city)), "杭州市") != null);
        withText(picker.findViewById(R.id.recycler_city), "杭州市").performClick();
        withText(TestSupport.laidOut(picker.findViewById(R.id.recycler_district)), "西湖区").performClick();
        // The picker's result is handed to input through its shadow; the picker itself is never
        // finished.
        shadowOf(input).receiveResult(followed, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // West Branch in arriveOrg confirms that the picked district resolved through dotMatching.
        await(() -> "West Branch".equals(((InputView) form.findViewById(R.id.waybill_input_arriveOrg)).getText()));
        // Pairs of id suffix and value; the loop below turns each suffix into
        // waybill_input_<suffix>, for example shipPhone into waybill_input_shipPhone.
        String[] fields = {"shipPhone", "13800000001", "shipName", "张三", "receivePhone", "13900000002", "receiveName", "李四",
                "basic_info_address", "文三路 1 号", "goodsName", "家具", "num", "2", "weight", "30", "volume", "0.5", "prepaidFreight", "50"};
        for (int i = 0; i < fields.length; i += 2) {
            // The id is looked up by name at run time, so a suffix with no matching id in the
            // resources gives 0.
            View field = form.findViewById(input.getResources().getIdentifier("waybill_input_" + fields[i], "id", input.getPackageName()));
            (field instanceof InputView ? ((InputView) field).getContentView() : (TextView) field).setText(fields[i + 1]);
        }
        settle();
        click(input, R.id.waybill_input_save_print);
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_negative).performClick(); // no printer set: 暂不设置
        await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay_advance) != null);
        Thread.sleep(600); // the app ignores a tap within 500 ms of 保存并打印 (Utils.isDoubleClick, real time)
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay_advance));
        await(() -> "开单成功".equals(toast()));
        // The order number is read from the backend; its labels are scanned below as that number
        // plus 001 and 002, one per piece.
        String orderNo = (String) backend.records("order").get(0).get("orderNo");
        // Three fields joined into one string, so a single assertion reports all of them.
        assertEquals("SUCCESS YDZT_YKD NORMAL", waybill().get("payStatus") + " " + waybill().get("statusCode") + " " + waybill().get("orderStatus"));

        // 发车管理: a new trip to West Branch, the waybill's two labels loaded by scan, 发车.
        CarNumberListActivity_Depart trips = openTile("APPFCGL", CarNumberListActivity_Depart.class);
        CreateCarNumberActivity create = newTrip(trips, "W");
        click(create, R.id.btn_create_carnumber);
        DePartSureActivity depart = follow(create, DePartSureActivity.class);
        // After both labels are scanned, the row shows 2 loaded and the totals read 2 pieces and
        // 30.0kg, the weight typed at entry.
        hardwareScan(depart, orderNo + "001");
        hardwareScan(depart, orderNo + "002");
        View loading = depart.getWindow().getDecorView();
        assertEquals(orderNo + " 2", text(row(depart, R.id.recycle_departsure, 0), R.id.tv_item_orderno) + " " + text(row(depart, R.id.recycle_departsure, 0), R.id.tv_item_hasload));
        assertEquals("2 30.0kg", text(loading, R.id.tv_depart_sure_install_piece) + " " + text(loading, R.id.tv_depart_sure_install_weight));
        click(depart, R.id.btn_depart);
        confirm(); // 是否确认发车
        // Read right after confirm, with no await.
        assertEquals("发车成功", toast());
        // The trip record's statusCode after departure.
        assertEquals("CCZT_CCZT", backend.records("managementVehicle").get(0).get("statusCode"));

        // At West Branch, its own user: 到货管理, 到车, the two labels unloaded by scan, 结束本车次.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((LoginInputNewView) login.findViewById(R.id.login_name_tv)).setText("west");
        ((LoginInputNewView) login.findViewById(R.id.login_pwd_tv)).setText("west123");
        // Logging in as west finishes LoginActivity and starts MainActivity; the tiles opened from
        // here on are opened as this user.
        click(login, R.id.login_btn);
        await(login::isFinishing);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        CarNumberListActivity_Arrive arrivals = openTile("APPDHGL", CarNumberListActivity_Arrive.class);
        // One trip is listed for arrival at West Branch: the one that departed above.
        await(() -> listed(arrivals.findViewById(R.id.recycle_carnumlist)) == 1);
        row(arrivals, R.id.recycle_carnumlist, 0).findViewById(R.id.tv_btn_unload).performClick();
        UnloadManagerActivity unload = follow(arrivals, UnloadManagerActivity.class);
        hardwareScan(unload, orderNo + "001");
        hardwareScan(unload, orderNo + "002");
        // Both labels scanned gives 2 unloaded on the row and 2 in the piece total; the trip
        // record then reads CCZT_XHWC.
        assertEquals("2 2", text(row(unload, R.id.recycle_unload, 0), R.id.tv_item_hasload) + " " + text(unload.getWindow().getDecorView(), R.id.tv_install_piece));
        assertEquals("CCZT_XHWC", backend.records("managementVehicle").get(0).get("statusCode"));
        // Its labels, unloaded, and the waybill are at West Branch, waiting to be taken (到站待提).
        row(unload, R.id.recycle_unload, 0).findViewById(R.id.tv_btn_orderinfo).performClick();
        SubOrderActivity labels = follow(unload, SubOrderActivity.class);
        await(() -> listed(labels.findViewById(R.id.recycler_suborder)) == 2);
        // Row 1 is the second label, ending in 002.
        View label = row(labels, R.id.recycler_suborder, 1);
        assertEquals(orderNo + "002 已卸货 West Branch", text(label, R.id.tv_item_sub_orderno) + " " + text(label, R.id.tv_item_sub_status) + " " + text(label, R.id.tv_item_sub_name));
        assertEquals("YDZT_DZDT West Branch", waybill().get("statusCode") + " " + waybill().get("currentOrg"));
        // Leaves the label list so that 结束本车次 is tapped on the unload screen; confirming it
        // finishes that screen.
        back(unload);
        click(unload, R.id.btn_over_unload);
        confirm(); // 是否结束本车次
        assertEquals(true, unload.isFinishing());

        // 客户签收 at West Branch: the waybill waits for its signature; 签收 and 签收确认.
        ClientSignActivity sign = openTile("APPKHQS", ClientSignActivity.class);
        // Only this waybill waits for a signature at West Branch.
        await(() -> listed(sign.findViewById(R.id.recycle_clientsign)) == 1);
        View waiting = row(sign, R.id.recycle_clientsign, 0);
        // 2件 and 30.0公斤 repeat the piece count and weight entered at East Branch.
        assertEquals(orderNo + " 到站待提 2件 30.0公斤 签收", text(waiting, R.id.tv_item_sign_orderno) + " " + text(waiting, R.id.tv_item_sign_status)
                + " " + text(waiting, R.id.tv_item_sign_quantity) + " " + text(waiting, R.id.tv_item_sign_weight) + " " + text(waiting, R.id.tv_btn_unload));
        Thread.sleep(600); // past the tile's tap (Utils.isDoubleClick)
        waiting.findViewById(R.id.tv_btn_unload).performClick();
        SignSureActivity sure = follow(sign, SignSureActivity.class);
        Address here = new Address(); // the device's location fix
        here.setLat(30.26);
        here.setLon(120.13);
        // Stored through PreferencesService before 签收确认 is tapped, with coordinates 30.26 and
        // 120.13.
        PreferencesService.getInstence(sure).saveUserLocation(here);
        type(sure, R.id.edit_sign_sure_client_name, "李四");
        click(sure, R.id.btn_signSure);
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_negative).performClick(); // no delivery address kept: 关闭
        await(sure::isFinishing);
        assertEquals("签收成功", toast());
        // signPerson must hold the name typed on the sign screen, 李四.
        assertEquals("YDZT_KHQS 李四", waybill().get("statusCode") + " " + waybill().get("signPerson"));

        // 运单管理's detail: 路由信息 lists each step, newest first, with its branch and time.
        WaybillListActivity waybills = start(WaybillListActivity.class, TestSupport.fromHomeTile("运单管理"));
        await(() -> listed(waybills.findViewById(R.id.recycle_waybill_list)) == 1);
        Thread.sleep(600); // past the tile's tap (Utils.isDoubleClick)
        row(waybills, R.id.recycle_waybill_list, 0).performClick();
        WaybillInfoActivity detail = follow(waybills, WaybillInfoActivity.class);
        await(() -> withText(detail.getWindow().getDecorView(), orderNo) != null);
        click(detail, R.id.waybill_info_tab_route_ll);
        android.widget.LinearLayout routes = detail.findViewById(R.id.ll_router);
        // One route block is expected; its RecyclerView holds the steps.
        await(() -> routes.getChildCount() == 1);
        RecyclerView steps = TestSupport.laidOut((RecyclerView) routes.getChildAt(0).findViewById(R.id.recycle_view));
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < listed(steps); i++) {
            // findViewHolderForAdapterPosition returns null for a position that has no bound
            // holder, so the list must be laid out before this loop.
            View step = steps.findViewHolderForAdapterPosition(i).itemView;
            // Every step's date must be today's, in yyyy-MM-dd, the day the test runs.
            assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), text(step, R.id.item_waybill_router_time1));
            shown.append(text(step, R.id.item_waybill_router_status)).append(text(step, R.id.item_waybill_router_operationOrg)).append(' ');
        }
        // Five steps, newest first: signature, waiting at the station, partial arrival, departure,
        // creation; each ends in the space the loop appends.
        assertEquals("客户签收【West Branch】 到站待提【West Branch】 部分抵达【West Branch】 网点发车【East Branch】 已开单【East Branch】 ", shown.toString());
    }

    /**
     * Always order record 0, the one created at entry; called again at each step instead of being
     * held in a variable.
     */
    private Map<String, Object> waybill() {
        return backend.records("order").get(0);
    }
}
