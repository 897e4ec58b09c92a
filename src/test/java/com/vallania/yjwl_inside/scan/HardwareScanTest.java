package com.vallania.yjwl_inside.scan;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.ui.main.activity.CheckArrivalActivity;
import com.vallania.yjwl_inside.ui.set.activity.SetIdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;

/**
 * Hardware scan on a PDA, once per scanner family ScanManager picks by the device model: the
 * model's own scan broadcast reaches ScanSuccess on a scanning screen (the stock check posts the
 * scanned label to the backend) and shows the "not supported" toast on a screen that does not scan.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class HardwareScanTest {
    private static final String SCAN_FINISHED = "com.sinotech.tms.main.main.BROADST_SCAN_FINISH";

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static List<Object[]> families() {
        return Arrays.asList(new Object[][]{
                {"PDA401", "com.qs.scancode", "code"},
                {"NLS-MT60", "android.intent.action.RECEIVE_SCANDATA_BROADCAST", "android.intent.extra.SCAN_BROADCAST_DATA"},
                {"95W Series", "android.intent.action.SCANRESULT", "value"},
                {"SHT30", "com.android.server.scannerservice.broadcast", "scannerdata"},
                {"NLS-MT66", "nlscan.action.SCANNER_RESULT", "SCAN_BARCODE1"},
                {"NLS-MT60E", "ACTION_BAR_SCAN", "EXTRA_SCAN_DATA"},
                {"HT380K", "com.jb.action.GET_SCANDATA", "data"},
                {"i6200S", "android.intent.ACTION_DECODE_DATA", "barcode_string"},
                {"Pixel 8", "com.jb.action.GET_SCANDATA", "data"}, // a model not listed scans as HT380K
        });
    }

    private final String model;
    private final String action;
    private final String extra;

    public HardwareScanTest(String model, String action, String extra) {
        this.model = model;
        this.action = action;
        this.extra = extra;
    }

    /**
     * On a device, a receiver an activity registers gets that activity as its context; Robolectric
     * hands it the base context. While a scan is delivered, BaseActivity's scan-finished receiver
     * gets its broadcasts as on a device. Returns the step that puts it back.
     */
    private static Runnable deliverAsOnDevice(final Activity activity) throws Exception {
        Field field = BaseActivity.class.getDeclaredField("mScanFinishReceiver");
        field.setAccessible(true);
        final BroadcastReceiver finished = (BroadcastReceiver) field.get(activity);
        final IntentFilter filter = new IntentFilter(SCAN_FINISHED);
        activity.unregisterReceiver(finished);
        final BroadcastReceiver asOnDevice = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                finished.onReceive(activity, intent);
            }
        };
        activity.registerReceiver(asOnDevice, filter, Context.RECEIVER_NOT_EXPORTED);
        return () -> {
            activity.unregisterReceiver(asOnDevice);
            activity.registerReceiver(finished, filter, Context.RECEIVER_NOT_EXPORTED);
        };
    }

    @Test
    public void scanReachesScanningScreenOnly() throws Exception {
        ShadowBuild.setModel(model);
        // the screens' beep sounds play as on a device
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        final BackendServer backend = TestSupport.backend();
        TestSupport.login();
        Map<String, Object> waybill = new HashMap<>();
        waybill.put("orderNo", "YD7001");
        waybill.put("goodsName", "电器");
        waybill.put("num", 3);
        backend.add("order", waybill);
        Application app = RuntimeEnvironment.getApplication();

        ActivityController<CheckArrivalActivity> scanning = Robolectric.buildActivity(CheckArrivalActivity.class).setup();
        Runnable restore = deliverAsOnDevice(scanning.get());
        app.sendBroadcast(new Intent(action).putExtra(extra, "YD7001-2"));
        TestSupport.await(() -> {
            for (Map<String, Object> r : backend.records("stockCheck")) {
                if (String.valueOf(r.get("labels")).contains("YD7001-2")) {
                    return true;
                }
            }
            return false;
        });
        restore.run();
        scanning.pause().stop();

        SetIdActivity other = Robolectric.buildActivity(SetIdActivity.class).setup().get();
        restore = deliverAsOnDevice(other);
        ShadowToast.reset();
        app.sendBroadcast(new Intent(action).putExtra(extra, "YD7001-3"));
        ShadowLooper.idleMainLooper();
        restore.run();
        assertEquals("该页面不支持扫描", ShadowToast.getTextOfLatestToast());
        assertEquals("YD7001-3", other.mScanManager.getScanResult());
        backend.stop();
    }
}
