package com.vallania.yjwl_inside;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.vallania.yjwl_inside.bean.UserInfo;
import com.vallania.yjwl_inside.network.Api.ApiUtils;
import com.vallania.yjwl_inside.network.cmd.main.LoginCmd;
import com.vallania.yjwl_inside.network.function.ServerResultFunction;
import com.vallania.yjwl_inside.network.retrofit.RetrofitUtils;
import com.vallania.yjwl_inside.print.Print;
import com.vallania.yjwl_inside.print.SharedPreferencesPrint;
import com.vallania.yjwl_inside.print.WayBillPrintManager;
import com.vallania.yjwl_inside.ui.main.activity.MainActivity;
import com.vallania.yjwl_inside.ui.main.activity.SplashActivity;
import com.vallania.yjwl_inside.utils.PreferencesService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import stub.backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the app's tests share: a backend stand-in per test (the app pointed at it), a login of the
 * seeded user as LoginActivity stores it, a wait for answers that arrive on the network thread,
 * records for the stand-in, and the main screen with its views found by their text.
 */
public final class TestSupport {

    public static final String SEED = "stubs/seed.json";

    private TestSupport() {
    }

    /** A fresh backend stand-in seeded from stubs/seed.json. */
    public static BackendServer backend() {
        return backend(seed());
    }

    public static BackendServer backend(String seedJson) {
        BackendServer server = BackendServer.start(seedJson);
        // The app keeps its Retrofit, API, preferences and print queue in statics built on first
        // use; a test process runs many tests, so each test's app starts from none, as a fresh
        // process would.
        reset(ApiUtils.class, "yjwlApi");
        // A request of an earlier test still on its way would reach this stand-in (it takes the same
        // port) with that test's token, be answered u0005 and send this test's app to login.
        cancelCalls();
        reset(RetrofitUtils.class, "mInstance");
        reset(PreferencesService.class, "preferencesService");
        reset(WayBillPrintManager.class, "wayBillPrintManager");
        // Nor has it had a tap yet, so the first tap of a test is never taken for a double click.
        com.vallania.yjwl_inside.utils.Utils.firstTime = 0;
        // Nor does Reports look in the windows of a screen an earlier test scoped it to.
        com.vallania.yjwl_inside.ui.statistics.Reports.scope = null;
        // ButterKnife's click debounce is one static flag, set again by a runnable posted to the
        // main looper; a test that ends right after a click leaves it off for the next test.
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        runningTask();
        return server;
    }

    public static String seed() {
        try {
            return new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The seeded user that login() logs in: the first "emp" record of the seed. */
    public static JsonObject seededUser() {
        JsonArray emps = new JsonParser().parse(seed()).getAsJsonObject().getAsJsonArray("emp");
        return emps.get(0).getAsJsonObject();
    }

    /**
     * Logs the seeded user in through the app's login request and stores the token and the user as
     * LoginActivity does; returns the user.
     */
    public static UserInfo login() {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject user = seededUser();
        try {
            String response = (String) ApiUtils.getUserApi(app)
                    .login(new LoginCmd(user.get("loginName").getAsString(), user.get("password").getAsString()).getRequestBody())
                    .map(new ServerResultFunction())
                    .blockingFirst();
            UserInfo userInfo = new Gson().fromJson(response, UserInfo.class);
            PreferencesService preferencesService = PreferencesService.getInstence(app);
            preferencesService.saveInfoByKey(userInfo.getToken(), preferencesService.token);
            preferencesService.saveInfoByKey(response, preferencesService.userInfo);
            return userInfo;
        } catch (Exception e) {
            throw new IllegalStateException("login of the seeded user failed", e);
        }
    }

    /**
     * Runs the main looper until the condition holds (answers come back from the network thread),
     * at most 30 s (the machine may be busy; a met condition returns at once).
     */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (Boolean.TRUE.equals(condition.call())) {
                    return;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("condition not met in 30 s");
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Android always has the app's task running while its screens start (the base activities log
     * its top activity in onStart); Robolectric reports none unless told.
     */
    public static void runningTask() {
        Application app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, SplashActivity.class);
        task.baseActivity = task.topActivity;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));
    }

    /** A record for the backend stand-in: keys and values in turn, kept in that order. */
    public static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public static List<Object> list(Object... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    /** The main screen of the logged-in user, as LoginActivity opens it. */
    public static MainActivity mainScreen() {
        Application app = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)
                .putExtra("userInfo", PreferencesService.getInstence(app).getUserInfo())).setup().get();
    }

    /**
     * Opens the main screen of the logged-in user, taps the Home tile with this label and answers
     * the screen it starts.
     */
    public static Intent fromHomeTile(String label) {
        Application app = RuntimeEnvironment.getApplication();
        View root = mainScreen().getWindow().getDecorView();
        await(() -> tile(root, label) != null);
        tile(root, label).performClick();
        await(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    /** The row of a list under root that shows the text. */
    private static View tile(View root, String text) {
        if (root instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) root;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (withText(list.getChildAt(i), text) != null) {
                    return list.getChildAt(i);
                }
            }
            return null;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = tile(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under root that shows the text. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * A user's tap on a view where the screen shows it: a touch down and up at its middle, given to
     * its window; then the main looper runs. A view of no size, or one under another, gets none.
     */
    public static void tap(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run, then lays a list out as on a screen, so that its rows exist as child views. */
    public static RecyclerView laidOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static void cancelCalls() {
        try {
            Field instance = RetrofitUtils.class.getDeclaredField("mInstance");
            instance.setAccessible(true);
            Object utils = instance.get(null);
            if (utils == null) return;
            Field retrofit = RetrofitUtils.class.getDeclaredField("mRetrofit");
            retrofit.setAccessible(true);
            Object built = retrofit.get(utils);
            if (built != null) ((okhttp3.OkHttpClient) ((retrofit2.Retrofit) built).callFactory()).dispatcher().cancelAll();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static void reset(Class<?> cls, String field) {
        try {
            Field f = cls.getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The Bluetooth printers chosen in the print settings, for copies and for labels, stored as the settings store them. */
    public static void chooseBluetoothPrinters(String orderMac, String labelMac) {
        Print print = new Print();
        print.printBlueOrderAddr = orderMac;
        print.printBlueLabelAddr = labelMac;
        print.printBlueIsEnable = true;
        print.printWifiIsEnable = false;
        new SharedPreferencesPrint().printBlueAddrLocalStore(print, RuntimeEnvironment.getApplication());
    }
}
