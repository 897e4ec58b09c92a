/*
 * Lets the user choose an ID card reader from the phone's paired Bluetooth devices and save the
 * choice. On start it fills two parallel lists, MAC addresses and display labels, from the bonded
 * devices. If a saved label is still among them, it restores that label. The text view holds the
 * chosen label and its tag holds the matching address. The save button writes both to preferences
 * under ID_NAME and ID_ADDR.
 */
package com.vallania.yjwl_inside.ui.set.activity;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.app.YJApplication;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MeunPopWindow;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SetIdActivity extends BaseActivity {

	@BindView(R.id.set_id)
	TextView mIdAddrView;
	@BindView(R.id.set_id_image)
	ImageView mIdAddrIv;
	@BindView(R.id.set_id_clear)
	ImageView set_id_clear;

	/**
	 * Index i in this list and in mBlueNameToothArray describes the same device, and the popup's
	 * position indexes both lists.
	 */
	private List<String> mBlueToothArray = new ArrayList<>();
	private List<String> mBlueNameToothArray = new ArrayList<>();
	/**
	 * These hold the last values read from preferences by initControlValue.
	 */
	private String addr, name;
	MeunPopWindow popWindow;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTitle("身份证阅读器设置");
		// Listeners are attached before initControlValue sets the text, so a restored label also
		// makes the clear icon visible.
		listener();
		getDeviceBlueAddress();
		initControlValue();

	}
	private void listener() {
		mIdAddrView.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				String name = mIdAddrView.getText().toString();
				// The clear icon is visible exactly while the text is non-empty.
				if(!TextUtils.isEmpty(name)){
					set_id_clear.setVisibility(View.VISIBLE);
				}else{
					set_id_clear.setVisibility(View.GONE);
				}
			}
		});
		set_id_clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mIdAddrView.setText("");
				// The tag is reset together with the text, so a later save stores an empty address
				// rather than the previous one.
				mIdAddrView.setTag("");
			}
		});
		// Releases YJApplication.api when present (the next read builds it again) and stores an empty name and address.
		findViewById(R.id.set_print_colse).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
					YJApplication.releaseApi();
					mIdAddrView.setText("");
					mIdAddrView.setTag("");
					preferencesService.saveInfoByKey(mIdAddrView.getText() + "", "ID_NAME");
					preferencesService.saveInfoByKey(mIdAddrView.getTag() + "", "ID_ADDR");
				}catch (Exception e){
					e.printStackTrace();
				}

			}
		});
	}
	/**
	 * 获取已配对蓝牙设备的mac地址
	 */
	private void getDeviceBlueAddress() {
		//获取本地蓝牙适配器，即蓝牙设备
		BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		// Without an adapter both lists stay empty, so the picker opens with no entries.
		if (bluetoothAdapter == null) {
			Utils.shortToast(mContext,"没有找到蓝牙适配器");
			return;
		}

		//打开蓝牙设备
		if (!bluetoothAdapter.isEnabled()) {
			// Request code 2 is matched in onActivityResult. The bonded devices are still read
			// right away below, and read again once Bluetooth has been turned on.
			Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			this.startActivityForResult(enableBtIntent,
					2);
		}
		//获取已经配对的蓝牙设备
		Set<BluetoothDevice> pairedDevices = bluetoothAdapter.getBondedDevices();

		// If there are paired devices
		if (pairedDevices.size() <= 0) {
		} else {
			// Clearing first keeps the lists from doubling when this runs a second time after
			// Bluetooth is enabled.
			mBlueToothArray.clear();
			mBlueNameToothArray.clear();
			// Loop through paired devices
			for (BluetoothDevice device : pairedDevices) {
				// Add the address and the name with the last MAC digits to the lists
				String mac = device.getAddress().substring(device.getAddress().length()-5,device.getAddress().length());
				mBlueToothArray.add(device.getAddress());
				// For address 00:11:22:33:AA:BB, the mac suffix is "AA:BB". A device with a null
				// name gives the label "null AA:BB".
				mBlueNameToothArray.add(device.getName()+" "+mac);
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any cancelled result closes the screen, including a refusal to turn Bluetooth on.
		if (resultCode == Activity.RESULT_CANCELED) {
			finish();
		} else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
			getDeviceBlueAddress();
			initControlValue();
		}
	}


	/**
	 * 根据已保存的设备名恢复设置项
	 */
	private void initControlValue(){
		addr = preferencesService.getInfoByKey("ID_ADDR");
		name = preferencesService.getInfoByKey("ID_NAME");
		List list = mBlueNameToothArray;
		list = mBlueToothArray;
		for(int i = 0; i<mBlueNameToothArray.size();i++){
			// A restore happens only when the saved label equals a current paired-device label;
			// the tag is then taken from the saved ID_ADDR value.
			if(mBlueNameToothArray.get(i).equals(name)){
				mIdAddrView.setText(name+"");
				mIdAddrView.setTag(addr);
			}
		}


	}
  @Override
  protected int getContentViewId() {
    return R.layout.activity_set_id;
  }

  @Override
  protected void initBundleData() {

  }
	/**
	 * Accepts null, so the first tap works before any popup exists.
	 */
	public  void dismissPop(MeunPopWindow popupWindow) {
		if (popupWindow != null) {
			popupWindow.dismiss();
		}
	}
  @OnClick({R.id.set_id,R.id.set_print_btn})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.set_id:
				dismissPop(popWindow);
				// Each tap dismisses the previous popup and builds a new one from the current
				// label list.
				popWindow = new MeunPopWindow(SetIdActivity.this,mBlueNameToothArray).builder();
				popWindow.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
					@Override
					public void onItemClick(String itemData, int position) {
						mIdAddrView.setText(itemData);
						// position indexes the address list, which works because both lists are
						// filled in the same loop.
						mIdAddrView.setTag(mBlueToothArray.get(position));
					}
				}).showDown(mIdAddrIv);
				break;
      case R.id.set_print_btn:
				String test = mIdAddrView.getText()+"";
				// The label goes under ID_NAME and the tag, as text, under ID_ADDR;
				// initControlValue reads these same keys.
				preferencesService.saveInfoByKey(mIdAddrView.getText()+"","ID_NAME");
				preferencesService.saveInfoByKey(mIdAddrView.getTag()+"","ID_ADDR");;
				Utils.shortToast(mContext,"保存成功");
				finish();
        break;
    }


  }
}
