/*
 * Runs BluetoothReader the way a caller would. The test gives a Robolectric activity the Bluetooth
 * permissions and an enabled adapter whose only bonded device has the reader's address, and
 * attaches a SamReader holding an IdCard to that address in ShadowReaderSocket. It then calls
 * initBtConnect and connectBtReader, taps the device row in the dialog that appears, waits for
 * isConnect, reads the card and releases the reader.
 */
package com.brameza.bluetoothInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Looper;
import android.widget.ExpandableListView;

import com.brameza.bluetoothreadersdk.R;
import com.brameza.idcard.IDCardReaderRetInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBluetoothDevice;

import java.util.Collections;
import java.util.Map;

import stub.device.IdCard;
import stub.device.SamReader;
import stub.device.ShadowReaderSocket;

/**
 * Example run of the multi-function Bluetooth reader's public entry (no screen uses it):
 * connectBtReader lists the paired devices in GetBtDevicesListView (its layout found through the
 * library's fixed resource numbers), tapping the reader connects it, and read() returns the card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowReaderSocket.class)
public class BluetoothReaderTest {
    /**
     * The same address names the bonded device and the ShadowReaderSocket attachment, so the row
     * tapped in the dialog leads to the SamReader.
     */
    private static final String MAC = "00:11:22:33:44:77";

    @Test
    public void choosesReaderAndReadsCard() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        BluetoothDevice device = adapter.getRemoteDevice(MAC);
        ShadowBluetoothDevice shadowDevice = shadowOf(device);
        shadowDevice.setName("SS-ReaderBT");
        shadowOf(adapter).setBondedDevices(Collections.singleton(device));
        // ShadowReaderSocket is used through static calls, so it is reset before this test's
        // reader is attached.
        ShadowReaderSocket.reset();
        ShadowReaderSocket.attach(MAC, new SamReader(new IdCard("赵六", "510104197707070707")));

        BluetoothReader reader = new BluetoothReader(activity);
        reader.initBtConnect(activity);
        reader.connectBtReader();

        // connectBtReader shows the device list as an AlertDialog; the latest one shown is that
        // dialog.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ExpandableListView list = dialog.getWindow().findViewById(R.id.elvBtDevice);
        // Group 1, child 0 is the first paired device; its childMac shows the list was filled from
        // the bonded set before the row is tapped.
        Map<?, ?> paired = (Map<?, ?>) list.getExpandableListAdapter().getChild(1, 0);
        assertEquals(MAC, paired.get("childMac"));
        // rows: last-used group, paired group, the reader, search-results group
        list.performItemClick(null, 2, 0);
        // Runs the click handling posted to the main looper before the wait starts.
        shadowOf(Looper.getMainLooper()).idle();
        long end = System.currentTimeMillis() + 5000;
        // The connection is polled for up to 5 s, so one that completes after the click still
        // passes.
        while (!reader.isConnect() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        assertTrue(reader.isConnect());

        IDCardReaderRetInfo card = reader.read();
        // errCode 0 is a successful read, and the name and number must equal the ones the IdCard
        // was built with.
        assertEquals(0, card.errCode);
        assertEquals("赵六", card.name);
        assertEquals("510104197707070707", card.number);
        reader.release();
    }
}
