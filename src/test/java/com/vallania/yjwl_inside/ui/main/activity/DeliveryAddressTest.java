/*
 * Adds a delivery address through its form, returns to the list to see it with its creator and
 * department, then edits it from its row, against a stub backend granting only the address menu.
 */
package com.vallania.yjwl_inside.ui.main.activity;

import com.vallania.yjwl_inside.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

import static com.vallania.yjwl_inside.ui.main.activity.HubKit.*;
import static com.vallania.yjwl_inside.ui.main.activity.MiscKit.*;
import static org.junit.Assert.assertEquals;

/** 派送地址: add an address, see it in the list, edit it from its row. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryAddressTest {

    private BackendServer backend;

    @Before
    public void setUp() {
        // Only this screen's menu code is granted; no address is seeded, so the list starts empty.
        backend = MiscKit.backend(menu("APPPSDZ"));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void addThenSeeItInTheListThenEdit() {
        DeliveryAddressListActivity list = tile("派送地址", DeliveryAddressListActivity.class);
        click(list, R.id.delivery_address_list_add);
        DeliveryAddressAddActivity add = follow(list, DeliveryAddressAddActivity.class);
        // The same screen serves add and edit; its title tells them apart, 新增 here and 修改 later.
        assertEquals("新增", text(add.getWindow().getDecorView(), R.id.app_title_txt));
        type(add, R.id.delivery_address_add_phone, "13800000001");
        type(add, R.id.delivery_address_add_name, "王五");
        type(add, R.id.delivery_address_add_address, "幸福路8号");
        click(add, R.id.delivery_address_list_add);
        await(add::isFinishing);

        // Going back to the list brings the new address into it; the one row is awaited.
        back(list);
        await(() -> rows(list, R.id.recycle_delivery_address) == 1);
        android.view.View row = row(list, R.id.recycle_delivery_address, 0);
        assertEquals("幸福路8号", text(row, R.id.item_delivery_address));
        assertEquals("Staff One  East Branch", text(row, R.id.item_delivery_address_creator));
        assertEquals("East Branch", text(row, R.id.item_delivery_address_department));

        row.findViewById(R.id.item_delivery_address_update).performClick();
        settle();
        DeliveryAddressAddActivity edit = follow(list, DeliveryAddressAddActivity.class);
        assertEquals("修改", text(edit.getWindow().getDecorView(), R.id.app_title_txt));
        assertEquals("the filled phone stands beside its label", edit.findViewById(R.id.delivery_address_add_phone).getParent(),
                com.vallania.yjwl_inside.TestSupport.withText(edit.getWindow().getDecorView(), "收货电话：").getParent());
        type(edit, R.id.delivery_address_add_address, "幸福路9号");
        click(edit, R.id.delivery_address_list_add);
        await(edit::isFinishing);
        // The edit is stored as the latest historyAddressInner record, now with the new detail
        // address.
        assertEquals("幸福路9号", last(backend, "historyAddressInner").get("detailAddress"));
        returned(list, edit);
        // The list row shows the edited address after the edit screen hands back.
        assertEquals("幸福路9号", text(row(list, R.id.recycle_delivery_address, 0), R.id.item_delivery_address));
    }
}
