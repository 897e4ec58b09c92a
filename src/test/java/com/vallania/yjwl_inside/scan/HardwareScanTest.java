package com.vallania.yjwl_inside.scan;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.vallania.yjwl_inside.TestSupport;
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
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;

/**
 * Hardware scan on a PDA, once per scanner family ScanManager picks by the device model: the
 * model's own scan broadcast reaches ScanSuccess on a scanning screen (stock check: the code is
 * posted to the backend) and shows the "not supported" toast on a screen that does not scan.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class HardwareScanTest {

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
                {"i6200S", "android.intent.action.ACTION_DECODE_DATA", "barcode_string"},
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

    @Test
    public void scanReachesScanningScreenOnly() {
        ShadowBuild.setModel(model);
        final BackendServer backend = TestSupport.backend();
        TestSupport.login();
        Application app = RuntimeEnvironment.getApplication();
        final String code = "YD" + Math.abs(model.hashCode()) + "-1";

        ActivityController<CheckArrivalActivity> scanning = Robolectric.buildActivity(CheckArrivalActivity.class).setup();
        app.sendBroadcast(new Intent(action).putExtra(extra, code));
        TestSupport.await(() -> {
            for (Map<String, Object> r : backend.records("stockCheck")) {
                if (code.equals(r.get("subOrderNo"))) {
                    return true;
                }
            }
            return false;
        });
        scanning.pause().stop();

        Robolectric.buildActivity(SetIdActivity.class).setup();
        app.sendBroadcast(new Intent(action).putExtra(extra, code + "0"));
        ShadowLooper.idleMainLooper();
        assertEquals("该页面不支持扫描", ShadowToast.getTextOfLatestToast());
        backend.stop();
    }
}
