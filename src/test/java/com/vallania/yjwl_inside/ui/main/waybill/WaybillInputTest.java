/*
 * Robolectric tests for the manual entry tab of WaybillInputActivity: picking the destination,
 * fees computed by the form, checks before saving, photo upload, printing, and where saved
 * waybills appear. setUp seeds a region tree with one district and a branch that serves it. Each
 * test adds a route with route, opens the form with openManualEntry, picks the destination with
 * chooseDestination or searchDestination, fills the form, then saves and checks the backend's
 * order records, the toasts, or the lists. openManualEntry must run first, because it sets screen
 * and form, which every other helper reads. The class-level Config installs the PrinterStandIn
 * shadows for every test, so print jobs are recorded by printer address.
 */
package com.vallania.yjwl_inside.ui.main.waybill;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.bean.Address;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.print.PrinterStandIn;
import com.vallania.yjwl_inside.ui.main.activity.ChooseAddressActivity;
import com.vallania.yjwl_inside.ui.main.activity.WaybillChangeActivity;
import com.vallania.yjwl_inside.ui.main.activity.HaveBillingOrderListActivity;
import com.vallania.yjwl_inside.ui.main.activity.WaybillInputActivity;
import com.vallania.yjwl_inside.ui.main.activity.LtsSearchBrachActivity;
import com.vallania.yjwl_inside.ui.main.activity.ltsCityListActivity;
import com.vallania.yjwl_inside.widget.InputView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.TestSupport.list;
import static com.vallania.yjwl_inside.TestSupport.map;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Manual waybill entry (Home 运单录入, tab 手工录入): destination through the region picker, the
 * fees the screen computes, the checks before saving, and the saved waybill in the issued list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PrinterStandIn.PrinterDevice.class, PrinterStandIn.PrinterSocket.class})
public class WaybillInputTest {

    private BackendServer backend;
    private Application app;
    // Set by openManualEntry; null until then.
    private WaybillInputActivity screen;
    // The manual entry form's root. Save and print buttons outside it are reached through
    // getRootView.
    private View form;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        TestSupport.login();
        app = RuntimeEnvironment.getApplication();
        // A three-level region tree whose only district, adcode 330106, is what the picker's city
        // and district lists and its search offer.
        backend.add("region", map("adcode", "33", "name", "浙江省", "subList", list(
                map("adcode", "3301", "name", "杭州市", "provName", "浙江省", "subList", list(
                        map("adcode", "330106", "name", "西湖区", "provName", "浙江省", "cityName", "杭州市",
                                "flag", true, "latY", 30.26, "lngX", 120.13))))));
        // This branch's orgCode 00012 equals the default route's arriveOrgNo, which ties the
        // picked district to the route.
        backend.add("dotMatching", map("adcode", "330106", "orgName", "West Branch", "orgCode", "00012",
                "orgAddress", "文三路 8 号"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    // Seeds one route to branch 00012 with a minimum freight of 0 and one LYLX_ZX leg to org 12.
    // putAll runs after the defaults, so extra adds keys or overrides them; route(map("discount",
    // 0.85)), for example, adds a discount.
    private void route(Map<String, Object> extra) {
        Map<String, Object> route = map("arriveOrgNo", "00012", "minFreight", 0,
                "routerViews", list(map("routerTypeCode", "LYLX_ZX", "arriveOrgId", 12)));
        route.putAll(extra);
        backend.add("router", route);
    }

    private void openManualEntry() {
        Intent intent = TestSupport.fromHomeTile("运单录入");
        // Checks that the home tile leads to WaybillInputActivity before building that activity
        // from the tile's intent.
        assertEquals(WaybillInputActivity.class.getName(), intent.getComponent().getClassName());
        screen = Robolectric.buildActivity(WaybillInputActivity.class, intent).setup().get();
        screen.findViewById(R.id.waybill_input_tab_other_ll).performClick();
        // Commits the tab's fragment before the form is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        form = screen.findViewById(R.id.waybill_input_parent_view);
    }

    private void type(int id, String text) {
        Fixtures.type(form, id, text);
    }

    /** Picks 浙江省 杭州市 西湖区 in the region picker and waits for the branch and its route. */
    private void chooseDestination() {
        form.findViewById(R.id.waybill_input_city).performClick();
        // The picker was started from screen, so it is read from that activity's shadow, not from
        // the application's.
        Intent toPicker = shadowOf(screen).getNextStartedActivity();
        ltsCityListActivity picker = Robolectric.buildActivity(ltsCityListActivity.class, toPicker).setup().get();
        RecyclerView cities = picker.findViewById(R.id.recycler_city);
        // Waits for the picker to load its region list from the backend before tapping a city.
        TestSupport.await(() -> cities.getAdapter().getItemCount() > 0);
        Fixtures.clickText(cities, "杭州市");
        Fixtures.clickText(picker.findViewById(R.id.recycler_district), "西湖区");
        assertTrue(picker.isFinishing());
        // The picker's result is handed to screen by hand, because activities built separately do
        // not pass results to each other.
        shadowOf(screen).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        InputView arriveOrg = form.findViewById(R.id.waybill_input_arriveOrg);
        // The branch name that appears in the form shows the district's branch lookup has
        // answered.
        TestSupport.await(() -> "West Branch".equals(arriveOrg.getText()));
        View carType = form.findViewById(R.id.waybill_input_other_carType_rl);
        // The car type row hides once the route has applied, which is the sign that the route's
        // answer arrived.
        TestSupport.await(() -> carType.getVisibility() == View.GONE);
    }

    /**
     * Finds 西湖区 through the region picker's search (LtsSearchBrachActivity); two branches serve
     * it, and West Branch is picked in the branch list.
     */
    private void searchDestination() {
        // A second branch for the same district makes the screen ask which branch to use once the
        // search result comes back.
        backend.add("dotMatching", map("adcode", "330106", "orgName", "East Branch", "orgCode", "00013"));
        form.findViewById(R.id.waybill_input_city).performClick();
        Intent toPicker = shadowOf(screen).getNextStartedActivity();
        ltsCityListActivity picker = Robolectric.buildActivity(ltsCityListActivity.class, toPicker).setup().get();
        picker.findViewById(R.id.tv_btn_search).performClick();
        Intent toSearch = shadowOf(picker).getNextStartedActivity();
        LtsSearchBrachActivity search = Robolectric.buildActivity(LtsSearchBrachActivity.class, toSearch).setup().get();
        RecyclerView found = search.findViewById(R.id.recycler_search_brach);
        // The screen's first search, with no text, finds nothing and hides the list; typing waits
        // for that answer, so that it can't come after the typed search's and clear it.
        TestSupport.await(() -> found.getVisibility() == View.GONE);
        ((TextView) search.findViewById(R.id.edit_btn_search)).setText("西湖");
        pause();
        TestSupport.await(() -> Fixtures.shows(found, "浙江省-杭州市-西湖区"));
        Fixtures.clickRow(found, "浙江省-杭州市-西湖区");
        // Results go back one step at a time: search to picker, then picker to screen.
        shadowOf(picker).receiveResult(toSearch, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertTrue(picker.isFinishing());
        shadowOf(screen).receiveResult(toPicker, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.recycle_waybill_list) != null);
        android.app.Dialog branches = ShadowDialog.getLatestDialog();
        Fixtures.clickRow(branches.findViewById(R.id.recycle_waybill_list), "West Branch");
        // Confirms the branch picked in the dialog.
        branches.findViewById(R.id.btn).performClick();
        View carType = form.findViewById(R.id.waybill_input_other_carType_rl);
        TestSupport.await(() -> carType.getVisibility() == View.GONE);
    }

    // The figures feed the checks below: 2 pieces and 30 kg appear in the issued list as "2件" and
    // "30公斤", and 30 kg with 0.5 m³ drive the suggested freight.
    private void fillShipperReceiverAndGoods() {
        type(R.id.waybill_input_shipPhone, "13800000001");
        type(R.id.waybill_input_shipName, "张三");
        type(R.id.waybill_input_receivePhone, "13900000002");
        type(R.id.waybill_input_receiveName, "李四");
        type(R.id.waybill_input_basic_info_address, "文三路 1 号");
        type(R.id.waybill_input_goodsName, "家具");
        type(R.id.waybill_input_num, "2");
        type(R.id.waybill_input_weight, "30");
        type(R.id.waybill_input_volume, "0.5");
    }

    private static void pause() {
        Fixtures.pause();
    }

    private void save() {
        // Saves without printing, through Fixtures' helper.
        Fixtures.saveWithoutPrinter(form);
    }

    @Test
    public void savesTheWaybillAndListsItAsIssued() {
        route(map());
        openManualEntry();
        // Each label must be a direct child of its own row.
        assertTrue("收货区域 and 外部车型 label their rows", TestSupport.withText(form, "收货区域").getParent() == form.findViewById(R.id.waybill_input_city)
                && TestSupport.withText(form, "外部车型").getParent() == form.findViewById(R.id.waybill_input_other_carType_rl));
        searchDestination();
        fillShipperReceiverAndGoods();
        type(R.id.waybill_input_prepaidFreight, "50");
        pause();
        save();

        TestSupport.await(() -> !backend.records("order").isEmpty());
        Map<String, Object> saved = backend.records("order").get(0);
        assertEquals("张三", saved.get("shipName"));
        assertEquals("李四", saved.get("receiveName"));
        assertEquals("West Branch", saved.get("arriveOrg"));
        assertEquals("00012", saved.get("arriveOrgNo"));
        // The freight must equal exactly 50, with no rounding allowed.
        assertEquals(50.0, ((Number) saved.get("prepaidFreight")).doubleValue(), 0);
        List<?> goods = (List<?>) saved.get("goodsDetail");
        assertEquals("家具", ((Map<?, ?>) goods.get(0)).get("goodsName"));
        // Freight 50 and the receipt fee of 1 in cash: the waybill waits for its payment.
        assertEquals(51, ((Number) saved.get("cashPayTotal")).intValue());
        // 运单详情's 总费用 is the form's: the freight and the fees.
        assertEquals(51, ((Number) saved.get("totalFreight")).intValue());
        TestSupport.await(() -> "请稍后在待支付列表支付该单".equals(ShadowToast.getTextOfLatestToast()));

        // The issued list (title button 已开单) shows it.
        screen.findViewById(R.id.app_title_right_txt).performClick();
        // The issued list may start after asynchronous work, so the intent is awaited before it is
        // read.
        TestSupport.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent toIssued = shadowOf(app).getNextStartedActivity();
        assertEquals(HaveBillingOrderListActivity.class.getName(), toIssued.getComponent().getClassName());
        HaveBillingOrderListActivity issued = Robolectric.buildActivity(HaveBillingOrderListActivity.class, toIssued).setup().get();
        RecyclerView rows = issued.findViewById(R.id.recycle_order_billing);
        TestSupport.await(() -> Fixtures.shows(rows, "张三"));
        assertTrue("the row sums its goods", Fixtures.shows(rows, "2件") && Fixtures.shows(rows, "30公斤"));

        // Its edit screen shows who made it (业务员).
        Fixtures.clickText(rows, "修改");
        WaybillChangeActivity edit = Robolectric.buildActivity(WaybillChangeActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The edit screen's salesperson field must show the logged-in staff name.
        TestSupport.await(() -> "Staff One".equals(((TextView) edit.findViewById(R.id.waybill_input_name)).getText().toString()));
    }

    /** A goods photo that object storage can't take is told (上传失败), not taken as stored. */
    @Test
    public void aGoodsPhotoNotStoredIsTold() throws Exception {
        route(map());
        openManualEntry();
        chooseDestination();
        fillShipperReceiverAndGoods();
        type(R.id.waybill_input_prepaidFreight, "50");
        while (shadowOf(screen).getNextStartedActivityForResult() != null) ;
        // The first tile of the photo list opens the photo source dialog.
        TestSupport.laidOut(form.findViewById(R.id.my_upload_img).findViewById(R.id.recycle_imglist)).getChildAt(0).performClick();
        TestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机相册选择").performClick();
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        File photo = new File(app.getCacheDir(), "goods.png");
        try (OutputStream os = new FileOutputStream(photo)) {
            // Writes a 600×300 PNG into the app's cache directory as the photo the gallery
            // returns.
            Bitmap.createBitmap(600, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Points object storage at a local port that nothing answers, so the photo upload fails.
        System.setProperty("yjwl.oss.url", "http://127.0.0.1:1"); // object storage out of reach
        pause();
        save();
        TestSupport.await(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** A waybill paid on arrival (到付) has nothing to pay now: 未出订单 lists the waybill waiting for its cash, not it. */
    @Test
    public void aWaybillPaidOnArrivalWaitsForNoPayment() {
        // An unpaid cash waybill already in the backend gives the unpaid list a row to wait for.
        backend.add("order", map("orderNo", "10000131", "shipName", "王五", "num", 1, "cashPayTotal", 30));
        route(map());
        openManualEntry();
        chooseDestination();
        fillShipperReceiverAndGoods();
        type(R.id.waybill_input_destinationFreight, "50");
        pause();
        save();
        // No cash now: the form says it bills at once (确认).
        TestSupport.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认").performClick();
        // Two orders: the seeded one and the waybill just saved.
        TestSupport.await(() -> backend.records("order").size() == 2);
        screen.findViewById(R.id.waybill_input_tab_unpaid_ll).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = null;
        for (android.support.v4.app.Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof com.vallania.yjwl_inside.ui.main.fragment.UnpaidUnprintFragment) rows = f.getView().findViewById(R.id.recycle_order_extract);
        }
        // An effectively final copy of rows, so the await lambda below can use it.
        RecyclerView unpaid = rows;
        TestSupport.await(() -> Fixtures.shows(unpaid, "王五"));
        // The waybill paid on arrival must not appear among the unpaid ones.
        assertEquals(false, Fixtures.shows(unpaid, "张三"));
    }

    @Test
    public void saveAndPrintAsksForTheCashFirst() {
        route(map());
        openManualEntry();
        chooseDestination();
        fillShipperReceiverAndGoods();
        type(R.id.waybill_input_prepaidFreight, "50");
        pause();
        // Save and print, with no printer set yet (暂不设置).
        form.getRootView().findViewById(R.id.waybill_input_save_print).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Dismisses the printer setup prompt with its negative button, leaving no printer set.
        ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_negative).performClick();

        TestSupport.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_btn_laterpay) != null);
        android.app.Dialog pay = ShadowDialog.getLatestDialog();
        // 51 is the freight of 50 plus the receipt fee of 1.
        assertEquals("51", ((TextView) pay.findViewById(R.id.tv_qrcode_price)).getText().toString());
        assertFalse("no close here, where it would do nothing", pay.findViewById(R.id.qrcode_close).isShown());
        pay.findViewById(R.id.tv_btn_laterpay).performClick();
        assertEquals("请稍后在待支付列表支付该单", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theFormShowsTheOrgsReceiptsFeeAndTheSuggestedFreightAndKeepsTheTypedSender() {
        // Two orgs' receipt fees are seeded. The form is expected to show org 11's 3, not the
        // destination org 12's 5.
        backend.add("param", map("orgId", 11, "receiptsFee", 3));
        backend.add("param", map("orgId", 12, "receiptsFee", 5));
        // Only org 12's rates can apply, since the route's leg goes to org 12; org 13's far higher
        // rates would give a different suggestion.
        backend.add("suggest", map("arriveOrgId", 12, "routerTypeCode", "LYLX_ZX", "weightPrice", 2, "volumePrice", 100, "minFreight", 20));
        backend.add("suggest", map("arriveOrgId", 13, "routerTypeCode", "LYLX_ZX", "weightPrice", 9, "volumePrice", 900, "minFreight", 20));
        // A big customer whose phone differs from the typed sender phone, so the lookup must leave
        // the typed name in place.
        backend.add("bigCustomer", map("id", 91, "name", "宏达商贸", "customerNo", "13900002222", "masterPhone", "13900002222"));
        route(map());
        openManualEntry();
        chooseDestination();
        fillShipperReceiverAndGoods();
        // The form looks the sender's phone up a second after the typing stops.
        pause();
        pause();
        // Waits until the form has actually sent the sender lookup before checking the name it
        // leaves.
        TestSupport.await(() -> backend.lastRequest("bigCustomer/findByUserBigCustomerHistrory") != null);
        pause();

        assertEquals("张三", ((InputView) form.findViewById(R.id.waybill_input_shipName)).getText());
        assertEquals("3", ((TextView) form.findViewById(R.id.waybill_input_other_receiptsFee)).getText().toString());
        // 30 kg at 2 is 60, 0.5 m³ at 100 is 50: the weight's 60.
        TextView suggested = form.findViewById(R.id.waybill_input_adviceFreight);
        TestSupport.await(() -> "60".equals(suggested.getText().toString()));
    }

    /** The org's 回单费 of 1 is charged on each waybill made in a row: the form cleared after a save shows it again. */
    @Test
    public void eachWaybillMadeInARowCarriesTheOrgsReceiptsFee() {
        route(map());
        openManualEntry();
        // Two waybills in a row on the same screen, with no reopening in between.
        for (int made = 1; made <= 2; made++) {
            chooseDestination();
            fillShipperReceiverAndGoods();
            type(R.id.waybill_input_prepaidFreight, "50");
            pause();
            assertEquals("1", ((TextView) form.findViewById(R.id.waybill_input_other_receiptsFee)).getText().toString());
            save();
            // An effectively final copy of the loop counter for the await lambda.
            int count = made;
            TestSupport.await(() -> backend.records("order").size() == count);
            // The receipt fee saved on the latest waybill, at index made - 1.
            assertEquals(1, ((Number) backend.records("order").get(made - 1).get("receiptsFee")).intValue());
            // The app has its answer once the form is cleared for the next one.
            TestSupport.await(() -> "".equals(((InputView) form.findViewById(R.id.waybill_input_arriveOrg)).getText()));
        }
    }

    /** A waybill made here is the app's (开单来源 内部APP): 运单管理's 开单来源 TMS系统 lists the TMS's 冯二, not it. */
    @Test
    public void aWaybillMadeHereIsNotListedAsTheTmsOne() {
        // An order taken on the PC channel and created at the current time, which the 运单管理 list is
        // expected to show under TMS系统.
        backend.add("order", map("id", 932, "orderNo", "10000232", "shipName", "冯二", "takeChannel", "PC",
                "orderStatus", "NORMAL", "createTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())));
        route(map());
        openManualEntry();
        chooseDestination();
        fillShipperReceiverAndGoods();
        type(R.id.waybill_input_prepaidFreight, "50");
        pause();
        save();
        TestSupport.await(() -> backend.records("order").size() == 2);

        // 运单管理 filtered on 开单来源 TMS系统 must list 冯二's waybill and not this screen's waybill from
        // 张三.
        Fixtures.waybillManagementListsOnly("冯二", "张三", R.id.tv_billing_resource, "TMS系统");
    }

    @Test
    public void anEmptyShipperNameIsRefusedAndNothingIsPosted() {
        route(map());
        openManualEntry();
        chooseDestination();
        fillShipperReceiverAndGoods();
        // Clears the name after the fill, so only this one field is empty.
        type(R.id.waybill_input_shipName, "");
        type(R.id.waybill_input_prepaidFreight, "50");
        pause();
        save();

        // The toast is checked right after save, so the refusal happens before any request is
        // sent.
        assertEquals("发货人姓名不能为空", ShadowToast.getTextOfLatestToast());
        pause();
        // No order may reach the backend.
        assertTrue(backend.records("order").isEmpty());
    }

    @Test
    public void theRouteDiscountLowersTheFreightAndTheTotals() {
        route(map("discount", 0.85));
        openManualEntry();
        chooseDestination();
        // No goods or people are filled in; only the freight matters to the totals below.
        type(R.id.waybill_input_prepaidFreight, "99");
        pause();

        // 99 at 0.85 is 84.15, rounded up to 85; the receipt fee of 1 is added, in cash.
        assertEquals("总费用:¥86", ((TextView) form.getRootView().findViewById(R.id.waybill_input_pay_total)).getText().toString());
        assertEquals("现付合计:¥86", ((TextView) form.getRootView().findViewById(R.id.waybill_input_now_pay_total)).getText().toString());
        assertTrue(((TextView) form.findViewById(R.id.tv_discount_txt)).getText().toString().contains("折后总费用86元"));
    }

    @Test
    public void saveAndPrintHandsTheWaybillToThePrinters() throws Exception {
        // Both Bluetooth permissions are granted before pairing, as the app's Bluetooth calls need
        // them.
        shadowOf(app).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT, android.Manifest.permission.BLUETOOTH_SCAN);
        PrinterStandIn.pair("00:11:22:33:44:21", "Gprinter GP-1", "00:11:22:33:44:22", "Gprinter GP-2");
        TestSupport.chooseBluetoothPrinters("00:11:22:33:44:21", "00:11:22:33:44:22");
        route(map());
        openManualEntry();
        chooseDestination();
        fillShipperReceiverAndGoods();
        // Paid on arrival: nothing to pay now, so the waybill prints at once.
        type(R.id.waybill_input_destinationFreight, "50");
        pause();

        form.getRootView().findViewById(R.id.waybill_input_save_print).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Two pieces: the screen asks how many labels to print.
        android.app.Dialog labels = ShadowDialog.getLatestDialog();
        ((TextView) labels.findViewById(R.id.et_content)).setText("2");
        labels.findViewById(R.id.tv_btn_affirm).performClick();

        TestSupport.await(() -> !backend.records("order").isEmpty());
        // The backend assigns the order number; the label printer, the second address, must
        // receive it.
        String orderNo = (String) backend.records("order").get(0).get("orderNo");
        TestSupport.await(() -> PrinterStandIn.received("00:11:22:33:44:22").contains(orderNo));
    }

    /**
     * The shipper's place (发货地址) comes from the map screen. Its map view starts, but the AMap
     * engine that draws it and moves its camera is native code that can't load on the JVM, and its
     * nearby places come from AMap's own search servers: the places that search would answer are
     * handed to the screen here, and the one tapped goes back to the form.
     */
    @Test
    public void theShipperAddressComesFromTheMapScreen() {
        openManualEntry();
        form.findViewById(R.id.waybill_input_shipMapAddr).performClick();
        Intent toMap = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ChooseAddressActivity.class.getName(), toMap.getComponent().getClassName());
        ChooseAddressActivity map = Robolectric.buildActivity(ChooseAddressActivity.class, toMap).setup().get();
        assertTrue(map.findViewById(R.id.mapview_chooseaddr).isShown());
        Address place = new Address();
        place.setCity("杭州市");
        place.setMapAddress("西溪湿地");
        place.setSubAddress("天目山路 518 号");
        // The nearby places that AMap's search would return are injected into the screen as one
        // place.
        map.setNearbyAddress(new java.util.ArrayList<>(java.util.Collections.singletonList(place)));
        Fixtures.clickRow(map.findViewById(R.id.recyclerview_chooseaddr_nearby), "西溪湿地");
        assertTrue(map.isFinishing());
        // The map screen's result is handed to the form by hand; the form then shows the tapped
        // place's name.
        shadowOf(screen).receiveResult(toMap, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("西溪湿地", ((TextView) form.findViewById(R.id.waybill_input_shipMapAddr)).getText().toString());
    }
}
