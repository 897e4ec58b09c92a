/*
 * Checks the printer setup screen. Order and label printers are picked from popup menus listing
 * the paired Bluetooth devices, then saved and read back through SharedPreferencesPrint. The
 * screen is reopened to see the choice again, then switched to Wi-Fi printers with typed IP
 * addresses. Saving turns on Wi-Fi and turns off Bluetooth. The pick helper finds a menu row by
 * its text, so rows are chosen by the address they show.
 */
package com.vallania.yjwl_inside.ui.set;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;
import com.vallania.yjwl_inside.print.Print;
import com.vallania.yjwl_inside.print.PrinterStandIn;
import com.vallania.yjwl_inside.print.SharedPreferencesPrint;
import com.vallania.yjwl_inside.ui.main.activity.MainActivity;
import com.vallania.yjwl_inside.ui.set.activity.SetPrintActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.TestSupport.laidOut;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings, printer setup: the order and label printers are picked among the paired devices, or
 * Wi-Fi printers typed in by address; the choice is kept and shown again when the row is tapped again.
 */
@RunWith(RobolectricTestRunner.class)
public class SetPrintActivityTest {

    /**
     * The menus list the printers by address, so these constants serve both as the row text pick
     * looks for and as the expected stored values.
     */
    private static final String ORDER_MAC = "00:11:22:33:44:01";
    private static final String LABEL_MAC = "00:11:22:33:44:02";

    /**
     * The backend and application are set up fresh before each test in setUp.
     */
    private BackendServer backend;
    private Application app;

    @Before
    public void setUp() {
        backend = TestSupport.backend();
        app = RuntimeEnvironment.getApplication();
        // On newer Android versions, reading bonded devices needs BLUETOOTH_CONNECT and discovery
        // needs BLUETOOTH_SCAN.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_SCAN);
        // Registers the two paired devices with their names: the order printer's address first,
        // the label printer's second.
        PrinterStandIn.pair(ORDER_MAC, "Gprinter GP-1", LABEL_MAC, "XT423-2");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Clicks the row of the menu that the last click opened. */
    private static void pick(String item) {
        // The popup appears through posted work, so the looper is drained before the latest popup
        // window is read.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView list = popup.getContentView().findViewById(R.id.pop_recycler);
        // The RecyclerView has no child rows until it is measured and laid out; without this,
        // getChildCount would be 0 and every pick would fail.
        laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.tv_popmenu);
            // Children without a tv_popmenu text view are skipped, not matched.
            if (row != null && item.equals(row.getText().toString())) {
                // After the click the looper is drained again, so the selection's posted work has
                // run when pick returns.
                list.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Reaching here means no laid-out row showed the text; the error names the item that was
        // missing.
        throw new AssertionError("no menu row " + item);
    }

    @Test
    public void choosesPairedPrintersThenWifiPrintersAndKeepsTheChoice() {
        MainActivity main = SettingsTab.open();
        SetPrintActivity screen = SettingsTab.follow(main, R.id.set_print, SetPrintActivity.class);
        screen.findViewById(R.id.set_print_order).performClick();
        pick(ORDER_MAC);
        screen.findViewById(R.id.set_print_label).performClick();
        pick(LABEL_MAC);
        // Saves the choice; the assertions below show the screen finishes at once.
        screen.findViewById(R.id.set_print_btn).performClick();

        assertTrue(screen.isFinishing());
        // The saved choice is read back from preferences: both Bluetooth addresses are stored,
        // Bluetooth is on and Wi-Fi is off.
        Print print = new SharedPreferencesPrint().getPrint(app);
        assertEquals(ORDER_MAC, print.printBlueOrderAddr);
        assertEquals(LABEL_MAC, print.printBlueLabelAddr);
        assertTrue(print.printBlueIsEnable);
        assertFalse(print.printWifiIsEnable);

        // A freshly built screen shows the addresses, so they come from storage and not from the
        // previous instance's state.
        screen = SettingsTab.follow(main, R.id.set_print, SetPrintActivity.class);
        assertEquals(ORDER_MAC, ((TextView) screen.findViewById(R.id.set_print_order)).getText().toString());
        assertEquals(LABEL_MAC, ((TextView) screen.findViewById(R.id.set_print_label)).getText().toString());

        // Switching the type to Wi-Fi is what brings the address fields into use for the save
        // below.
        screen.findViewById(R.id.set_print_type).performClick();
        pick("WIFI打印机");
        ((EditText) screen.findViewById(R.id.set_print_order_et)).setText("127.0.0.1");
        ((EditText) screen.findViewById(R.id.set_print_label_et)).setText("127.0.0.2");
        screen.findViewById(R.id.set_print_btn).performClick();

        print = new SharedPreferencesPrint().getPrint(app);
        assertTrue(print.printWifiIsEnable);
        // Saving as Wi-Fi flips both flags, so only one printer type is enabled at a time.
        assertFalse(print.printBlueIsEnable);
        assertEquals("127.0.0.1", print.printWifiOrderAddr);
        assertEquals("127.0.0.2", print.printWifiLabelAddr);

        // A third screen shows the Wi-Fi type and the typed order address, both read back from
        // storage.
        screen = SettingsTab.follow(main, R.id.set_print, SetPrintActivity.class);
        assertEquals("WIFI打印机", ((TextView) screen.findViewById(R.id.set_print_type)).getText().toString());
        assertEquals("127.0.0.1", ((EditText) screen.findViewById(R.id.set_print_order_et)).getText().toString());
    }
}
