package com.vallania.yjwl_inside.ui.set.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.ui.main.activity.MainActivity;
import com.vallania.yjwl_inside.utils.PreferencesService;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.LinkedHashSet;
import java.util.Set;

import stub.backend.BackendServer;

/**
 * Choosing the ID-card reader among the paired Bluetooth devices (Settings tab, 身份证阅读器): the
 * chosen device's name and address are saved as ID_NAME and ID_ADDR, which the waybill screen
 * reads to pick its reader.
 */
@RunWith(RobolectricTestRunner.class)
public class SetIdActivityTest {

    @Test
    public void choosesPairedReaderAndSavesIt() throws Exception {
        // ButterKnife's click debouncing turns clicks back on from a posted task; a test that ended
        // before it ran leaves them off for the next one.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        BackendServer backend = TestSupport.backend();
        TestSupport.login();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice printer = adapter.getRemoteDevice("66:77:88:99:AA:BB");
        shadowOf(printer).setName("Printer-58");
        BluetoothDevice reader = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(reader).setName("CVR-100B");
        Set<BluetoothDevice> paired = new LinkedHashSet<>();
        paired.add(printer);
        paired.add(reader);
        shadowOf(adapter).setBondedDevices(paired);

        // Settings tab (系统设置), item 身份证阅读器
        PreferencesService preferences = PreferencesService.getInstence(app);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)
                .putExtra("userInfo", preferences.getUserInfo())).setup().get();
        ViewGroup tabBar = main.findViewById(R.id.mainTabBar);
        tabBar.getChildAt(2).performClick();
        TestSupport.await(() -> main.findViewById(R.id.set_id) != null);
        main.findViewById(R.id.set_id).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(SetIdActivity.class.getName(), open.getComponent().getClassName());
        SetIdActivity screen = Robolectric.buildActivity(SetIdActivity.class, open).setup().get();
        screen.findViewById(R.id.set_id).performClick();
        PopupWindow menu = shadowOf(app).getLatestPopupWindow();
        RecyclerView list = menu.getContentView().findViewById(R.id.pop_recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 600, 800);
        list.getChildAt(1).performClick();
        assertEquals("CVR-100B 44:55", ((TextView) screen.findViewById(R.id.set_id)).getText().toString());

        ShadowLooper.idleMainLooper(); // a user's pause: the bound click handlers take one tap at a time
        screen.findViewById(R.id.set_print_btn).performClick();
        assertEquals("CVR-100B 44:55", preferences.getInfoByKey("ID_NAME"));
        assertEquals("00:11:22:33:44:55", preferences.getInfoByKey("ID_ADDR"));
        assertTrue(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idle(); // lets the click debouncing turn clicks back on
        backend.stop();
    }
}
