package com.vallania.yjwl_inside.ui.main.activity;

import com.vallania.yjwl_inside.R;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import java.lang.reflect.Field;

import com.vallania.yjwl_inside.TestSupport;


import stub.backend.BackendServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static com.vallania.yjwl_inside.TestSupport.laidOut;
import static com.vallania.yjwl_inside.TestSupport.list;
import static com.vallania.yjwl_inside.TestSupport.map;
import static com.vallania.yjwl_inside.TestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * What the hub tests do as a user or a device would: open a screen that another one started, scan
 * with the PDA scanner (its broadcast) or the camera screen (its result), tap list rows and
 * pop-up items, and wait for the backend stand-in's answers.
 */
final class HubKit {

    private HubKit() {
    }

    /** A fresh backend stand-in (TestSupport's) with the hub's records. */
    static BackendServer backend() {
        BackendServer backend = TestSupport.backend();
        hubRecords(backend);
        return backend;
    }

    /**
     * Waybills with their labels (orderNo-1 ...), vehicle categories, a second employee, and the
     * user's button rights under the hub's tiles.
     */
    static void hubRecords(BackendServer backend) {
        backend.add("order", map("orderNo", "YD1001", "goodsName", "家具", "num", 3, "weight", 30, "volume", 0.3));
        backend.add("order", map("orderNo", "YD1002", "goodsName", "电器", "num", 2, "weight", 20, "volume", 0.55));
        backend.add("cate", map("identification", "CLLX", "name", "厢式货车"));
        backend.add("cate", map("identification", "JZJB", "name", "A2"));
        backend.add("emp", map("id", 1, "resources", list(
                menu("APPFCGL", "FCGLQXZC", "FCGLDXZC", "FCGLFCQR"),
                menu("APPDHGL", "DCGLQXXC", "DCGLDXXC"),
                menu("APPSHZY"),
                menu("APPDHPD"),
                menu("APPKHQS", "KHQSQS", "KHQSPSDZ", "APPKHQSLSPLQS", "KHQSPSY"))));
        backend.add("emp", map("id", 2, "loginName", "driver", "password", "driver123", "name", "李四", "orgId", 11));
    }

    /** A menu of the user's rights (its identification) with these buttons under it. */
    static Map<String, Object> menu(String identification, String... buttons) {
        List<Object> children = new ArrayList<>();
        for (String b : buttons) children.add(map("type", "APP_BUTTON", "identification", b));
        return map("type", "APP_MENU", "identification", identification, "children", children);
    }

    /**
     * TestSupport's wait, with the main looper's clock moving on 50 ms a round: the screens poll
     * and time out with delayed messages.
     */
    static void await(BooleanSupplier done) {
        TestSupport.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return done.getAsBoolean();
        });
    }

    /** Lets pending requests and delayed messages finish. */
    static void settle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // The scan screens' beeps (res/raw) play as short sounds.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(
                source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(100, 0));
        org.robolectric.android.controller.ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        T activity = controller.get();
        CONTROLLERS.put(activity, controller);
        settle();
        return activity;
    }

    /** Opens the screen that from started last, as Android would. */
    static Intent followed;
    private static final Map<Activity, org.robolectric.android.controller.ActivityController<?>> CONTROLLERS = new java.util.HashMap<>();
    private static final java.util.Set<Activity> PAUSED = new java.util.HashSet<>();

    static <T extends Activity> T follow(Activity from, Class<T> cls) {
        Intent next = shadowOf(from).getNextStartedActivity();
        followed = next;
        // The screen below pauses as the new one comes up, as Android does (its scanner stops);
        // one whose earlier screen has finished came back first.
        if (PAUSED.contains(from)) CONTROLLERS.get(from).resume();
        CONTROLLERS.get(from).pause();
        PAUSED.add(from);
        assertNotNull("no screen started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        return start(cls, next);
    }

    /** The screen opened by follow() goes back to from with RESULT_OK, as its back key does. */
    static void back(Activity from) {
        shadowOf(from).receiveResult(followed, Activity.RESULT_OK, new Intent());
        CONTROLLERS.get(from).resume();
        PAUSED.remove(from);
        settle();
    }

    /** A scan of the PDA's scanner, delivered as its scan service broadcasts it. */
    static void hardwareScan(Activity activity, String code) {
        // The scanner's service broadcasts the code; the screen's ScanManager keeps it and
        // broadcasts that a scan finished. On a device that broadcast reaches BaseActivity's
        // receiver with the screen as its context; Robolectric would hand it the base context, so
        // the test takes the receiver off for the scan and delivers the broadcast itself.
        BroadcastReceiver finished;
        try {
            Field field = com.vallania.yjwl_inside.base.BaseActivity.class.getDeclaredField("mScanFinishReceiver");
            field.setAccessible(true);
            finished = (BroadcastReceiver) field.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        activity.unregisterReceiver(finished);
        activity.sendBroadcast(new Intent("com.jb.action.GET_SCANDATA").putExtra("data", code));
        shadowOf(Looper.getMainLooper()).idle();
        activity.registerReceiver(finished, new IntentFilter(SCAN_FINISHED), Context.RECEIVER_NOT_EXPORTED);
        finished.onReceive(activity, new Intent(SCAN_FINISHED));
        settle();
    }

    private static final String SCAN_FINISHED = "com.sinotech.tms.main.main.BROADST_SCAN_FINISH";

    /**
     * A camera scan: the screen starts the scanner screen, whose decoder reads the code; the
     * scanner's result goes back to the screen.
     */
    static void cameraScan(Activity activity, int scanButton, String code) {
        activity.findViewById(scanButton).performClick();
        scannerReads(activity, code);
    }

    /** The scanner screen that activity started reads the code and goes back with it. */
    static void scannerReads(Activity activity, String code) {
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        ScanCodeActivity scanner = Robolectric.buildActivity(ScanCodeActivity.class, intent).setup().get();
        scanner.analyzeCallback.onAnalyzeSuccess(null, code);
        assertEquals(true, scanner.isFinishing());
        shadowOf(activity).receiveResult(intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        settle();
    }

    static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    /** The text of the dialog shown last (widget.AlertDialog: its title, else its message). */
    static String dialogText() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        TextView title = dialog.findViewById(id("alert_dialog_title"));
        TextView msg = dialog.findViewById(id("alert_dialog_msg"));
        return (title != null && title.getVisibility() == View.VISIBLE ? title.getText() + "" : "")
                + (msg != null && msg.getVisibility() == View.VISIBLE ? msg.getText() + "" : "");
    }

    /** Taps the positive button of the dialog shown last. */
    static void confirm() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        dialog.findViewById(id("alert_dialog_positive")).performClick();
        settle();
    }

    private static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", RuntimeEnvironment.getApplication().getPackageName());
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static View row(Activity activity, int listId, int position) {
        RecyclerView list = laidOut((RecyclerView) activity.findViewById(listId));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    /** 新增车次 from the trip list: the form with the destination typed so and vehicle 京A1… picked from their popups. */
    static CreateCarNumberActivity newTrip(CarNumberListActivity_Depart trips, String destination) {
        trips.findViewById(R.id.btn_new_car_num).performClick();
        CreateCarNumberActivity create = follow(trips, CreateCarNumberActivity.class);
        type(create, R.id.tv_shop_name, destination);
        settle();
        pickFromPopup(0);
        type(create, R.id.edit_create_car_number, "京A1");
        settle();
        pickFromPopup(0);
        return create;
    }

    /** Taps the item at position of the pop-up list shown last. */
    static void pickFromPopup(int position) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no pop-up", popup);
        RecyclerView list = findList(popup.getContentView());
        assertNotNull(list);
        laidOut(list).findViewHolderForAdapterPosition(position).itemView.performClick();
        settle();
    }

    /** A filter's org field (its organ_select) tapped on the screen; the org picker hands back West Branch (12) as that field's type. */
    static void pickWestBranch(Activity screen, View field, String type) {
        field.findViewById(R.id.organ_select).performClick();
        com.vallania.yjwl_inside.base.OrganItemBean west = new com.vallania.yjwl_inside.base.OrganItemBean();
        west.setId(12L);
        west.setName("West Branch");
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("type", type).putExtra("selectDate", new java.util.ArrayList<>(java.util.Collections.singletonList(west))));
    }

    private static RecyclerView findList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static final Map<String, String> TILES = new java.util.HashMap<>();

    static {
        TILES.put("APPFCGL", "发车管理");
        TILES.put("APPDHGL", "到货管理");
        TILES.put("APPSHZY", "收货转运");
        TILES.put("APPDHPD", "到货盘点");
        TILES.put("APPKHQS", "客户签收");
    }

    /**
     * Opens the logged-in user's main screen, taps the Home tile of this menu (Home asks the
     * tile's button rights, emp/menuButtonAuth) and opens the screen it starts.
     */
    static <T extends Activity> T openTile(String identification, Class<T> cls) {
        return tile(TILES.get(identification), cls);
    }

    /** The logged-in user's main screen, as LoginActivity opens it. */
    static MainActivity main() {
        Context app = RuntimeEnvironment.getApplication();
        return start(MainActivity.class, new Intent(app, MainActivity.class)
                .putExtra("userInfo", com.vallania.yjwl_inside.utils.PreferencesService.getInstence(app).getUserInfo()));
    }

    /** Opens the main screen, taps the Home tile with this label and opens the screen it starts. */
    static <T extends Activity> T tile(String label, Class<T> cls) {
        MainActivity main = main();
        View root = main.getWindow().getDecorView();
        await(() -> withText(root, label) != null);
        View tile = withText(root, label);
        while (!(tile.getParent() instanceof RecyclerView)) tile = (View) tile.getParent();
        tile.performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return follow(main, cls);
    }

    /** The record of a collection whose key has the value, as the stand-in holds it. */
    static Map<String, Object> record(BackendServer backend, String collection, String key, Object value) {
        for (Map<String, Object> r : backend.records(collection)) {
            if (String.valueOf(value).equals(String.valueOf(r.get(key)))) return r;
        }
        return null;
    }
}
