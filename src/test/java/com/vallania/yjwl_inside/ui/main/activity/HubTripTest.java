/*
 * Robolectric tests drive the departure tile's new-vehicle and new-trip screens against a stub
 * backend, which is started fresh and logged into before each test. The first test registers a
 * vehicle through the form and then creates a trip that picks up that vehicle's driver. The second
 * seeds a destination and a vehicle, then creates a trip whose destination is found by typing its
 * initials.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import android.content.Intent;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.main.activity.HubKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 发车管理: register a vehicle, then create a trip with it (job 1 of the hub). */
@RunWith(RobolectricTestRunner.class)
public class HubTripTest {

    /**
     * Created in setUp and stopped in tearDown, so vehicles and trips don't carry over between
     * tests.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        backend = backend();
        TestSupport.login();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void registerVehicleThenCreateTripWithIt() {
        CarNumberListActivity_Depart trips = openTile("APPFCGL", CarNumberListActivity_Depart.class);

        trips.findViewById(R.id.tv_carnumber_new_btn).performClick();
        CreateNewCarActivity car = follow(trips, CreateNewCarActivity.class);
        type(car, R.id.ed_car_plateno, "京A12345");
        type(car, R.id.ed_car_driver_name, "王师傅");
        type(car, R.id.ed_car_driver_phone, "13800138000");
        // Car type and card type are each chosen from a popup, taking the first option.
        click(car, R.id.rl_car_type);
        pickFromPopup(0);
        click(car, R.id.rl_car_card_type);
        pickFromPopup(0);
        click(car, R.id.btn_create);
        // The screen finishes asynchronously after creating; waiting for that means the vehicle
        // record is there to be read.
        await(car::isFinishing);
        Map<String, Object> vehicle = record(backend, "vehicle", "licenseNo", "京A12345");
        assertNotNull(vehicle);
        assertEquals("王师傅", vehicle.get("driver"));

        // Typing W finds West Branch, as the trip record shows below; the driver field is filled
        // from the vehicle just registered.
        CreateCarNumberActivity create = newTrip(trips, "W");
        assertEquals("王师傅", ((android.widget.TextView) create.findViewById(R.id.edit_create_driver_name)).getText().toString());
        click(create, R.id.btn_create_carnumber);

        Map<String, Object> trip = record(backend, "managementVehicle", "plateNo", "京A12345");
        assertNotNull(trip);
        assertEquals("West Branch", trip.get("arriveOrg"));
        assertEquals("CCZT_CCJH", trip.get("statusCode"));
        // After creating, the trip screen starts the departure screen with the new trip's id as an
        // extra and finishes itself.
        Intent next = shadowOf(create).getNextStartedActivity();
        assertEquals(DePartSureActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(((Number) trip.get("id")).intValue(), next.getIntExtra("id", -1));
        assertTrue(create.isFinishing());
    }

    /** 到达网点 is found by its 简拼: NJ finds 南京分部. */
    @Test
    public void findsTheDestinationByItsInitials() {
        // Org 14, 南京分部, is seeded so that the initials NJ have a match.
        backend.add("org", TestSupport.map("id", 14, "name", "南京分部"));
        // A registered vehicle gives the new trip a plate and a driver.
        backend.add("vehicle", TestSupport.map("licenseNo", "京A12345", "driver", "王师傅", "driverPhone", "13800138000"));
        CarNumberListActivity_Depart trips = openTile("APPFCGL", CarNumberListActivity_Depart.class);
        click(newTrip(trips, "NJ"), R.id.btn_create_carnumber);
        assertEquals("南京分部", record(backend, "managementVehicle", "plateNo", "京A12345").get("arriveOrg"));
    }
}
