package com.milatro.bluetooth;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stub.device.IdCard;
import stub.device.SamReader;
import stub.device.ShadowReaderSocket;

/**
 * Reads an ID card on a "CVR" Bluetooth reader through HSBlueApi, in the order the waybill screen
 * calls it (init, connect, Get_SAM, Authenticate, Read_Card): the name and number come back in
 * IDCardInfo, as a resident card (cert type " ").
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, shadows = ShadowReaderSocket.class)
public class HSBlueApiTest {

    @Test
    public void readsCardOnCvrReader() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        ShadowReaderSocket.reset();
        ShadowReaderSocket.attach("00:11:22:33:44:55", new SamReader(new IdCard("李四", "110101199003074578")));

        HSBlueApi api = new HSBlueApi(app, "/mnt/sdcard/wltlib");
        assertEquals(0, api.init());
        assertEquals(0, api.connect("00:11:22:33:44:55"));
        api.Get_SAM(500L);
        api.Authenticate(500L);
        IDCardInfo info = new IDCardInfo();

        assertEquals(1, api.Read_Card(info, 2000L));
        assertEquals("李四", info.getPeopleName());
        assertEquals("110101199003074578", info.getIDCard());
        assertEquals(" ", info.getcertType());
    }
}
