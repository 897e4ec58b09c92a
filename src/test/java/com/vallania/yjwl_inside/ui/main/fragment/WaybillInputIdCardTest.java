package com.vallania.yjwl_inside.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.hardware.usb.UsbManager;
import android.os.Looper;
import android.widget.EditText;

import com.obdeLor.OTGReadCardAPI;
import com.obdeLor.ReadTwoCardLib;
import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.ui.main.activity.WaybillInputActivity;
import com.vallania.yjwl_inside.utils.PreferencesService;
import com.vallania.yjwl_inside.widget.InputView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

import stub.backend.BackendServer;
import stub.device.IdCard;
import stub.device.SamReader;
import stub.device.ShadowReaderSocket;
import stub.device.ShadowUsbReaderConnection;
import stub.device.UsbIdReader;

/**
 * Reading the shipper's ID card on the waybill entry screen, with the "CVR" Bluetooth reader chosen
 * in the settings: the name and number on the card land in the shipper fields; with no card on it
 * the read says it failed. With none chosen,
 * the OTG reader plugged into the phone finds the card, but the vendor's authentication service
 * (a stand-in holding no valid key) refuses the app key: the fields stay empty.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ShadowReaderSocket.class, ShadowUsbReaderConnection.class})
public class WaybillInputIdCardTest {
    private static final String MAC = "00:11:22:33:44:55";

    /** Home tile 运单录入, tab 手工录入. */
    private static WaybillInputActivity openWaybillEntry() {
        WaybillInputActivity screen = Robolectric.buildActivity(WaybillInputActivity.class,
                TestSupport.fromHomeTile("运单录入")).setup().get();

        screen.findViewById(R.id.waybill_input_tab_other_ll).performClick(); // tab 手工录入
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void readsShipperIdCardOnCvrReader() throws Exception {
        BackendServer backend = TestSupport.backend();
        TestSupport.login();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice reader = adapter.getRemoteDevice(MAC);
        shadowOf(reader).setName("CVR-100B");
        shadowOf(adapter).setBondedDevices(Collections.singleton(reader));
        ShadowReaderSocket.reset();
        SamReader sam = new SamReader(new IdCard("孙七", "330106199208081234"));
        ShadowReaderSocket.attach(MAC, sam);
        YJApplication.api = null;
        // the reader as the ID-card reader settings save it
        PreferencesService preferences = PreferencesService.getInstence(app);
        preferences.saveInfoByKey("CVR-100B 44:55", "ID_NAME");
        preferences.saveInfoByKey(MAC, "ID_ADDR");

        WaybillInputActivity screen = openWaybillEntry();
        Thread.sleep(500); // the app's double-tap guard is static: a tap of the test before may still hold it
        screen.findViewById(R.id.waybill_input_shipIdCard_iv).performClick();
        EditText idCard = screen.findViewById(R.id.waybill_input_shipIdCard);
        TestSupport.await(() -> "330106199208081234".equals(idCard.getTag()));
        assertEquals("孙七", ((InputView) screen.findViewById(R.id.waybill_input_shipName)).getText());
        // with the card taken off the reader, the read fails and says so
        sam.setCard(null);
        Thread.sleep(500); // a second tap counts 500 ms after the first
        screen.findViewById(R.id.waybill_input_shipIdCard_iv).performClick();
        TestSupport.await(() -> "扫描失败，请再次点击扫描".equals(ShadowToast.getTextOfLatestToast()));
        shadowOf(Looper.getMainLooper()).idle(); // lets the click debouncing turn clicks back on
        backend.stop();
    }

    @Test
    public void otgReadEndsInTheServiceRefusal() throws Exception {
        BackendServer backend = TestSupport.backend();
        TestSupport.login();
        Application app = RuntimeEnvironment.getApplication();
        UsbIdReader reader = new UsbIdReader(new IdCard("周八", "350102198811110022"));
        ShadowUsbReaderConnection.attach(reader);
        shadowOf((UsbManager) app.getSystemService(Context.USB_SERVICE)).addOrUpdateUsbDevice(reader.device(), true);

        WaybillInputActivity screen = openWaybillEntry();
        Thread.sleep(500); // the app drops a tap within 500 ms of the last one it took, in any test before
        screen.findViewById(R.id.waybill_input_shipIdCard_iv).performClick();
        // The read runs on its own thread; its reader answers the error once the read is over. The read
        // gives up unread if asked (the same lock) as it starts: ask only once it talks to the reader.
        Field field = WaybillInputFragment.class.getDeclaredField("ReadCardAPI");
        field.setAccessible(true);
        OTGReadCardAPI api = (OTGReadCardAPI) field.get(screen.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WaybillInputFragment).findFirst().get());
        TestSupport.await(() -> !ShadowLog.getLogsForTag("YZWL_CARD_DRIVER").isEmpty() && api.GetErrorCode() == ReadTwoCardLib.ERR_AUTH);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", ((EditText) screen.findViewById(R.id.waybill_input_shipIdCard)).getText().toString());
        assertEquals("", ((InputView) screen.findViewById(R.id.waybill_input_shipName)).getText());
        backend.stop();
    }
}
