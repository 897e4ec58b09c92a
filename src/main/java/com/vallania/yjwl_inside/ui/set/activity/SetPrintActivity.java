/*
 * Lets the user choose an order printer and a label printer and saves the choice, either as bonded
 * Bluetooth device addresses picked from a drop-down or as Wi-Fi addresses typed into edit boxes.
 * onCreate loads the stored Print settings, attaches the text listeners, reads the bonded device
 * addresses into mBlueToothArray and then fills the controls, so getDeviceBlueAddress must run
 * before initControlValue. Clicks go through onViewClicked: the type menu swaps which pair of
 * controls is visible, the two address menus refresh the device list before showing it, and the
 * save button writes one record and closes the screen. The text in mTypeView alone decides whether
 * the Bluetooth or the Wi-Fi record is written.
 */
package com.vallania.yjwl_inside.ui.set.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.vallania.yjwl_inside.R;
import com.vallania.yjwl_inside.base.BaseActivity;
import com.vallania.yjwl_inside.print.Print;
import com.vallania.yjwl_inside.print.SharedPreferencesPrint;
import com.vallania.yjwl_inside.utils.Utils;
import com.vallania.yjwl_inside.widget.MeunPopWindow;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
* 打印机设置界面
*/

public class SetPrintActivity extends BaseActivity {
	//订车打印机
	@BindView(R.id.set_print_order)
	TextView mPrintOrderView;
	//标签打印机
	@BindView(R.id.set_print_label)
	TextView mPrintLabelView;
	//订车打印机菜单
	@BindView(R.id.set_print_order_image)
	ImageView mPrintOrderIv;
	//标签打印机菜单
	@BindView(R.id.set_print_label_image)
	ImageView mPrintLabelIv;
	//连接方式
	@BindView(R.id.set_print_type)
	TextView mTypeView;
	//连接方式菜单
	@BindView(R.id.set_print_type_image)
	ImageView mTypeIv;
	//wifi订车打印机
	@BindView(R.id.set_print_order_et)
	EditText mOrderEt;
	//wifi标签打印机
	@BindView(R.id.set_print_label_et)
	EditText mLabelEt;
	//wifi订车打印机清除按钮
	@BindView(R.id.set_print_order_et_clear)
	ImageView set_print_order_et_clear;
	//wifi标签打印机清除按钮
	@BindView(R.id.set_print_label_et_clear)
	ImageView set_print_label_et_clear;
	/**
	 * Reads and writes the stored printer record; created in onCreate and used by both save
	 * methods.
	 */
	SharedPreferencesPrint mSharedPreferencesPrint;
	/**
	 * Settings loaded once in onCreate and read only by initControlValue; the save methods build a
	 * fresh Print instead of changing this one.
	 */
	private Print mPrint;
	/**
	 * Bonded Bluetooth addresses, refilled by each getDeviceBlueAddress call; this same list
	 * object is handed to the address menus and used to check saved addresses.
	 */
	private List<String> mBlueToothArray=new ArrayList<>();

	@Override
	protected int getContentViewId() {
		return R.layout.activity_set_print;
	}

	@Override
	protected void initBundleData() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		initTitle("打印机设置");
		mSharedPreferencesPrint=new SharedPreferencesPrint();
		mPrint=mSharedPreferencesPrint.getPrint(mContext);
		// Listeners are attached before initControlValue so that text it sets also shows the
		// matching clear buttons.
		listener();
		getDeviceBlueAddress();
		initControlValue();
	}

	/*监听事件*/
	private void listener(){
		//订车打印机
		mPrintOrderView.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The order clear button is shared by the Bluetooth text view and the Wi-Fi edit
				// box, so whichever of the two changes last decides whether it shows.
				String content = mPrintOrderView.getText().toString();
				if (!TextUtils.isEmpty(content)) {
					set_print_order_et_clear.setVisibility(View.VISIBLE);
				} else {
					set_print_order_et_clear.setVisibility(View.GONE);
				}
			}

		});
		mOrderEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String content = mOrderEt.getText().toString();
				if (!TextUtils.isEmpty(content)) {
					set_print_order_et_clear.setVisibility(View.VISIBLE);
				} else {
					set_print_order_et_clear.setVisibility(View.GONE);
				}
			}

		});
		set_print_order_et_clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both controls are emptied so the field is cleared in either mode; each setText
				// fires its watcher, which hides the button.
				mOrderEt.setText("");
				mPrintOrderView.setText("");
			}
		});

		//标签打印机
		mLabelEt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String content = mLabelEt.getText().toString();
				if (!TextUtils.isEmpty(content)) {
					set_print_label_et_clear.setVisibility(View.VISIBLE);
				} else {
					set_print_label_et_clear.setVisibility(View.GONE);
				}
			}

		});
		mPrintLabelView.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				String content = mPrintLabelView.getText().toString();
				if (!TextUtils.isEmpty(content)) {
					set_print_label_et_clear.setVisibility(View.VISIBLE);
				} else {
					set_print_label_et_clear.setVisibility(View.GONE);
				}
			}

		});
		set_print_label_et_clear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mLabelEt.setText("");
				mPrintLabelView.setText("");
			}
		});
	}

	/*绑定设备的所有蓝牙设备地址*/
	private void getDeviceBlueAddress() {
		// With no adapter the method returns before clearing, so the list keeps whatever it held,
		// which is empty on the first call.
		BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		if (bluetoothAdapter == null) {// Device does not support Bluetooth
			Utils.shortToast(mContext, "没有找到蓝牙适配器");
			return;
		}
		//如果没有打开蓝牙，提示用户开启
		if (!bluetoothAdapter.isEnabled()) {
			// startActivityForResult returns at once, so the bonded set read next may still be
			// empty; request code 2 makes onActivityResult read it again once the user answers.
			Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
			startActivityForResult(enableBtIntent, 2);
		}
		Set<BluetoothDevice> devices = bluetoothAdapter.getBondedDevices();

		//获取已绑定的蓝牙设备
		mBlueToothArray.clear();
		// An empty bonded set leaves the list empty, and the address menus then show no entries.
		if (devices.size() > 0) {
			Iterator<BluetoothDevice> iterator = devices.iterator();
			while (iterator.hasNext()) {
				mBlueToothArray.add(iterator.next().getAddress());
			}
		} else {
			return;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Refusing to turn Bluetooth on closes this screen. requestCode is not checked, so a
		// cancel from any request does the same.
		if (resultCode == RESULT_CANCELED) {
			finish();
			return;
		}
		// Bluetooth is now on, so the device list is read again and saved addresses get a second
		// chance to appear.
		if (requestCode == 2) {
			getDeviceBlueAddress();
			initControlValue();
		}
	}

	/*初始化界面的值*/
	private void initControlValue() {
		// Wi-Fi mode shows the edit boxes with the saved addresses and hides the Bluetooth views;
		// otherwise visibility stays as the layout sets it.
		if (mPrint.printWifiIsEnable) {
			mOrderEt.setText("" + mPrint.printWifiOrderAddr);
			mLabelEt.setText("" + mPrint.printWifiLabelAddr);
			mOrderEt.setVisibility(View.VISIBLE);
			mPrintOrderView.setVisibility(View.GONE);
			mLabelEt.setVisibility(View.VISIBLE);
			mPrintLabelView.setVisibility(View.GONE);
			mTypeView.setText("WIFI打印机");
		}

		// A saved Bluetooth address is shown only while it is still among the bonded devices; an
		// address no longer paired leaves the view unchanged.
		if (!TextUtils.isEmpty(mPrint.printBlueOrderAddr)) {
			for (int i = 0; i < mBlueToothArray.size(); i++) {
				if (mBlueToothArray.get(i).equals(mPrint.printBlueOrderAddr)) {
					mPrintOrderView.setText(mPrint.printBlueOrderAddr);
				}
			}
		}

		if (!TextUtils.isEmpty(mPrint.printBlueLabelAddr)) {
			for (int i = 0; i < mBlueToothArray.size(); i++) {
				if (mBlueToothArray.get(i).equals(mPrint.printBlueLabelAddr)) {
					mPrintLabelView.setText(mPrint.printBlueLabelAddr);
				}
			}
		}
	}

	@OnClick({R.id.set_print_order, R.id.set_print_label, R.id.set_print_btn,R.id.set_print_type})
	public void onViewClicked(View view) {
		// Each case handles one of the four views listed in @OnClick.
		switch (view.getId()) {
			// Save takes the Bluetooth path only when the type text equals the Bluetooth label
			// exactly; any other text saves the Wi-Fi addresses.
			case R.id.set_print_btn:
				//保存
				if ("蓝牙打印机".equals("" + mTypeView.getText())) {
					//蓝牙打印机
					setAppPrintAddr();
				} else {
					//wifi打印机
					setAppPrintAddrWife();
				}
				break;
			case R.id.set_print_label:
				//标签打印机
				getDeviceBlueAddress();
				// The old menu is closed before a new one is built, so repeated taps never leave
				// two menus for the same field; the list was refreshed just before.
				dismissPop(labelPop);
				labelPop = new MeunPopWindow(SetPrintActivity.this, mBlueToothArray).builder();
				labelPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
					@Override
					public void onItemClick(String itemData, int position) {
						mPrintLabelView.setText(itemData);
					}
				}).showDown(mPrintLabelIv);
				break;
			case R.id.set_print_order:
				//订车打印机
				getDeviceBlueAddress();
				// Same flow as the label menu: refresh bonded addresses, close any earlier menu,
				// then show the fresh list under the order icon.
				dismissPop(orderPop);
				orderPop = new MeunPopWindow(SetPrintActivity.this, mBlueToothArray).builder();
				orderPop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
					@Override
					public void onItemClick(String itemData, int position) {
						mPrintOrderView.setText(itemData);
					}
				}).showDown(mPrintOrderIv);
				break;
			case R.id.set_print_type:
				//连接方式
				dismissPop(typePop);
				List<String> typeList = new ArrayList<>();
				typeList.add("蓝牙打印机");
				typeList.add("WIFI打印机");
				typePop = new MeunPopWindow(SetPrintActivity.this, typeList).builder();
				typePop.setOnclickListener(new MeunPopWindow.OnItemClickListener() {
					@Override
					public void onItemClick(String itemData, int position) {
						// Picking a type only swaps which controls are visible and updates
						// mTypeView; nothing is stored until save is pressed.
						if("蓝牙打印机".equals(itemData)){
							mOrderEt.setVisibility(View.GONE);
							mPrintOrderView.setVisibility(View.VISIBLE);
							mLabelEt.setVisibility(View.GONE);
							mPrintLabelView.setVisibility(View.VISIBLE);
						}else{
							mOrderEt.setVisibility(View.VISIBLE);
							mPrintOrderView.setVisibility(View.GONE);
							mLabelEt.setVisibility(View.VISIBLE);
							mPrintLabelView.setVisibility(View.GONE);
						}
						mTypeView.setText(itemData);
					}
				}).showDown(mTypeIv);
				break;
		}
	}

	/*设置蓝牙本地打印机*/
	private void setAppPrintAddr() {
		// Enabled unless both fields are empty: order "A" with label "" still saves
		// printBlueIsEnable as true, and the Wi-Fi flag is always switched off.
		String x = "" + mPrintOrderView.getText();
		String y = "" + mPrintLabelView.getText();
		Print print = new Print();
		print.printBlueOrderAddr = "" + mPrintOrderView.getText();
		print.printBlueLabelAddr = "" + mPrintLabelView.getText();
		if (TextUtils.isEmpty(x) && TextUtils.isEmpty(y)) {
			//清除
			print.printBlueIsEnable = false;
		} else {
			print.printBlueIsEnable = true;
		}
		print.printWifiIsEnable = false;
		// The record is stored, a success toast shown and the screen closed; address text is not
		// checked in any way.
		mSharedPreferencesPrint.printBlueAddrLocalStore(print, mContext);
		Utils.shortToast(mContext, "保存成功");
		finish();
	}

	/*设置wifi本地打印机*/
	private void setAppPrintAddrWife() {
		// Mirror of the Bluetooth save: enabled when either edit box has text, and the Bluetooth
		// flag is switched off.
		String x = "" + mOrderEt.getText();
		String y = "" + mLabelEt.getText();
		Print print = new Print();
		print.printWifiOrderAddr = mOrderEt.getText().toString();
		print.printWifiLabelAddr = mLabelEt.getText().toString();
		if ((TextUtils.isEmpty(x)) && (TextUtils.isEmpty(y))) {
			print.printWifiIsEnable = false;
		} else {
			print.printWifiIsEnable = true;
		}
		print.printBlueIsEnable = false;
		mSharedPreferencesPrint.printWifiAddrLocalStore(print, mContext);
		Utils.shortToast(mContext, "保存成功");
		finish();
	}

	/**
	 * One menu per drop-down, kept so that the next open can dismiss the previous one.
	 */
	MeunPopWindow orderPop;
	MeunPopWindow labelPop;
	MeunPopWindow typePop;
	/**
	 * A null menu means that drop-down has not been opened yet, so nothing is dismissed.
	 */
	public void dismissPop(MeunPopWindow meunPopWindow) {
		if (meunPopWindow != null) {
			meunPopWindow.dismiss();
		}
	}
}
