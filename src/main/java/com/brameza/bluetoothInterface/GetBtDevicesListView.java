/*
 * Shows a non-cancelable dialog that lists Bluetooth devices in three expandable groups: the last
 * connected device read from SharedPreferences, the paired devices passed in, and devices reported
 * by discovery broadcasts. The constructor stores its inputs, builds the dialog through getView,
 * and then registers a receiver for ACTION_FOUND. That receiver appends each result to
 * childs_unpaired, the same list the adapter holds as group 2. Picking a device sends
 * CONNECT_BT_DEVICE with its MAC to the handler, and the cancel button sends CANCEL_SELECT_DEVICE;
 * both then call disMiss.
 */
package com.brameza.bluetoothInterface;

import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.SimpleExpandableListAdapter;

import com.brameza.bluetoothreadersdk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/*
 * 蓝牙连接
 */
public class GetBtDevicesListView {

	Context mContext;
	Set<BluetoothDevice> pairedDevices;
	ExpandableListView elv;
	AlertDialog ad;
	View.OnClickListener discovery;
	SimpleExpandableListAdapter sela;
	/**
	 * Held as a field because the receiver adds to it after the adapter is built, and the adapter
	 * shows new entries only after notifyDataSetChanged.
	 */
	List<Map<String, String>> childs_unpaired = new LinkedList<Map<String, String>>();
	Handler handler;

	public GetBtDevicesListView(Context context,
			Set<BluetoothDevice> pairedDevices,
			View.OnClickListener discovery, Handler handler) {

		this.pairedDevices = pairedDevices;
		this.mContext = context;
		// Must come before getView, which wraps the current value of discovery in a Click, so a
		// later setOkClick call does not reach the button.
		setOkClick(discovery);
		this.handler = handler;
		getView();

		// Register the BroadcastReceiver; it is unregistered in disMiss()
		IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
		// Registered after getView so that sela already exists when the first ACTION_FOUND
		// arrives.
		mContext.registerReceiver(mReceiver, filter);
	}

	public void setOkClick(View.OnClickListener listener) {
		this.discovery = listener;
	}

	public void disMiss() {

		// Both calls share one try, so if unregisterReceiver throws, for example because the
		// receiver is no longer registered, ad.dismiss is skipped and the exception is swallowed.
		try {
			mContext.unregisterReceiver(mReceiver);
			ad.dismiss();
		} catch (Exception e) {
		}
	}

	public void getView() {

		ad = new AlertDialog.Builder(mContext).create();
		// The dialog is shown before its window content is replaced, because AlertDialog installs
		// its own layout when first shown and would overwrite an earlier setContentView.
		ad.show();
		ad.setCancelable(false);
		Window window = ad.getWindow();
		window.setContentView(R.layout.show_bt_devices);

		elv = (ExpandableListView) window.findViewById(R.id.elvBtDevice);
		Button btn = (Button) window.findViewById(R.id.elvBtnCancel);
		btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				handler.obtainMessage(BluetoothReader.CANCEL_SELECT_DEVICE).sendToTarget();
				disMiss();
			}
		});

		btn = (Button) window.findViewById(R.id.elvBtnDiscovery);
		btn.setOnClickListener(new Click(discovery));

		// The order of the groups fixes their indexes: 0 is the last device, 1 is paired and 2 is
		// search results. The childs list must be built in the same order, and Click collapses
		// groups 0 and 1 by index.
		Map<String, String> title_0 = new HashMap<String, String>();
		Map<String, String> title_1 = new HashMap<String, String>();
		Map<String, String> title_2 = new HashMap<String, String>();
		title_0.put("group", "最近连接的设备");
		title_1.put("group", "已配对");
		title_2.put("group", "搜索结果");

		List<Map<String, String>> groups = new ArrayList<Map<String, String>>();
		groups.add(title_0);
		groups.add(title_1);
		groups.add(title_2);
		
		// 添加已配对的蓝牙设备
		List<Map<String, String>> childs_paired = new ArrayList<Map<String, String>>();
		// Each child map uses the keys childName and childMac, which the adapter binds to
		// tvChildName and tvChildMac and the child click listener reads back.
		for (BluetoothDevice device : pairedDevices) {
			Map<String, String> content = new HashMap<String, String>();
			content.put("childName", device.getName());
			content.put("childMac", device.getAddress());
			childs_paired.add(content);
		}

		List<List<Map<String, String>>> childs = new ArrayList<List<Map<String, String>>>();
		childs.add(getLastDevice());
		childs.add(childs_paired);
		childs.add(childs_unpaired);
		sela = new SimpleExpandableListAdapter(mContext, groups,
				R.drawable.groups, new String[] { "group" },
				new int[] { R.id.textGroup }, childs, R.drawable.childs,
				new String[] { "childName", "childMac" }, new int[] {
						R.id.tvChildName, R.id.tvChildMac });
		elv.setAdapter(sela);
		elv.expandGroup(0);
		elv.expandGroup(1);
		elv.expandGroup(2);

		elv.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

			@Override
			public boolean onChildClick(ExpandableListView parent, View v,
					int groupPosition, int childPosition, long id) {

				// Every child map is built as a HashMap, so the cast holds, and only the MAC is
				// forwarded.
				String mac = ((HashMap<String, String>) sela.getChild(
						groupPosition, childPosition)).get("childMac");
				handler.obtainMessage(BluetoothReader.CONNECT_BT_DEVICE, mac)
						.sendToTarget();
				disMiss();
				return false;
			}
		});
	}

	public void addToList(HashMap<String, String> map) {

	}

	 // Create a BroadcastReceiver for ACTION_FOUND
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Discovery has found a device. Get the BluetoothDevice
                // object and its info from the Intent.
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // If this MAC is already listed, an entry with a null or empty name is removed so
                // the new report replaces it. An entry that has a name makes the report be
                // ignored. For example, a device first seen without a name and later with one ends
                // up listed once, with its name. The break right after remove stops the loop from
                // going on over the changed list.
                String mac = device.getAddress();
                Map<String, String> content = new HashMap<String, String>();
                for(Map<String, String> map : childs_unpaired){
                	String tmpName = map.get("childName");
                	if(mac.equals(map.get("childMac"))){
                		if(tmpName ==null || tmpName.isEmpty()){
                			childs_unpaired.remove(map);
                			break;
                		}else{
                			return;
                		}
                	}
                }
                content.put("childName",device.getName());
                content.put("childMac", mac);
                childs_unpaired.add(content);
                
                sela.notifyDataSetChanged();
            }
        }
    };
    
    /**
     * 从sharedPreference中读已连接过的设备
     * */
    private List<Map<String, String>> getLastDevice(){
    	
    	List<Map<String, String>> deviceList = new ArrayList<Map<String,String>>();
    	SharedPreferences sp = mContext.getSharedPreferences("btconfig", Context.MODE_PRIVATE);	
		String devName = sp.getString("syn_dev_Name", "");
		String devMAC = sp.getString("syn_dev_Mac", "");
		// An entry is produced only when both the name and the MAC were stored; otherwise group 0
		// stays empty.
		if(! (devName.isEmpty() || devMAC.isEmpty())){
			Map<String, String> content = new HashMap<String, String>();
			content.put("childName",devName );
			content.put("childMac", devMAC);
			deviceList.add(content);
		}
		return deviceList;
	}
    
    /**
     * Collapses groups 0 and 1 before delegating, which leaves only the search results group open
     * while discovery runs.
     */
    class Click extends ClickWrap {

		public Click(android.view.View.OnClickListener listener) {
			super(listener);
		}

		@Override
		public void onClick(View view) {
			
			elv.collapseGroup(0);
			elv.collapseGroup(1);
			super.onClick(view);
		}
	}

	class ClickWrap implements View.OnClickListener {

		private View.OnClickListener listener;

		public ClickWrap(View.OnClickListener listener) {
			super();
			this.listener = listener;
		}

		@Override
		public void onClick(View view) {

			// With a null listener the discovery button only collapses the groups.
			if (listener != null) {
				listener.onClick(view);
			}
		}

	}
}
