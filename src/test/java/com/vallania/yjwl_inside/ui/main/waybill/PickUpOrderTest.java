/*
 * Turns a pick-up order into a saved waybill, and checks the phone search on the waybill entry
 * screen's order tab, against a stub backend. setUp seeds an area-to-outlet match, a route to that
 * outlet and two open pick-up orders. The first order is fully filled in; the second lacks a
 * receiver phone and a pick-up area. The first test goes from list to filled form, saves, reads
 * the saved order from the backend and reloads the list. The second test lists both orders on the
 * tab and then filters them by the first order's receiver phone.
 */
package com.vallania.yjwl_inside.ui.main.waybill;

import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.ui.main.activity.OrderExtractInputActivity;
import com.vallania.yjwl_inside.ui.main.activity.PickUpOrderListActivity;
import com.vallania.yjwl_inside.ui.main.activity.WaybillInputActivity;
import com.vallania.yjwl_inside.widget.InputView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.TestSupport.list;
import static com.vallania.yjwl_inside.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A pick-up order (Home 取货订单) turned into a waybill: the form comes filled from the order. */
@RunWith(RobolectricTestRunner.class)
public class PickUpOrderTest {

    private BackendServer backend;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        TestSupport.login();
        // Adcode 330106, shared by both orders, matches outlet 00012, whose name the form is
        // awaited to show as the arrival org.
        backend.add("dotMatching", map("adcode", "330106", "orgName", "West Branch", "orgCode", "00012"));
        // This route to outlet 00012 carries a single route view with type LYLX_ZX and arrival org
        // 12.
        backend.add("router", map("arriveOrgNo", "00012", "routerViews", list(map("routerTypeCode", "LYLX_ZX", "arriveOrgId", 12))));
        // The saved waybill must carry this order's preOrderId 77 and its goods name; the receiver
        // phone here is the one searched for in the second test.
        backend.add("logisticsOrderItem", map("id", 501, "preOrderId", 77, "pickedUp", false, "userId", 88, "payType", "CASH",
                "shipName", "王五", "shipPhone", "13700000003", "receiveName", "赵六", "receivePhone", "13600000004",
                "receiveProvince", "浙江省", "receiveCity", "杭州市", "receiveDistrict", "西湖区", "adcode", "330106",
                "receiveDetailAddress", "文一路 2 号", "goodsName", "衣服", "goodsNum", 3,
                "orderTime", "2026-12-16 08:00:00", "timeoutPromptAsInt", 1, "timeoutPromptAsString", "即将超时"));
        // This order has no receiver phone, so the phone search must leave it out.
        backend.add("logisticsOrderItem", map("id", 502, "preOrderId", 78, "pickedUp", false, "userId", 89, "payType", "CASH",
                "shipName", "钱八", "shipPhone", "13700000005", "receiveName", "孙九", "adcode", "330106", "goodsName", "鞋子", "goodsNum", 1,
                "orderTime", "2026-12-16 09:00:00"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void thePickUpOrderBecomesAWaybill() {
        Application app = RuntimeEnvironment.getApplication();
        Intent toList = TestSupport.fromHomeTile("取货订单");
        // Checks that the home tile routes to the pick-up list screen before building it.
        assertEquals(PickUpOrderListActivity.class.getName(), toList.getComponent().getClassName());
        ActivityController<PickUpOrderListActivity> list = Robolectric.buildActivity(PickUpOrderListActivity.class, toList).setup();
        PickUpOrderListActivity orders = list.get();
        RecyclerView rows = orders.findViewById(R.id.recycleView);
        TestSupport.await(() -> Fixtures.shows(rows, "王五"));
        // The sort label starts in ascending order.
        assertEquals("升序", ((TextView) orders.findViewById(R.id.pick_up_sort)).getText().toString());
        Fixtures.clickRow(rows, "王五");
        // Clicking the row starts the entry screen, and its intent is read from the application's
        // record of started activities.
        Intent toEntry = shadowOf(app).getNextStartedActivity();
        assertEquals(OrderExtractInputActivity.class.getName(), toEntry.getComponent().getClassName());

        OrderExtractInputActivity entry = Robolectric.buildActivity(OrderExtractInputActivity.class, toEntry).setup().get();
        View form = entry.findViewById(R.id.waybill_input_parent_view);
        InputView arriveOrg = form.findViewById(R.id.waybill_input_arriveOrg);
        TestSupport.await(() -> "West Branch".equals(arriveOrg.getText()));
        // The route loaded for the matched outlet leaves the other car type row hidden.
        TestSupport.await(() -> form.findViewById(R.id.waybill_input_other_carType_rl).getVisibility() == View.GONE);
        assertEquals("王五", ((InputView) form.findViewById(R.id.waybill_input_shipName)).getText());
        assertEquals("赵六", ((InputView) form.findViewById(R.id.waybill_input_receiveName)).getText());

        // The weight, volume and prepaid freight typed here are 5, 0.2 and 20.
        Fixtures.type(form, R.id.waybill_input_weight, "5");
        Fixtures.type(form, R.id.waybill_input_volume, "0.2");
        Fixtures.type(form, R.id.waybill_input_prepaidFreight, "20");
        // The pause lets the form's typing delay pass, so fees are recomputed before saving.
        Fixtures.pause();
        Fixtures.saveWithoutPrinter(form);

        // The save reaches the backend asynchronously, so the test waits for the first stored
        // order.
        TestSupport.await(() -> !backend.records("order").isEmpty());
        Map<String, Object> saved = backend.records("order").get(0);
        assertEquals("王五", saved.get("shipName"));
        assertEquals("衣服", ((Map<?, ?>) ((java.util.List<?>) saved.get("goodsDetail")).get(0)).get("goodsName"));
        // Read through Number, the id compares equal however the backend stored the numeric value.
        assertEquals(77.0, ((Number) saved.get("preOrderId")).doubleValue(), 0);
        assertEquals("PICKUP", saved.get("pickupType"));
        // The entry screen finishes once the save has gone through.
        TestSupport.await(entry::isFinishing);

        // Back on the list: the order picked up has left it, the other is still there.
        list.pause().resume();
        TestSupport.await(() -> !Fixtures.shows(rows, "王五") && Fixtures.shows(rows, "钱八"));
    }

    /** 运单录入's 提单提货 tab: a phone searched for lists the orders sent or received by it, not the others. */
    @Test
    public void thePhoneSearchListsTheOrdersOfThatPhone() {
        // The waybill entry screen is opened from its home tile.
        WaybillInputActivity screen = Robolectric.buildActivity(WaybillInputActivity.class, TestSupport.fromHomeTile("运单录入")).setup().get();
        // Clicking this tab shows the order list read below.
        screen.findViewById(R.id.waybill_input_tab_basic_ll).performClick();
        RecyclerView rows = screen.findViewById(R.id.recycle_order_extract);
        TestSupport.await(() -> Fixtures.shows(rows, "王五") && Fixtures.shows(rows, "钱八"));
        // Climbs from the matching text up to the row that is a direct child of the list.
        View order = TestSupport.withText(rows, "王五");
        while (order.getParent() != rows) order = (View) order.getParent();
        // The first order has no pick-up area, so its pick-up address line must stay hidden.
        assertEquals("no pick-up address line without a pick-up area", false, order.findViewById(R.id.item_order_shipper_pickup_address).isShown());
        // Equal window y coordinates show that the name and the phone sit on one line.
        int[] name = new int[2], phone = new int[2];
        order.findViewById(R.id.item_order_name).getLocationInWindow(name);
        order.findViewById(R.id.item_order_phone).getLocationInWindow(phone);
        assertEquals("the shipper's phone stands on the shipper's line", name[1], phone[1]);
        ((EditText) screen.findViewById(R.id.edit_search)).setText("13600000004");
        // The pause lets the search's typing delay pass, so the filtered query runs.
        Fixtures.pause();
        TestSupport.await(() -> Fixtures.shows(rows, "王五") && !Fixtures.shows(rows, "钱八"));
    }
}
