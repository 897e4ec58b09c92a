/*
 * Tests IDCardReader over BLE with Robolectric's GATT shadow. openDevice runs on its own thread
 * because it blocks until the connection callback. The test waits for the GATT object and for that
 * thread to park, then builds the service. It installs a callback that forwards discovery and
 * answers each write through SamReader.receive in 20-byte notifications, then reports the link
 * connected. The returned JSON must show ERROR_SUCC, the card's name and licenseid, and a photo. A
 * second test closes a reader that was never opened and expects readCard to give
 * ERROR_CONNECT_FAIL.
 */
package com.quanetia.id310.ble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBluetoothGatt;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import stub.device.IdCard;
import stub.device.SamReader;

/**
 * Example run of the BLE ID310 reader's public entry (no screen uses it): openDevice, then
 * readCard against a stand-in reader behind a GATT service (write characteristic fff2, notify
 * characteristic fff1, answers split into 20-byte notifications).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IDCardReaderTest {
    /**
     * Used for setDevice and to find the remote device's shadow; the two must match for the GATT
     * object to be found.
     */
    private static final String MAC = "00:11:22:33:44:66";

    @Test
    public void readsCardOverBle() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        final SamReader device = new SamReader(new IdCard("王五", "320102198512120011"));
        final IDCardReader reader = new IDCardReader(app);
        reader.setDevice(MAC);

        final Thread[] hostThread = new Thread[1];
        // The thread factory keeps its thread so the test can poll its state.
        ExecutorService host = Executors.newSingleThreadExecutor(r -> hostThread[0] = new Thread(r));
        // The Future carries the code openDevice returns once the connection is reported.
        Future<Integer> opened = host.submit(reader::openDevice);
        // Robolectric adds a GATT object here when the reader connects to this device, so an empty
        // list means openDevice has not yet begun connecting.
        List<BluetoothGatt> gatts = shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC)).getBluetoothGatts();
        while (gatts.isEmpty()) {
            Thread.sleep(10);
        }
        while (hostThread[0].getState() != Thread.State.WAITING) {
            Thread.sleep(5); // until openDevice waits for the connection callback
        }
        final BluetoothGatt gatt = gatts.get(0);
        final ShadowBluetoothGatt shadowGatt = shadowOf(gatt);
        // Keeps the reader's own callback before it is replaced, so events can still be forwarded
        // to it.
        final BluetoothGattCallback app2reader = shadowGatt.getGattCallback();

        // These are the 16-bit ids fff0, fff2, fff1 and 2902 in Bluetooth base-UUID form; 2902 is
        // the standard client characteristic configuration descriptor used to turn on
        // notifications.
        BluetoothGattService service = new BluetoothGattService(UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE);
        final BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb"),
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
        notify.addDescriptor(new BluetoothGattDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"),
                BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
        // Makes discoverServices find the service, with the write and notify characteristics the
        // reader looks for.
        shadowGatt.addDiscoverableService(service);
        // The reader side of the link: each write goes to the stand-in reader, its answer comes back
        // as notifications.
        shadowGatt.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                app2reader.onServicesDiscovered(g, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic c, int status) {
                // The value of the characteristic just written is the reader's command, passed
                // whole to SamReader.receive.
                byte[] value = c.getValue();
                byte[] answer = device.receive(value, value.length);
                // Splits the answer into chunks of at most 20 bytes. For example, a 45-byte answer
                // gives 20, 20 and 5 bytes at i = 0, 20 and 40. A null answer sends nothing.
                for (int i = 0; answer != null && i < answer.length; i += 20) {
                    // One characteristic object carries every chunk, so its value is set right
                    // before each delivery.
                    notify.setValue(Arrays.copyOfRange(answer, i, Math.min(i + 20, answer.length)));
                    app2reader.onCharacteristicChanged(g, notify);
                }
            }
        });
        // Reports the connection straight to the reader's callback; only after this can opened
        // complete, and get waits at most 10 s.
        app2reader.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        assertEquals(IDCardReader.ERROR_SUCC, (int) opened.get(10, TimeUnit.SECONDS));

        // readCard returns a JSON string with ret and a data object.
        JSONObject result = new JSONObject(reader.readCard());
        assertEquals(IDCardReader.ERROR_SUCC, result.getInt("ret"));
        assertEquals("王五", result.getJSONObject("data").getString("name"));
        assertEquals("320102198512120011", result.getJSONObject("data").getString("licenseid"));
        assertFalse(result.getJSONObject("data").getString("photo").isEmpty());
        // Shuts down the executor, which only ran openDevice.
        host.shutdown();
    }

    @Test
    public void closesBeforeItWasOpened() throws Exception {
        IDCardReader reader = new IDCardReader(RuntimeEnvironment.getApplication());
        reader.setDevice(MAC);
        reader.closeDevice(); // the reader was never reached: nothing to close, no crash
        // Without a connection, readCard reports ERROR_CONNECT_FAIL in ret.
        assertEquals(IDCardReader.ERROR_CONNECT_FAIL, new JSONObject(reader.readCard()).getInt("ret"));
    }
}
