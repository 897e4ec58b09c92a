package com.obdeLor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNfcAdapter;

import java.util.ArrayList;

import stub.device.IdCard;
import stub.device.IdCardNfcTag;

/**
 * Reads an ID card held to the NFC antenna through OTGReadCardAPI, the way the waybill screen
 * calls it: the card is found, then the vendor's authentication service (a stand-in holding no
 * valid key) refuses the app key, and the read fails with the authentication error.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OTGReadCardAPITest {

    @Test
    public void theServiceRefusesTheAppKey() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(NfcAdapter.getDefaultAdapter(app)).setEnabled(true);

        ActiveCallBack noEvents = new ActiveCallBack() {
            public void DeviceOpenFailed(boolean isUsb, boolean isHid) { }
            public void readProgress(int data) { }
            public void setUserInfo(String data) { }
        };
        OTGReadCardAPI api = new OTGReadCardAPI(app, noEvents, false);
        ArrayList<Serverinfo> servers = new ArrayList<>();
        servers.add(new Serverinfo("127.0.0.1", 8848));
        api.setServerInfo(servers, null, false);

        IdCard card = new IdCard("张三", "440106198001011234");
        Intent nfc = new Intent(NfcAdapter.ACTION_TECH_DISCOVERED)
                .putExtra(NfcAdapter.EXTRA_TAG, new IdCardNfcTag(card).tag());
        int result = api.NfcReadCard("KEY", null, nfc, eCardType.eTwoGeneralCard, "KEY", false);

        assertEquals(41, result);
        assertEquals(ReadTwoCardLib.ERR_AUTH, api.GetErrorCode());
        assertTrue(api.GetErrorInfo(), api.GetErrorInfo().contains("127.0.0.1"));
    }
}
