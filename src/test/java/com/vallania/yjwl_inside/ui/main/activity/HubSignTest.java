package com.vallania.yjwl_inside.ui.main.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.adapter.BaseAdapter;
import com.vallania.yjwl_inside.bean.Address;
import com.vallania.yjwl_inside.utils.PreferencesService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Map;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.TestSupport.map;
import static com.vallania.yjwl_inside.TestSupport.withText;
import static com.vallania.yjwl_inside.ui.main.activity.HubKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 客户签收: the sign workbench, signing one waybill (paid by QR code), signing a batch by scan, assigning deliverers. */
@RunWith(RobolectricTestRunner.class)
public class HubSignTest {

    /**
     * Made fresh in setUp with the hub's records and stopped in tearDown, so no test sees another
     * test's records or requests.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = backend();
        TestSupport.login();
        // YD2001 is unlocked and YD2002 locked (flag true, label 签收锁定);
        // workbenchListsUnlocksAndFilters unlocks YD2002, and several tests change these two by
        // id.
        backend.add("orderSign", waiting("YD2001", false));
        backend.add("orderSign", waiting("YD2002", true));
        // Built like the waiting ones but moved to YDZT_KHQS before it is added; workbench() waits
        // for exactly two rows, so this record must not be listed among those to sign.
        Map<String, Object> signed = waiting("YD2003", false);
        signed.put("statusCode", "YDZT_KHQS");
        backend.add("orderSign", signed);
    }

    /**
     * Gives every field the rows and the sign screen read. Each amount field is 50, which is the
     * 50 the QR dialog asks in signOneWaybill. locked sets the flag and its label together. The
     * map is returned before it is added, so callers can still put fields into it, as setUp and
     * the batch tests do.
     */
    private static Map<String, Object> waiting(String orderNo, boolean locked) {
        return map("orderNo", orderNo, "statusCode", "YDZT_DZDT", "status", "到站待提", "arriveOrg", "East Branch",
                "receiveName", "张三", "receivePhone", "13900000000", "goodsName", "家具", "num", 2, "weight", 10,
                "volume", 0.1, "destinationFreightSum", 50, "receivable", 50, "destinationFeeTotal", 50, "receivables", 50,
                "detailAddress", "人民路1号", "vindicate", true,
                "signPaymentStatusFlag", locked, "signPaymentStatus", locked ? "签收锁定" : "");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Opens through the APPKHQS tile, whose button rights HubKit grants, and waits until the
     * adapter holds exactly two rows. A test that adds or removes waiting records before calling
     * it must expect a different count and cannot use it as is.
     */
    private ClientSignActivity workbench() {
        ClientSignActivity sign = openTile("APPKHQS", ClientSignActivity.class);
        RecyclerView list = sign.findViewById(R.id.recycle_clientsign);
        await(() -> ((BaseAdapter<?>) list.getAdapter()).getList().size() == 2);
        return sign;
    }

    @Test
    public void workbenchListsUnlocksAndFilters() {
        ClientSignActivity sign = workbench();
        assertEquals("YD2001", text(row(sign, R.id.recycle_clientsign, 0), R.id.tv_item_sign_orderno));
        // 到达, 收货人 and 收货地址 each stand beside a label.
        for (int id : new int[]{R.id.tv_item_sign_arriveOrg, R.id.tv_item_sign_driver_name, R.id.tv_item_sign_receive_address}) {
            // The parent of each value's view holds, first, a TextView with no id and non-empty
            // text: the label the row shows beside the value.
            ViewGroup line = (ViewGroup) row(sign, R.id.recycle_clientsign, 0).findViewById(id).getParent();
            assertTrue(line.getChildAt(0) instanceof TextView && !((TextView) line.getChildAt(0)).getText().toString().isEmpty() && line.getChildAt(0).getId() == View.NO_ID);
        }
        // Row 1 is YD2002, the record seeded locked, so its lock badge is visible before the
        // unlock.
        View locked = row(sign, R.id.recycle_clientsign, 1);
        assertEquals(View.VISIBLE, locked.findViewById(R.id.tv_item_locked_status).getVisibility());
        locked.findViewById(R.id.tv_btn_more).performClick();
        settle();
        pickFromPopup(1);
        confirm();
        assertEquals(false, record(backend, "orderSign", "orderNo", "YD2002").get("signPaymentStatusFlag"));
        assertEquals(View.GONE, row(sign, R.id.recycle_clientsign, 1).findViewById(R.id.tv_item_locked_status).getVisibility());

        // Filter: the search pop-up takes a waybill number by camera scan.
        click(sign, R.id.app_title_right_txt);
        // The latest pop-up is the search filter; the test keeps its view because it must stay
        // usable after the camera scanner's result comes back.
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        filter.findViewById(R.id.iv_sign_seach_scan).performClick();
        // Takes the scanner screen the filter's scan icon started and decodes YD2002 in it; the
        // result is handed back to the workbench, which fills the filter's waybill field.
        scannerReads(sign, "YD2002");
        filter.findViewById(R.id.btn_search_sign).performClick();
        RecyclerView list = sign.findViewById(R.id.recycle_clientsign);
        // From two rows to one: the list is queried again with the scanned waybill number.
        await(() -> ((BaseAdapter<?>) list.getAdapter()).getList().size() == 1);
        assertEquals("YD2002", text(row(sign, R.id.recycle_clientsign, 0), R.id.tv_item_sign_orderno));
    }

    /** 筛选 by 收货人 lists the waybills of that receiver only. */
    @Test
    public void filtersByTheReceiver() {
        // Adding a map with YD2002's id changes that record's receiveName only, so two records
        // still wait and workbench() still finds two rows.
        backend.add("orderSign", map("id", record(backend, "orderSign", "orderNo", "YD2002").get("id"), "receiveName", "李四"));
        ClientSignActivity sign = workbench();
        click(sign, R.id.app_title_right_txt);
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) filter.findViewById(R.id.iv_sign_seach_client_name)).setText("李四");
        filter.findViewById(R.id.btn_search_sign).performClick();
        // One row left: the filter sends the receiver's name and only YD2002 now carries it.
        await(() -> MiscKit.rows(sign, R.id.recycle_clientsign) == 1);
        assertEquals("YD2002", text(row(sign, R.id.recycle_clientsign, 0), R.id.tv_item_sign_orderno));
    }

    /** A deliverer searched for once is offered when the empty 派送员 field is tapped again. */
    @Test
    public void offersTheDelivererSearchedBefore() {
        ClientSignActivity sign = workbench();
        click(sign, R.id.app_title_right_txt);
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The field is kept and used again after the filter is reopened at the later tap, so the
        // test relies on the same filter view being shown a second time.
        EditText deliverer = filter.findViewById(R.id.tv_deliverer);
        deliverer.setText("赵六");
        filter.findViewById(R.id.btn_search_sign).performClick();
        settle();
        click(sign, R.id.app_title_right_txt);
        // The field is emptied before it is tapped: an empty field is what makes the screen offer
        // the deliverer searched before, as item 0 of its pop-up.
        deliverer.setText("");
        deliverer.performClick();
        settle();
        pickFromPopup(0);
        assertEquals("赵六", deliverer.getText().toString());
    }

    /** 筛选 by 运达部门 lists the waybills arriving at the branches chosen. */
    @Test
    public void filtersByTheArrivalBranch() {
        // YD2001 arrives at org 11 and YD2002 at org 12 as West Branch; pickWestBranch answers the
        // org picker with id 12 under the type 运达部门, so only YD2002 should match.
        backend.add("orderSign", map("id", record(backend, "orderSign", "orderNo", "YD2001").get("id"), "arriveOrgId", 11));
        backend.add("orderSign", map("id", record(backend, "orderSign", "orderNo", "YD2002").get("id"), "arriveOrgId", 12, "arriveOrg", "West Branch"));
        ClientSignActivity sign = workbench();
        click(sign, R.id.app_title_right_txt);
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        pickWestBranch(sign, filter.findViewById(R.id.organ_select_arrive), "运达部门");
        filter.findViewById(R.id.btn_search_sign).performClick();
        await(() -> MiscKit.rows(sign, R.id.recycle_clientsign) == 1);
        assertEquals("YD2002", text(row(sign, R.id.recycle_clientsign, 0), R.id.tv_item_sign_orderno));
    }

    /** 维护 on a row keeps one address for the waybill: made for the user's org, then updated. */
    @Test
    public void keepsAWaybillsDeliveryAddress() throws Exception {
        ClientSignActivity sign = workbench();
        // Two rounds of 维护 on the same row with different addresses; one historyAddressInner
        // record at the end, holding the second address, shows that the second save changes the
        // first record instead of adding another.
        for (String address : new String[]{"人民路2号", "人民路3号"}) {
            Thread.sleep(600); // the screen takes a second tap within 500 ms for a double click
            row(sign, R.id.recycle_clientsign, 0).findViewById(R.id.tv_btn_address_update).performClick();
            // follow() pauses the workbench under the form; back() below resumes it with
            // RESULT_OK, so each round starts with the workbench in front again.
            DeliveryAddressAddActivity add = follow(sign, DeliveryAddressAddActivity.class);
            type(add, R.id.delivery_address_add_phone, "13900000000");
            type(add, R.id.delivery_address_add_name, "张三");
            type(add, R.id.delivery_address_add_address, address);
            click(add, R.id.delivery_address_list_add);
            await(add::isFinishing);
            back(sign);
        }
        assertEquals(1, backend.records("historyAddressInner").size());
        Map<String, Object> kept = backend.records("historyAddressInner").get(0);
        // The kept record's departmentOrg is East Branch, the arrival org waiting() gives the
        // waybill, next to the address typed in the second round.
        assertEquals("人民路3号 East Branch", kept.get("detailAddress") + " " + kept.get("departmentOrg"));
    }

    /** 维护 on a waybill with no address kept opens empty, not on an address made on 派送地址; once saved, the row's 派送地址 is the waybill's. */
    @Test
    public void maintainOpensTheWaybillsOwnAddress() {
        // An address record tied to no waybill is seeded first; the form must still open with
        // empty name and address fields.
        backend.add("historyAddressInner", map("name", "王五", "phone", "13800000001", "detailAddress", "幸福路8号"));
        ClientSignActivity sign = workbench();
        row(sign, R.id.recycle_clientsign, 0).findViewById(R.id.tv_btn_address_update).performClick();
        DeliveryAddressAddActivity add = follow(sign, DeliveryAddressAddActivity.class);
        assertEquals("维护", text(add.getWindow().getDecorView(), R.id.app_title_txt));
        // Name and address are joined, so the empty string proves both fields are empty.
        assertEquals("", text(add.getWindow().getDecorView(), R.id.delivery_address_add_name) + text(add.getWindow().getDecorView(), R.id.delivery_address_add_address));
        type(add, R.id.delivery_address_add_phone, "13900000000");
        type(add, R.id.delivery_address_add_name, "张三");
        type(add, R.id.delivery_address_add_address, "人民路5号");
        click(add, R.id.delivery_address_list_add);
        await(add::isFinishing);
        back(sign);
        // Waits until the row's 派送地址 shows the address saved, once the workbench reloads after
        // back().
        await(() -> "人民路5号".equals(text(row(sign, R.id.recycle_clientsign, 0), R.id.tv_item_sign_delivery_address)));
    }

    /** 签收 on the workbench's first row, with the device's location fix: the 签收确认 screen. */
    private SignSureActivity signFirstRow() {
        // The location fix is saved before any screen opens, so it is already stored when the sign
        // screen asks for it.
        Address here = new Address();
        here.setLat(39.9);
        here.setLon(116.4);
        PreferencesService.getInstence(RuntimeEnvironment.getApplication()).saveUserLocation(here);
        ClientSignActivity sign = workbench();
        // On a workbench row the view with id tv_btn_unload is the 签收 button; it starts the 签收确认
        // screen for that row's waybill.
        row(sign, R.id.recycle_clientsign, 0).findViewById(R.id.tv_btn_unload).performClick();
        return follow(sign, SignSureActivity.class);
    }

    @Test
    public void signOneWaybill() throws Exception {
        SignSureActivity sure = signFirstRow();
        assertEquals("YD2001", text(sure.getWindow().getDecorView(), R.id.tv_sign_sure_orderno));

        type(sure, R.id.edit_sign_sure_client_name, "张三");
        // A 16-digit ID number is refused with a toast and the record stays YDZT_DZDT; the
        // 18-digit one typed later passes.
        type(sure, R.id.edit_sign_sure_client_id, "1101011990010112");
        click(sure, R.id.btn_signSure);
        assertEquals("请输入正确的身份证号", toast());
        assertEquals("YDZT_DZDT", record(backend, "orderSign", "orderNo", "YD2001").get("statusCode"));

        // A photo of the signed note, from the gallery (cropped by the picker), goes up with the sign.
        pickNotePhoto(sure);

        type(sure, R.id.edit_sign_sure_client_id, "110101199001011234");
        click(sure, R.id.btn_signSure);
        // The customer owes 50: the sign waits, locked, for the payment by the QR code shown.
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_qrcode_price) != null);
        assertEquals("50", text(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_qrcode_price));
        // The dialog is checked to show the QR code page alone: the advance-payment button is not
        // on screen.
        assertFalse("the QR code page offers no 预付款支付", org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay_advance).isShown());
        android.app.Dialog pay = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertFalse("no 线下支付", pay.findViewById(R.id.tv_btn_offline).isShown());
        android.widget.ImageView qr = pay.findViewById(R.id.iv_qrcode);
        Bitmap code = ((android.graphics.drawable.BitmapDrawable) qr.getDrawable()).getBitmap();
        // The ImageView is at least as large as the bitmap in both directions, so the QR code is
        // drawn at its full size.
        assertTrue("the QR code at its size", qr.getWidth() >= code.getWidth() && qr.getHeight() >= code.getHeight());
        // Between the QR code and its payment the waybill is locked (flag true) and still not
        // signed.
        assertEquals(true, record(backend, "orderSign", "orderNo", "YD2001").get("signPaymentStatusFlag"));
        assertEquals("YDZT_DZDT", record(backend, "orderSign", "orderNo", "YD2001").get("statusCode"));
        // The customer pays; the dialog's polling of the payment state sees it.
        backend.add("payment", map("id", record(backend, "payment", "oprType", "SIGN").get("id"), "success", true));
        // Each await round moves the looper's clock by 50 ms, which lets the dialog's delayed
        // polls run until one sees the payment.
        await(() -> "签收成功".equals(toast()));
        Map<String, Object> signed = record(backend, "orderSign", "orderNo", "YD2001");
        assertEquals("YDZT_KHQS", signed.get("statusCode"));
        assertEquals("张三", signed.get("signPerson"));
        assertTrue(sure.isFinishing());
    }

    /** Picks a photo of the signed note from the gallery (cropped by the picker). */
    private static void pickNotePhoto(SignSureActivity sure) throws Exception {
        // The first slot of the photo list opens a chooser dialog; its gallery entry starts the
        // picker for a result.
        row(sure, R.id.recycle_imglist, 0).performClick();
        settle();
        withText(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "从手机相册选择").performClick();
        settle();
        Intent picker = shadowOf(sure).getNextStartedActivityForResult().intent;
        // A blank 300x200 PNG is written into the app's cache directory, and its file Uri is
        // returned as the picker's result.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "note.png");
        try (OutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(sure).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        settle();
    }

    /** A photo of the signed note that object storage can't take is told (上传失败): the screen stays open. */
    @Test
    public void aPhotoNotStoredIsTold() throws Exception {
        SignSureActivity sure = signFirstRow();
        type(sure, R.id.edit_sign_sure_client_name, "张三");
        type(sure, R.id.edit_sign_sure_client_id, "110101199001011234");
        pickNotePhoto(sure);
        // Set after the photo is picked and before 签收, so only the upload meets the unreachable
        // address. The property stays set for the rest of the run.
        System.setProperty("yjwl.oss.url", "http://127.0.0.1:1"); // object storage out of reach
        click(sure, R.id.btn_signSure);
        await(() -> "上传失败".equals(toast()));
        // The failed upload keeps the screen open and leaves the waybill unsigned for another try.
        assertFalse(sure.isFinishing());
    }

    /**
     * Two waybills unloaded at East Branch, one with 提付 40, 代收 500 and 回单费 1 提付: its 签收确认
     * shows 提货应收 41, 代收货款 500 and 提货合计 541, and signing asks the 541.
     */
    @Test
    public void signingAnUnloadedWaybillAsksAllItLeavesToTheDestination() throws Exception {
        // YD1001 gets 提付 40, 代收 500 and 回单费 1 paid on presentation: 提货应收 is 40 + 1 = 41 and 提货合计
        // is 41 + 500 = 541, the amount the QR dialog must ask.
        backend.add("order", map("id", record(backend, "order", "orderNo", "YD1001").get("id"), "arriveOrgId", 11,
                "destinationFreight", 40, "collectAmount", 500, "receiptsFee", 1, "receiptsFeeType", "PRESENTATION"));
        // YD1002 arrives at the same org with only 提付 30.
        backend.add("order", map("id", record(backend, "order", "orderNo", "YD1002").get("id"), "arriveOrgId", 11, "destinationFreight", 30));
        // A trip to East Branch carrying both waybills, every piece loaded (alreadyNum equals
        // totalNum), so unloading it brings both to the workbench.
        backend.add("managementVehicle", map("plateNo", "京A12345", "arriveOrg", "East Branch", "arriveOrgId", 11, "statusCode", "CCZT_CCZT",
                "vehicleOrders", TestSupport.list(map("orderNo", "YD1001", "totalNum", 3, "alreadyNum", 3), map("orderNo", "YD1002", "totalNum", 2, "alreadyNum", 2))));
        CarNumberListActivity_Arrive trips = openTile("APPDHGL", CarNumberListActivity_Arrive.class);
        // The arrival tile lists only this trip; its unload screen selects every row through the
        // header checkbox and unloads them all.
        await(() -> MiscKit.rows(trips, R.id.recycle_carnumlist) == 1);
        row(trips, R.id.recycle_carnumlist, 0).findViewById(R.id.tv_btn_unload).performClick();
        UnloadManagerActivity unload = follow(trips, UnloadManagerActivity.class);
        TestSupport.tap(unload.findViewById(R.id.checkbox_header));
        click(unload, R.id.item_header_load);

        ClientSignActivity sign = openTile("APPKHQS", ClientSignActivity.class);
        // Four rows: the two seeded waiting records plus the two unloaded waybills, with YD1001
        // third (position 2).
        await(() -> MiscKit.rows(sign, R.id.recycle_clientsign) == 4);
        View waiting = row(sign, R.id.recycle_clientsign, 2);
        assertEquals("YD1001", text(waiting, R.id.tv_item_sign_orderno));
        Thread.sleep(600); // past the tile's tap (Utils.isDoubleClick)
        waiting.findViewById(R.id.tv_btn_unload).performClick();
        SignSureActivity sure = follow(sign, SignSureActivity.class);
        View screen = sure.getWindow().getDecorView();
        // The three amounts are joined with spaces: 提货应收 and 代收货款 are shown with a currency sign
        // and one decimal, the total with no sign.
        assertEquals("¥41.0 ¥500.0 541.0", text(screen, R.id.tv_sign_sure_should_take_price) + " "
                + text(screen, R.id.tv_sign_sure_wait_take_price) + " " + text(screen, R.id.tv_sign_sure_take_price_total));
        // The location fix is saved here after the sign screen has opened and before 签收 is tapped.
        Address here = new Address();
        here.setLat(39.9);
        here.setLon(116.4);
        PreferencesService.getInstence(sure).saveUserLocation(here);
        type(sure, R.id.edit_sign_sure_client_name, "张三");
        click(sure, R.id.btn_signSure);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.alert_dialog_negative).performClick(); // no delivery address kept: 关闭
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_qrcode_price) != null);
        // The QR dialog asks the whole 541, the 代收 included.
        assertEquals("541", text(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_qrcode_price));
    }

    /** 签收确认 with 50 to collect, at a branch whose advance account holds 200: switched to it and paid from it, the waybill is signed. */
    @Test
    public void signPaidFromTheAdvanceAccount() {
        // The balance of org 11's advance account starts at 200.00; paying the 50 must leave
        // 150.00, checked at the end.
        backend.add("orgBalance", map("id", 11, "orgAdvanceBalanceView", map("balance", "200.00")));
        SignSureActivity sure = signFirstRow();
        type(sure, R.id.edit_sign_sure_client_name, "张三");
        type(sure, R.id.edit_sign_sure_client_id, "110101199001011234");
        click(sure, R.id.btn_signSure);
        await(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_pay_advance) != null);
        android.app.Dialog pay = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The tap switches the pay dialog to its advance-payment page; the pay button there is
        // shown only after that switch, which is why the test waits for it.
        TestSupport.tap(withText(pay.getWindow().getDecorView(), "切换预付款支付"));
        await(() -> pay.findViewById(R.id.btn_pay_advance).isShown());
        TestSupport.tap(pay.findViewById(R.id.btn_pay_advance));
        // Paying from the advance account finishes the screen with no QR code to poll.
        await(sure::isFinishing);
        assertEquals("YDZT_KHQS", record(backend, "orderSign", "orderNo", "YD2001").get("statusCode"));
        assertEquals("150.00", String.valueOf(((Map<?, ?>) backend.records("orgBalance").get(0).get("orgAdvanceBalanceView")).get("balance")));
    }

    @Test
    public void signABatchByScanAndSeeItsHistory() {
        // YD2002 owes nothing; YD2001 owes 50, paid by the batch's QR code.
        backend.add("orderSign", map("id", record(backend, "orderSign", "orderNo", "YD2002").get("id"), "receivable", 0, "receivables", 0));
        ClientSignActivity sign = workbench();
        click(sign, R.id.btn_scan_sign);
        SignScanActivity scan = follow(sign, SignScanActivity.class);
        // Three scans: YD2001 by the PDA scanner, YD2002 by the camera through its label YD2002-1,
        // and an unknown ZZ4 that is refused with a toast, which leaves the count at 2.
        hardwareScan(scan, "YD2001");
        cameraScan(scan, R.id.iv_scan, "YD2002-1");
        hardwareScan(scan, "ZZ4");
        assertEquals("运单号ZZ4不存在", toast());
        assertEquals("2", text(scan.getWindow().getDecorView(), R.id.tv_unload_num));
        // The amount the screen writes beside 单数 is the receivable, and its label says so.
        View amount = scan.findViewById(R.id.tv_install_piece);
        ViewGroup totals = (ViewGroup) amount.getParent();
        // The TextView just before the amount in its parent must read 应收.
        assertEquals("应收", ((TextView) totals.getChildAt(totals.indexOfChild(amount) - 1)).getText().toString());
        // A scanned waybill can be taken off the batch, and scanned again.
        View first = row(scan, R.id.recycle_clientsign, 0).findViewById(R.id.tv_btn_delete);
        assertEquals(View.VISIBLE, first.getVisibility());
        MiscKit.pause();
        // Deleting row 0 takes that waybill off the batch: the count drops from 2 to 1, and it can
        // be scanned again.
        first.performClick();
        settle();
        assertEquals("1", text(scan.getWindow().getDecorView(), R.id.tv_unload_num));
        hardwareScan(scan, "YD2001");
        // With YD2001 back: 50 to pay by QR code or advance for 1 waybill, 0 to collect offline
        // for 0 waybills, and 1 waybill, YD2002, that owes nothing.
        assertEquals("需预付款或扫码支付金额：¥50（1单）, 需线下收取金额：¥0（0单），无需支付费用1单。",
                text(scan.getWindow().getDecorView(), R.id.tv_bottom_text));
        // YD2004 owes 30 but is billed monthly at its destination: collected offline.
        Map<String, Object> monthly = waiting("YD2004", false);
        monthly.put("receivable", 30);
        monthly.put("destinationMonthly", true);
        // Added after the scan screen is open but before it is scanned; it owes 30 and is billed
        // monthly, so the batch collects it offline.
        backend.add("orderSign", monthly);
        hardwareScan(scan, "YD2004");

        // The batch owes 50: its waybills are signed once the batch's QR code is paid.
        click(scan, R.id.tv_btn_sign);
        // Tapping 签收 alone signs nothing while the batch's QR code is unpaid.
        assertEquals("YDZT_DZDT", record(backend, "orderSign", "orderNo", "YD2001").get("statusCode"));
        // The batch's payment is found by oprType SIGN_BATCH and marked paid; the screen's polling
        // then signs every waybill in the batch.
        backend.add("payment", map("id", record(backend, "payment", "oprType", "SIGN_BATCH").get("id"), "success", true));
        await(() -> "签收成功".equals(toast()));
        assertEquals("YDZT_KHQS", record(backend, "orderSign", "orderNo", "YD2001").get("statusCode"));
        assertEquals("YDZT_KHQS", record(backend, "orderSign", "orderNo", "YD2002").get("statusCode"));

        click(scan, R.id.tv_btn_history_sign);
        BatchSignHistoryActivity history = follow(scan, BatchSignHistoryActivity.class);
        RecyclerView batches = history.findViewById(R.id.recycle_history_batch_sign);
        await(() -> ((BaseAdapter<?>) batches.getAdapter()).getList().size() == 1);
        // The batch lists 3 waybills, 1 of them with nothing to pay, and splits its amounts into
        // 50 paid online and 30 offline.
        assertEquals("3", text(row(history, R.id.recycle_history_batch_sign, 0), R.id.tv_item_batchhistory_total));
        assertEquals("1", text(row(history, R.id.recycle_history_batch_sign, 0), R.id.tv_item_batchhistory_total_nopay));
        assertEquals("（包含线上支付50元，线下支付30元）", text(row(history, R.id.recycle_history_batch_sign, 0), R.id.tv_receivableonlinetotal));
        row(history, R.id.recycle_history_batch_sign, 0).findViewById(R.id.tv_item_batchhistory_total).performClick();
        BatchSignHistoryInfoActivity info = follow(history, BatchSignHistoryInfoActivity.class);
        RecyclerView orders = info.findViewById(R.id.recycle_history_batch_sign_info);
        await(() -> ((BaseAdapter<?>) orders.getAdapter()).getList().size() == 3);
        // 线下 lists only the waybill collected offline, not the one that owed nothing.
        row(history, R.id.recycle_history_batch_sign, 0).findViewById(R.id.tv_item_batchhistory_total_offline).performClick();
        BatchSignHistoryInfoActivity offline = follow(history, BatchSignHistoryInfoActivity.class);
        RecyclerView offlineOrders = offline.findViewById(R.id.recycle_history_batch_sign_info);
        await(() -> ((BaseAdapter<?>) offlineOrders.getAdapter()).getList().size() == 1);
        // The offline list holds only YD2004, the waybill billed monthly.
        assertEquals("YD2004", text(row(offline, R.id.recycle_history_batch_sign_info, 0), R.id.tv_item_batchhistoryinfo_orderno));
        // 无需支付 lists only the waybill that owed nothing.
        row(history, R.id.recycle_history_batch_sign, 0).findViewById(R.id.tv_item_batchhistory_total_nopay).performClick();
        BatchSignHistoryInfoActivity nopay = follow(history, BatchSignHistoryInfoActivity.class);
        await(() -> ((BaseAdapter<?>) ((RecyclerView) nopay.findViewById(R.id.recycle_history_batch_sign_info)).getAdapter()).getList().size() == 1);
        // The no-payment list holds only YD2002.
        assertEquals("YD2002", text(row(nopay, R.id.recycle_history_batch_sign_info, 0), R.id.tv_item_batchhistoryinfo_orderno));
    }

    /** A batch whose QR code is left unpaid is not in 批量签收历史: its waybills are not signed. */
    @Test
    public void anUnpaidBatchIsNotInTheHistory() {
        ClientSignActivity sign = workbench();
        click(sign, R.id.btn_scan_sign);
        SignScanActivity scan = follow(sign, SignScanActivity.class);
        hardwareScan(scan, "YD2001");
        // The sign is tapped but no payment is marked, so the batch's QR code stays unpaid.
        click(scan, R.id.tv_btn_sign);
        click(scan, R.id.tv_btn_history_sign);
        BatchSignHistoryActivity history = follow(scan, BatchSignHistoryActivity.class);
        await(() -> backend.lastRequest("orderSign/signHistoryList") != null);
        settle();
        assertEquals(0, MiscKit.rows(history, R.id.recycle_history_batch_sign));
    }

    /**
     * 批量签收历史 opens on the user's branch's batches of today (its dates, as 筛选 shows them: one signed
     * on an earlier day is left out); 筛选's branch, found by its initials (W), lists West Branch's.
     */
    @Test
    public void theHistoryIsTheBranchsOwnOrTheOneChosen() {
        // Today's date in the yyyy-MM-dd form the history's signTime uses.
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        backend.add("signHistory", map("batchNo", "PL1", "signTime", today + " 09:00:00", "orgId", 11, "orderSum", 2));
        // PL0 is of org 11 but signed on an earlier day, and PL2 is today's but of org 12: the
        // opening list may show only PL1, with an orderSum of 2.
        backend.add("signHistory", map("batchNo", "PL0", "signTime", "2020-01-02 09:00:00", "orgId", 11, "orderSum", 1));
        backend.add("signHistory", map("batchNo", "PL2", "signTime", today + " 10:00:00", "orgId", 12, "orderSum", 5));
        ClientSignActivity sign = workbench();
        click(sign, R.id.btn_scan_sign);
        SignScanActivity scan = follow(sign, SignScanActivity.class);
        click(scan, R.id.tv_btn_history_sign);
        BatchSignHistoryActivity history = follow(scan, BatchSignHistoryActivity.class);
        await(() -> MiscKit.rows(history, R.id.recycle_history_batch_sign) == 1);
        assertEquals("2", text(row(history, R.id.recycle_history_batch_sign, 0), R.id.tv_item_batchhistory_total));

        click(history, R.id.app_title_right_txt);
        View filter = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) filter.findViewById(R.id.pop_arriveorg)).setText("W");
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView() != filter);
        pickFromPopup(0);
        filter.findViewById(R.id.pop_query_btn).performClick();
        // The query lists PL2 alone, whose total is 5.
        await(() -> "5".equals(text(row(history, R.id.recycle_history_batch_sign, 0), R.id.tv_item_batchhistory_total)));
        assertEquals(1, MiscKit.rows(history, R.id.recycle_history_batch_sign));
    }

    /** 扫码签收 lists the user's own batch: a waybill another user scanned is neither listed nor cleared by 清空. */
    @Test
    public void eachUserScansABatchOfTheirOwn() {
        // YD2002 is put in a pending batch of employee 2; the user's own pending waybills carry
        // batchEmpId 1, as in the fifty-waybill test below.
        backend.add("orderSign", map("id", record(backend, "orderSign", "orderNo", "YD2002").get("id"), "batchStatus", "PENDING_GENERATED", "batchEmpId", 2));
        // Opened directly, not through follow(), so no screen lies under it.
        SignScanActivity scan = start(SignScanActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(), SignScanActivity.class));
        hardwareScan(scan, "YD2001");
        // The count is 1: YD2001 only, with the other employee's YD2002 left out.
        assertEquals("1", text(scan.getWindow().getDecorView(), R.id.tv_unload_num));
        click(scan, R.id.tv_btn_cancel);
        // 清空 asks for confirmation; once it is given, the other employee's waybill must still be
        // pending.
        confirm();
        assertEquals("PENDING_GENERATED", record(backend, "orderSign", "orderNo", "YD2002").get("batchStatus"));
    }

    @Test
    public void scanToSignStopsAtFiftyWaybills() {
        // Fifty waybills, YD51000 to YD51049, are already pending in the user's own batch, the
        // most one batch may hold.
        for (int i = 0; i < 50; i++) {
            Map<String, Object> r = waiting("YD5" + (1000 + i), false);
            r.put("batchStatus", "PENDING_GENERATED");
            r.put("batchEmpId", 1);
            backend.add("orderSign", r);
        }
        SignScanActivity scan = start(SignScanActivity.class, new android.content.Intent(RuntimeEnvironment.getApplication(), SignScanActivity.class));
        // The fifty-first scan is refused with a toast, and YD2001 gets no batchStatus.
        hardwareScan(scan, "YD2001");
        assertEquals("批量签收最多50单", toast());
        assertNull(record(backend, "orderSign", "orderNo", "YD2001").get("batchStatus"));
    }

    @Test
    public void assignADelivererByScanAndByHand() {
        // Employee 3 belongs to org 12; the deliverer list must leave that employee out.
        backend.add("emp", map("id", 3, "name", "王五", "orgId", 12)); // of West Branch: not among the user's deliverers
        ClientSignActivity sign = workbench();
        click(sign, R.id.btn_assign_deliverer);
        AssignDelivererActivity choose = follow(sign, AssignDelivererActivity.class);
        // Two deliverers are listed; row 1 is the employee seeded in HubKit with id 2, whose name
        // the assign screen shows.
        assertEquals(2, MiscKit.rows(choose, R.id.recycle_deliverer));
        row(choose, R.id.recycle_deliverer, 1).performClick();
        SignAssignDelivererActivity assign = follow(choose, SignAssignDelivererActivity.class);
        assertEquals("李四", text(assign.getWindow().getDecorView(), R.id.tv_deliverer_name));

        // Waybills are added by a PDA scan and by typing a number and pressing the keyboard's
        // search; the unknown ZZ5 is refused with a toast, so the count stays 2.
        hardwareScan(assign, "YD2001");
        EditText typed = assign.findViewById(R.id.ed_deliverer);
        typed.setText("YD2002");
        typed.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        typed.setText("ZZ5");
        typed.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        settle();
        assertEquals("运单号ZZ5不存在", toast());
        assertEquals("2", text(assign.getWindow().getDecorView(), R.id.tv_ordernum));
        assertEquals("李四", record(backend, "orderSign", "orderNo", "YD2001").get("deliveryman"));
        assertEquals("李四", record(backend, "orderSign", "orderNo", "YD2002").get("deliveryman"));
    }

    @Test
    public void delivererSearchAfterTheListFailedShowsNoRows() {
        ClientSignActivity sign = workbench();
        backend.stop(); // the deliverer list can't be had
        click(sign, R.id.btn_assign_deliverer);
        AssignDelivererActivity choose = follow(sign, AssignDelivererActivity.class);
        settle();
        ((EditText) choose.findViewById(R.id.ed_deliverer)).setText("张");
        // A search typed after that failed request shows zero rows.
        assertEquals(0, MiscKit.rows(choose, R.id.recycle_deliverer));
    }
}
